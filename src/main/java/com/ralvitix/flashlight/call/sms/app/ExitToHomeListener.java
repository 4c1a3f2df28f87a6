/*
 * Click listener that opens Home_Activity and then finishes the exit activity.
 */
package com.ralvitix.flashlight.call.sms.app;

import android.content.Intent;
import android.view.View;

class ExitToHomeListener implements View.OnClickListener {
	final Activity_Exit exitActivity;
	
	ExitToHomeListener(Activity_Exit container) {
		this.exitActivity=container;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(exitActivity.getApplicationContext(), Home_Activity.class);
    	exitActivity.startActivity(intent);
    	// Finishing after the start closes the exit screen once home has been launched.
    	exitActivity.finish();
		
	}

}
