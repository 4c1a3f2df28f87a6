/*
 * Click listener that clears showAdWhenLoaded, so that HomeAdListener shows no interstitial that
 * loads later. It then opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP and swallows any exception.
 */
package com.ralvitix.flashlight.call.sms.app;

import android.content.Intent;
import android.view.View;

class HomeOpenMainListener implements View.OnClickListener {
	final Home_Activity homeActivity;
	
	HomeOpenMainListener(Home_Activity container) {
		this.homeActivity=container;
	}
	
	@Override
	public void onClick(View v) {
		try {
			homeActivity.showAdWhenLoaded = false;
			
			Intent intent = new Intent(homeActivity.getApplicationContext(), MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			homeActivity.startActivity(intent);
		}
		catch (Exception ex) {}
	}
}
