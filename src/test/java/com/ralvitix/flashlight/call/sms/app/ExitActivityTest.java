/*
 * Reaches the exit screen as a user does, by pressing back on home, and checks its list and its
 * dialog. The list test compares the adapter with a fresh database read for size and with
 * fetchedAppList for order, and collects the labels in a set to catch duplicates. The dialog test
 * presses no and then yes, each on its own dialog.
 */
package com.ralvitix.flashlight.call.sms.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

	private static Activity_Exit leaveHome() {
		Home_Activity home = Screens.startApp();
		home.onBackPressed();
		// Home finishes as it opens the exit screen.
		assertTrue(home.isFinishing());
		return Screens.follow(home, Activity_Exit.class);
	}

	@Test
	public void exitScreenListsEveryAppShuffledAndGoesHome() {
		Activity_Exit exit = leaveHome();

		ListView list = (ListView) exit.findViewById(R.id.exit_list);
		int count = list.getAdapter().getCount();
		// The same size as a full read means the load drops and adds no app.
		assertEquals(new FlashlightDatabaseHelper(exit).loadApps().size(), count);
		HashSet<String> labels = new HashSet<String>();
		for (int i = 0; i < count; i++) {
			// A null convertView makes the adapter build a fresh row for every position.
			View row = list.getAdapter().getView(i, null, list);
			String label = ((TextView) row.findViewById(R.id.exit_page_appname)).getText().toString();
			assertEquals(exit.fetchedAppList.get(i).getLabel(), label);
			labels.add(label);
			assertNotNull(((ImageView) row.findViewById(R.id.exit_page_appicon)).getDrawable());
			assertEquals(View.VISIBLE, row.findViewById(R.id.exit_page_rating).getVisibility());
		}
		// Equal sizes mean no label appears twice, which holds only while the app rows have
		// distinct labels.
		assertEquals(count, labels.size());

		exit.findViewById(R.id.exit_home).performClick();
		assertTrue(exit.isFinishing());
		// follow asserts that the next screen started is Home_Activity.
		Screens.follow(exit, Home_Activity.class);
	}

	@Test
	public void exitDialogDismissesOnNoAndFinishesOnYes() {
		Activity_Exit exit = leaveHome();

		exit.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Dialog button clicks are delivered through the main looper, so it is idled before the
		// result is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(exit.isFinishing());

		exit.onBackPressed();
		// Fetched again because each back press builds a new dialog.
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(exit.isFinishing());
	}
}
