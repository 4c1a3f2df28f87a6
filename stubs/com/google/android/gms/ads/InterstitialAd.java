/*
 * Stand-in for the ad service's InterstitialAd: it fetches and shows no ad. Loading tells the
 * listener at once that an ad is ready (a()); f() shows it, and the shown ad closes at once,
 * telling the listener c().
 */
package com.google.android.gms.ads;

public class InterstitialAd {

	private AdListener listener;
	private boolean loaded;

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		loaded = true;
		// With no listener set this throws, where the real class loads anyway.
		listener.a();
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad, which closes at once. */
	public void f() {
		loaded = false;
		listener.c();
	}
}
