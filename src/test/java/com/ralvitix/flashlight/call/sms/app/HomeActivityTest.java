/*
 * Checks what home shows once its load tasks have finished: two different grid apps with an icon,
 * a named gift app with an icon, and a one-item grid when only one app row is left. It also checks
 * the ad flag through isLoaded, which stays true until a loaded ad is shown, and that the settings
 * button clears the flag and opens MainActivity.
 */
package com.ralvitix.flashlight.call.sms.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void homeShowsTwoDifferentListedAppsAndAGiftApp() {
		Home_Activity home = Screens.startApp();

		GridView grid = (GridView) home.findViewById(R.id.home_grid);
		assertEquals(2, grid.getAdapter().getCount());
		View first = grid.getAdapter().getView(0, null, grid);
		View second = grid.getAdapter().getView(1, null, grid);
		String firstLabel = ((TextView) first.findViewById(R.id.bottom_name)).getText().toString();
		String secondLabel = ((TextView) second.findViewById(R.id.bottom_name)).getText().toString();
		assertFalse(firstLabel.isEmpty());
		assertNotEquals(firstLabel, secondLabel);
		assertNotNull(((ImageView) first.findViewById(R.id.bottom_icon)).getDrawable());

		assertFalse(((TextView) home.findViewById(R.id.gift_name)).getText().toString().isEmpty());
		assertNotNull(((ImageView) home.findViewById(R.id.gift_icon)).getDrawable());

		home.findViewById(R.id.home_back).performClick();
		// The back button's listener shows a toast reading back.
		assertEquals("back", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void homeShowsTheOnlyListedAppWhenThereIsOne() {
		FlashlightDatabaseHelper settings = new FlashlightDatabaseHelper(RuntimeEnvironment.getApplication());
		// Prepared first so the table exists before rows are deleted.
		settings.prepareDatabase();
		SQLiteDatabase db = settings.openDatabase();
		// Keeps only rows with an id of 1 or less, and does so before startApp so the load tasks
		// see a single row.
		db.delete(FlashlightDatabaseHelper.TABLE_APPS, FlashlightDatabaseHelper.COLUMN_ID + " > ?", new String[] {"1"});
		db.close();

		Home_Activity home = Screens.startApp();
		// With one row, the grid shrinks to one item instead of failing.
		assertEquals(1, ((GridView) home.findViewById(R.id.home_grid)).getAdapter().getCount());
	}

	@Test
	public void homeShowsAReadyAdOnlyWhileShowAdWhenLoadedIsSet() {
		Home_Activity home = Screens.startApp();
		// The load started in onCreate reported at once, and while the flag was set the ad was
		// shown, which clears loaded.
		assertFalse("the ad loaded at start is shown", home.interstitialAd.isLoaded());

		home.showAdWhenLoaded = false;
		home.interstitialAd.loadAd();
		// With the flag cleared, the ad is never shown, so loaded stays true.
		assertTrue("no ad is shown once showAdWhenLoaded is cleared", home.interstitialAd.isLoaded());
	}

	@Test
	public void settingsButtonOpensSettingsAndClearsShowAdWhenLoaded() {
		Home_Activity home = Screens.startApp();
		home.findViewById(R.id.home_settings).performClick();

		assertFalse(home.showAdWhenLoaded);
		Screens.follow(home, MainActivity.class);
	}
}
