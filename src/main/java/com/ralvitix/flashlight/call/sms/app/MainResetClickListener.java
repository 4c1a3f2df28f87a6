package com.ralvitix.flashlight.call.sms.app;

import android.view.View;

class MainResetClickListener implements View.OnClickListener
{
	final MainActivity mainActivity;
	
	MainResetClickListener(MainActivity container) {
		this.mainActivity=container;
	}
	
	@Override
	public void onClick(View v) {
		mainActivity.settings.loadSettings();
		
		// Resets the shared static blinkCount after reloading settings, and counts each reset in
		// resetCount.
		FlashController.blinkCount = 0;
		mainActivity.resetCount++;
	}
}
