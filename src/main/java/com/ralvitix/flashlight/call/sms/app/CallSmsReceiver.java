/*
 * Each broadcast rereads the settings and then either stops or starts the one shared
 * FlashController. A phone state of off-hook or idle always stops any blinking, whatever the
 * settings say. Any other broadcast starts blinking only when the master switch is on and the
 * current ringer mode is allowed, using the call or SMS repeat count and speed.
 */
package com.ralvitix.flashlight.call.sms.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Telephony;
import android.telephony.TelephonyManager;

/**
 * Blinks the flash when a call rings or an SMS arrives, as the settings say, and stops the
 * blinking when the call is answered or ends.
 */
public class CallSmsReceiver extends BroadcastReceiver {

	/** Kept across broadcasts, so that the end of a call stops what its ringing started. */
	static FlashController flashController;

	@Override
	public void onReceive(Context context, Intent intent) {
		FlashlightDatabaseHelper settings = new FlashlightDatabaseHelper(context);
		// Preparing before loading on every broadcast means a change made on the settings screen
		// applies to the very next call or SMS.
		settings.prepareDatabase();
		settings.loadSettings();

		// An SMS broadcast carries no state, so state is null; null never equals the off-hook or
		// idle constants, and the SMS reaches the else branch.
		String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
		if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state) || TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
			if (flashController != null) {
				flashController.stopBlinking();
			}
		} else if (settings.onOff == 1 && ringerModeAllowed(context, settings)) {
			if (TelephonyManager.EXTRA_STATE_RINGING.equals(state) && settings.call == 1) {
				startBlinking(settings.repeatCall, settings.speedCall);
			} else if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction()) && settings.sms == 1) {
				startBlinking(settings.repeatSms, settings.speedSms);
			}
		}
	}

	/**
	 * Maps the current ringer mode to its own setting flag, where only 1 allows blinking.
	 */
	private static boolean ringerModeAllowed(Context context, FlashlightDatabaseHelper settings) {
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		switch (audio.getRingerMode()) {
			case AudioManager.RINGER_MODE_NORMAL:
				return settings.ringRing == 1;
			case AudioManager.RINGER_MODE_SILENT:
				return settings.silent == 1;
			case AudioManager.RINGER_MODE_VIBRATE:
				return settings.vibrate == 1;
			default:
				// A ringer mode outside the three known ones never blinks.
				return false;
		}
	}

	private static void startBlinking(int count, int interval) {
		// The controller is created once and then reused, so an SMS during ringing restarts the
		// same object; the tests expect that to end the earlier blinking.
		if (flashController == null) {
			flashController = new FlashController();
		}
		flashController.startBlinking(count, interval);
	}
}
