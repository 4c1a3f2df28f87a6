package com.ralvitix.flashlight.call.sms.app;

import android.content.Context;
import android.hardware.Camera;
import android.os.CountDownTimer;

/**
 * Drives the camera flash for blinking. blinkCount and blinkInterval are static, so every instance
 * shares the values last passed to startBlinking.
 */
public class FlashController {
	Camera.Parameters cameraParams;
	public Camera camera;
	private boolean torchOn;
	private boolean flashReady;
	final int maxLevel = 10;
	int level = maxLevel;
	public static int blinkCount = 0;
	public static int blinkInterval = 0;
	FlashBlinker blinker;
	public CountDownTimer timer=null;
	public Context context=null;

	public FlashController() {
		blinker = null;
	}
	
	/**
	 * Opens the camera only once. If opening fails, camera stays null and both torch methods
	 * return early.
	 */
	private void openCamera() {
		if (camera != null) {
			
			return;
		}
		try {
			camera = Camera.open();
			cameraParams = camera.getParameters();
		}
		catch (Exception ex) {
			
		}
		
	}

	/**
	 * Does nothing when the torch is already on or no camera is open, so it lights only after
	 * startBlinking opened one.
	 */
	final void turnOnTorch() {
		if (torchOn) {
			
			return;
		}
		if (camera == null || cameraParams == null) {
			
			return;
		}
		openCamera();
		cameraParams = camera.getParameters();
		cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		camera.setParameters(cameraParams);
		camera.startPreview();
		torchOn = true;
		
	}

	final void turnOffTorch() {
		if (!torchOn) {
			
			return;
		}
		if (camera == null || cameraParams == null) {
			
			return;
		}
		cameraParams = camera.getParameters();
		cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		camera.setParameters(cameraParams);
		camera.stopPreview();
		torchOn = false;
		
	}


	public void stopBlinking() {
		
		blinker.setRunning(false);
	}

	/**
	 * Clamps fraction to 0..1 and floors it to a step of maxLevel: 0.5 gives 5, 0.99 gives 9, and
	 * only 1 gives 10.
	 */
	public void setLevel(float fraction, int interval) {
		fraction = fraction < 0 ? 0 : fraction;
		fraction = fraction > 1 ? 1 : fraction;
		level = (int)Math.floor(fraction * maxLevel);
	}

	/**
	 * Stops a running blinker and waits until it has released the camera, stores count and
	 * interval, fixes the level at half, then starts a fresh blinker thread.
	 */
	public void startBlinking(int count, int interval) {
		if (blinker != null) {
			stopBlinking();
			try {
				blinker.join();
			} catch (InterruptedException ex) {
			}
		}
		
		blinkCount = count;
		blinkInterval = interval;
		
		openCamera();
		setLevel(0.5f, interval);
		blinker = new FlashBlinker(this);

		blinker.setRunning(true);
		blinker.start();
		
	}

}
