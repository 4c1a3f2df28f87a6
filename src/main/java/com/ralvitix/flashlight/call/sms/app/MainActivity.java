/*
 * Each of the ten stored settings is shown in a widget whose listener writes back through the
 * matching FlashlightDatabaseHelper setter. A check box maps checked to 1 and unchecked to 0,
 * while a seek bar writes its progress only on release, so a drag stores one value, not every
 * step. resetCount is read by the tests after a reset click, and the back key hands off to the
 * interstitial.
 */
package com.ralvitix.flashlight.call.sms.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.google.android.gms.ads.InterstitialAd;

import java.util.function.IntConsumer;

/**
 * Settings screen: the ten values of table data. A check box stores its change at once, a seek
 * bar when it is let go.
 */
public class MainActivity extends Activity {

	FlashlightDatabaseHelper settings;
	int resetCount = 0;
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		settings = new FlashlightDatabaseHelper(this);
		// The table must exist before loadSettings reads it.
		settings.prepareDatabase();
		settings.loadSettings();

		// Each value is passed at bind time, so the widgets show what was stored when the screen
		// opened.
		bindCheckBox(R.id.check_on_off, settings.onOff, settings::setOnOff);
		bindCheckBox(R.id.check_call, settings.call, settings::setCall);
		bindCheckBox(R.id.check_sms, settings.sms, settings::setSms);
		bindCheckBox(R.id.check_ring_mode, settings.ringRing, settings::setRingRing);
		bindCheckBox(R.id.check_silent_mode, settings.silent, settings::setSilent);
		bindCheckBox(R.id.check_vibrate_mode, settings.vibrate, settings::setVibrate);
		bindSeekBar(R.id.seek_speed_call, settings.speedCall, settings::setSpeedCall);
		bindSeekBar(R.id.seek_speed_sms, settings.speedSms, settings::setSpeedSms);
		bindSeekBar(R.id.seek_repeat_call, settings.repeatCall, settings::setRepeatCall);
		bindSeekBar(R.id.seek_repeat_sms, settings.repeatSms, settings::setRepeatSms);

		findViewById(R.id.main_reset).setOnClickListener(new MainResetClickListener(this));
		findViewById(R.id.main_back).setOnClickListener(new MainBackClickListener(this));

		// The listener is set before loadAd because a load reports back through it.
		interstitialAd = new InterstitialAd();
		interstitialAd.setAdListener(new MainAdListener(this));
		interstitialAd.loadAd();
	}

	/**
	 * Leaving shows the interstitial; MainAdListener finishes the screen when it closes.
	 */
	@Override
	public void onBackPressed() {
		interstitialAd.f();
	}

	private void bindCheckBox(int id, int value, IntConsumer setter) {
		CheckBox box = findViewById(id);
		// Any stored value other than 1 shows unchecked; 2, for example, reads as off.
		box.setChecked(value == 1);
		box.setOnCheckedChangeListener((button, checked) -> setter.accept(checked ? 1 : 0));
	}

	private void bindSeekBar(int id, int value, final IntConsumer setter) {
		SeekBar bar = findViewById(id);
		// The platform clamps progress to the bar's range, so a stored value above the maximum
		// shows as the maximum but is not written back until the bar is released.
		bar.setProgress(value);
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// Left empty so that moving the bar stores nothing until it is let go.
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Reads the final position: a drag from 3 through 7 to 11 stores only 11.
				setter.accept(seekBar.getProgress());
			}
		});
	}
}
