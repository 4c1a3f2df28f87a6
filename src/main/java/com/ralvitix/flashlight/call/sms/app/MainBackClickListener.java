/*
 * Click listener that shows a short "back" toast on the main activity and performs no navigation.
 */
package com.ralvitix.flashlight.call.sms.app;

import android.view.View;
import android.widget.Toast;

class MainBackClickListener implements View.OnClickListener {
	
	final MainActivity mainActivity;
	
	MainBackClickListener(MainActivity container) {
		this.mainActivity=container;
	}
	
	@Override
	public void onClick(View v) {
		Toast.makeText(mainActivity, "back", Toast.LENGTH_SHORT).show();
	}
}
