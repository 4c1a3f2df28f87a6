/*
 * Click listener that only shows a short "back" toast; it neither navigates nor finishes the home
 * activity.
 */
package com.ralvitix.flashlight.call.sms.app;

import android.view.View;
import android.widget.Toast;

class HomeBackClickListener implements View.OnClickListener {
	
	final Home_Activity homeActivity;
	
	HomeBackClickListener(Home_Activity container) {
		this.homeActivity=container;
	}
	
	@Override
	public void onClick(View v) {
		
		Toast.makeText(homeActivity.getApplicationContext(), "back", Toast.LENGTH_SHORT).show();
		
	}

}
