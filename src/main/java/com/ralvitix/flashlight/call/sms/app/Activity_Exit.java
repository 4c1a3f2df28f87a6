/*
 * Lists the apps read from the database in the order the load task leaves them, offers a way back
 * home, and confirms before closing. The handler is assigned before ExitAppLoadTask starts, so it
 * is in place when the task reports back. Only then does the list get an adapter, built over
 * fetchedAppList rather than exitAppList. The back key never closes the screen directly: yes in
 * the dialog finishes, and no goes to DismissDialogListener.
 */
package com.ralvitix.flashlight.call.sms.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ListView;

import com.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * Exit screen: every listed app in a shuffled order, a way back home, and a dialog that asks
 * before leaving.
 */
public class Activity_Exit extends Activity {

	ExitAppViewHolder exitHolder;
	ImageLoader imageLoader = new ImageLoader();
	Handler handler;
	ArrayList<AppInfo> exitAppList = new ArrayList<AppInfo>();
	ArrayList<AppInfo> fetchedAppList = new ArrayList<AppInfo>();
	ArrayList<Integer> exitItems = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);

		findViewById(R.id.exit_home).setOnClickListener(new ExitToHomeListener(this));

		// ExitAppLoadTask posts 0 once fetchedAppList holds the shuffled apps, 99 on failure.
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Any other code, such as the failure code, is ignored, so the list keeps no
				// adapter and stays empty.
				if (msg.what == 0) {
					ListView list = findViewById(R.id.exit_list);
					list.setAdapter(new ExitAppAdapter(Activity_Exit.this, Activity_Exit.this,
							R.layout.exit_app_item, fetchedAppList));
				}
			}
		};
		new ExitAppLoadTask(this).execute();
	}

	void loadExitApps() {
		// Replaces the list rather than adding to it, so a second call leaves only the freshly
		// read rows.
		exitAppList = new FlashlightDatabaseHelper(this).loadApps();
	}

	@Override
	public void onBackPressed() {
		// The dialog is created before its buttons are set because the no listener needs the
		// dialog instance to dismiss.
		AlertDialog exitDialog = new AlertDialog.Builder(this).setMessage(R.string.exit_message).create();
		exitDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes),
				(dialog, which) -> finish());
		exitDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.no),
				new DismissDialogListener(this, exitDialog));
		exitDialog.show();
	}
}
