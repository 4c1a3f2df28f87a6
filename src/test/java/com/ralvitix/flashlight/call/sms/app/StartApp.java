/*
 * Prints the gift label, each grid item's label, and the texts of the settings and back buttons of
 * a freshly started home screen. It asserts nothing of its own, so it fails only if startup, a
 * lookup or a cast throws.
 */
package com.ralvitix.flashlight.call.sms.app;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does, in Robolectric, and prints what the home screen shows.
 * Not one of the tests: run it with mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		Home_Activity home = Screens.startApp();
		System.out.println("Home_Activity is showing:");
		System.out.println("  gift app at the top: " + ((TextView) home.findViewById(R.id.gift_name)).getText());
		GridView grid = (GridView) home.findViewById(R.id.home_grid);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Goes through getItem, and not the row views, so each item must be an AppInfo.
			System.out.println("  app in the grid: " + ((AppInfo) grid.getAdapter().getItem(i)).getLabel());
		}
		System.out.println("  buttons: " + ((TextView) home.findViewById(R.id.home_settings)).getText()
				+ ", " + ((TextView) home.findViewById(R.id.home_back)).getText());
	}
}
