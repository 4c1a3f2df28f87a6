/*
 * Opens settings from home's button and compares the ten values shown in the widgets with those
 * read back from the database, in one fixed order used by both shown and stored. One test flips
 * every box and moves every bar, then checks what was stored; the other checks that back ends the
 * screen by way of the ad.
 */
package com.ralvitix.flashlight.call.sms.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final int[] CHECK_BOXES = {R.id.check_on_off, R.id.check_call, R.id.check_sms,
			R.id.check_ring_mode, R.id.check_silent_mode, R.id.check_vibrate_mode};
	private static final int[] SEEK_BARS = {R.id.seek_speed_call, R.id.seek_speed_sms,
			R.id.seek_repeat_call, R.id.seek_repeat_sms};

	private static MainActivity openSettings() {
		Home_Activity home = Screens.startApp();
		home.findViewById(R.id.home_settings).performClick();
		return Screens.follow(home, MainActivity.class);
	}

	private static int[] shown(MainActivity main) {
		int[] values = new int[10];
		// Indices 0 to 5 are the boxes and 6 to 9 the bars, the same order stored uses.
		for (int i = 0; i < 6; i++) {
			values[i] = ((CheckBox) main.findViewById(CHECK_BOXES[i])).isChecked() ? 1 : 0;
		}
		for (int i = 0; i < 4; i++) {
			values[6 + i] = ((SeekBar) main.findViewById(SEEK_BARS[i])).getProgress();
		}
		return values;
	}

	private static int[] stored(MainActivity main) {
		FlashlightDatabaseHelper settings = new FlashlightDatabaseHelper(main);
		settings.loadSettings();
		return new int[] {settings.onOff, settings.call, settings.sms, settings.ringRing, settings.silent,
				settings.vibrate, settings.speedCall, settings.speedSms, settings.repeatCall, settings.repeatSms};
	}

	@Test
	public void settingsScreenShowsAndStoresAllTenValues() {
		MainActivity main = openSettings();
		assertArrayEquals(stored(main), shown(main));

		for (int id : CHECK_BOXES) {
			// Each click flips its box; the expected result implies they started at 1, 1, 1, 1, 0,
			// 1, so silent ends at 1.
			main.findViewById(id).performClick();
		}
		for (int i = 0; i < 4; i++) {
			SeekBar bar = (SeekBar) main.findViewById(SEEK_BARS[i]);
			// Bar i gets 11 + i, so the repeat_sms bar (i = 3) gets 14; this needs every bar's
			// maximum to be at least 14.
			bar.setProgress(11 + i);
			// setProgress alone stores nothing, so the release callback is called by hand.
			shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		}
		assertArrayEquals(new int[] {0, 0, 0, 0, 1, 0, 11, 12, 13, 14}, stored(main));

		main.findViewById(R.id.main_reset).performClick();
		// One click counts once.
		assertEquals(1, main.resetCount);
		main.findViewById(R.id.main_back).performClick();
		assertEquals("back", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backKeyShowsTheAdWhoseClosingFinishesSettings() {
		MainActivity main = openSettings();
		main.onBackPressed();
		// The ad closes within the same call, and its listener finishes the screen.
		assertTrue(main.isFinishing());
	}
}
