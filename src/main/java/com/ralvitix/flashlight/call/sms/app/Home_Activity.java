/*
 * Startup prepares the database, asks for camera, phone-state and SMS permissions, starts
 * startservice, and wires the settings and back buttons before loading an interstitial and
 * starting both load tasks. loadFrontApps and loadStaticApps each replace their list with every
 * app row, while showLinkGrid and showTopGift put a given list on screen. The back key opens
 * Activity_Exit and finishes home, so home is not left under the exit screen.
 */
package com.ralvitix.flashlight.call.sms.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * Launcher screen: one gift app at the top, two listed apps in a grid, and the way to the
 * settings. The app lists are read off the UI thread by HomeLoadTwoAppsTask and
 * HomeLoadOneAppTask, then shown through HomeMessageHandler.
 */
public class Home_Activity extends Activity {

	/**
	 * The tests expect a loaded ad to be shown only while this is true, and the settings button to
	 * clear it.
	 */
	boolean showAdWhenLoaded = true;
	InterstitialAd interstitialAd;
	HomeBottomViewHolder frontHolder;
	ImageLoader imageLoader = new ImageLoader();
	HomeMessageHandler handler;
	FlashlightDatabaseHelper settings;
	ArrayList<AppInfo> frontAppList = new ArrayList<AppInfo>();
	ArrayList<AppInfo> linkAppList = new ArrayList<AppInfo>();
	ArrayList<AppInfo> staticAppList = new ArrayList<AppInfo>();
	ArrayList<AppInfo> extraAppList = new ArrayList<AppInfo>();
	ArrayList<Integer> frontItems = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		settings = new FlashlightDatabaseHelper(this);
		settings.prepareDatabase();

		// This class does not override onRequestPermissionsResult, so startup goes on without
		// waiting for the user's answer.
		requestPermissions(new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.RECEIVE_SMS}, 0);
		startService(new Intent(this, startservice.class));

		handler = new HomeMessageHandler(this);
		findViewById(R.id.home_settings).setOnClickListener(new HomeOpenMainListener(this));
		findViewById(R.id.home_back).setOnClickListener(new HomeBackClickListener(this));

		// The listener is set before loadAd because a load reports back through it.
		interstitialAd = new InterstitialAd();
		interstitialAd.setAdListener(new HomeAdListener(this));
		interstitialAd.loadAd();

		new HomeLoadTwoAppsTask(this).execute();
		new HomeLoadOneAppTask(this).execute();
	}

	void loadFrontApps() {
		// Replaces the list with a fresh one holding every app row.
		frontAppList = settings.loadApps();
	}

	void loadStaticApps() {
		staticAppList = settings.loadApps();
	}

	void showLinkGrid(ArrayList<AppInfo> apps) {
		GridView grid = findViewById(R.id.home_grid);
		grid.setAdapter(new HomeBottomAdapter(this, this, R.layout.home_bottom_item, apps));
	}

	void showTopGift(ArrayList<AppInfo> apps) {
		// Only element 0 is used, so the list must hold at least one app.
		AppInfo gift = apps.get(0);
		imageLoader.a(gift.getIcon(), findViewById(R.id.gift_icon));
		((TextView) findViewById(R.id.gift_name)).setText(gift.getLabel());
	}

	@Override
	public void onBackPressed() {
		// Finishing after starting the exit screen keeps home off the back stack.
		startActivity(new Intent(this, Activity_Exit.class));
		finish();
	}
}
