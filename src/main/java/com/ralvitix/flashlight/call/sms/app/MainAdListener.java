/*
 * Ad listener for MainActivity: c() finishes the activity, while a() and load failures do nothing.
 */
package com.ralvitix.flashlight.call.sms.app;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
	
	final MainActivity mainActivity;
	
	MainAdListener(MainActivity container) { 
		this.mainActivity=container;
	}
	@Override
    public void a() { 
	}

	@Override
	public void c() { 
		mainActivity.finish();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		
	}
}
