/*
 * Stand-in for the ad service's AdListener (the ad library is outside code, not rebuilt here).
 * Only the callbacks that the app overrides; each does nothing until overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	/** An ad is loaded and ready to show. */
	public void a() {
	}

	/** A shown ad was closed. */
	public void c() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
