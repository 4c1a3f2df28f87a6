/*
 * Drives CallSmsReceiver through real broadcasts sent from a started app and checks the shared
 * FlashController: how often the camera torch comes on, the blink interval, the camera's release,
 * and that answering or a later SMS ends a running blink. Settings are written through the test's
 * own helper on the same database the receiver rereads on every broadcast.
 */
package com.ralvitix.flashlight.call.sms.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CallSmsReceiverTest {

	private Home_Activity home;
	private FlashlightDatabaseHelper settings;

	@Before
	public void startApp() {
		// The static controller survives from one test to the next in the same run, so it is
		// cleared before each test to keep earlier blinking from leaking in.
		CallSmsReceiver.flashController = null;
		home = Screens.startApp();
		settings = new FlashlightDatabaseHelper(home);
	}

	private void callState(String state) {
		home.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, state));
		// sendBroadcast only queues delivery on the main looper; idling runs onReceive before the
		// helper returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void smsArrives() {
		// Like a real SMS broadcast, this carries no phone state.
		home.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Checks that the blinking just started has the given interval, turns the torch on count times
	 * while its blinker runs, and then releases the camera.
	 */
	private static void assertBlinksThenReleases(int count, int interval) throws InterruptedException {
		FlashController flash = CallSmsReceiver.flashController;
		assertEquals(interval, FlashController.blinkInterval);
		Camera camera = flash.camera;
		Thread blinker = flash.blinker;
		int blinks = 0;
		boolean on = false;
		// Polls every millisecond for as long as the blinker thread lives, counting each change
		// from not-torch to torch as one blink.
		while (blinker.isAlive()) {
			boolean torch = Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode());
			// For polled states off, on, on, off, on, blinks ends at 2.
			if (torch && !on) {
				blinks++;
			}
			on = torch;
			Thread.sleep(1);
		}
		assertEquals(count, blinks);
		// Checked only after the thread has ended, so the release must come before the blinker
		// finishes.
		assertTrue(shadowOf(camera).isReleased());
	}

	@Test
	public void ringingCallBlinksRepeatCallTimesThenReleasesTheCamera() throws Exception {
		// Stored before the broadcast, since the receiver reloads settings on each one.
		settings.setRepeatCall(3);
		settings.setSpeedCall(10);
		callState(TelephonyManager.EXTRA_STATE_RINGING);
		assertBlinksThenReleases(3, 10);
	}

	@Test(timeout = 10000)
	public void answeringTheCallStopsTheBlinking() throws Exception {
		// A thousand repeats keep the blinker running well past the point where the call is
		// answered.
		settings.setRepeatCall(1000);
		settings.setSpeedCall(2);
		callState(TelephonyManager.EXTRA_STATE_RINGING);
		FlashController flash = CallSmsReceiver.flashController;
		Thread blinker = flash.blinker;
		Camera camera = flash.camera;
		// Answered once the torch has lit, so that stopping has to turn it off.
		while (!Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode())) {
			Thread.sleep(1);
		}

		// Off-hook stops blinking whatever the settings say.
		callState(TelephonyManager.EXTRA_STATE_OFFHOOK);
		// The join is bounded, so a blinker that never stops fails the next assertion instead of
		// hanging the test.
		blinker.join(5000);
		assertFalse(blinker.isAlive());
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isReleased());
	}

	@Test
	public void anSmsDuringARingingCallRestartsTheBlinking() throws Exception {
		settings.setRepeatCall(1000);
		settings.setSpeedCall(2);
		settings.setRepeatSms(2);
		settings.setSpeedSms(8);
		callState(TelephonyManager.EXTRA_STATE_RINGING);
		// Captured before the SMS, since the controller's blinker field refers to the new thread
		// afterwards.
		Thread ringing = CallSmsReceiver.flashController.blinker;

		smsArrives();
		// Checked right away, so the restart must end the old thread before smsArrives returns.
		assertFalse(ringing.isAlive());
		assertBlinksThenReleases(2, 8);
	}

	@Test
	public void arrivingSmsBlinksRepeatSmsTimes() throws Exception {
		settings.setRepeatSms(2);
		settings.setSpeedSms(8);
		smsArrives();
		assertBlinksThenReleases(2, 8);
	}

	@Test
	public void nothingBlinksWhereTheSettingsSayNo() {
		settings.setOnOff(0);
		callState(TelephonyManager.EXTRA_STATE_RINGING);
		smsArrives();
		settings.setOnOff(1);

		settings.setCall(0);
		callState(TelephonyManager.EXTRA_STATE_RINGING);
		settings.setSms(0);
		smsArrives();
		settings.setCall(1);
		settings.setSms(1);

		// Each ringer mode in turn is the one the settings leave out.
		AudioManager audio = (AudioManager) home.getSystemService(Context.AUDIO_SERVICE);
		// Each ringer mode is paired with its flag at 0 while the other two stay 1: normal with
		// ringRing, silent with silent, then vibrate with vibrate through an SMS.
		settings.setRingRing(0);
		settings.setSilent(1);
		settings.setVibrate(1);
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		callState(TelephonyManager.EXTRA_STATE_RINGING);
		settings.setRingRing(1);
		settings.setSilent(0);
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		callState(TelephonyManager.EXTRA_STATE_RINGING);
		settings.setSilent(1);
		settings.setVibrate(0);
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		smsArrives();

		// Only startBlinking creates a controller and stopping never does, so null proves no
		// broadcast above started blinking.
		assertNull(CallSmsReceiver.flashController);
	}

	@Test
	public void startingTheAppStartsTheServiceAndAsksForPermissions() {
		// The first service started is startservice, and the permission request contains all three
		// permissions, in any order.
		assertEquals(startservice.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
		assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
				.containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
						Manifest.permission.RECEIVE_SMS)));
	}
}
