package com.ralvitix.flashlight.call.sms.app;

import com.google.android.gms.ads.AdListener;

/**
 * Acts in a() only while homeActivity.showAdWhenLoaded is true. HomeOpenMainListener clears that flag.
 */
class HomeAdListener extends AdListener {
	final Home_Activity homeActivity;
	
	HomeAdListener(Home_Activity container) { 
		this.homeActivity=container;
	}
	@Override
    public void a() {
    	
		if (homeActivity.showAdWhenLoaded) {
			homeActivity.interstitialAd.f();
		}
	}

	@Override
	public void c() {
		
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		
	}
}
