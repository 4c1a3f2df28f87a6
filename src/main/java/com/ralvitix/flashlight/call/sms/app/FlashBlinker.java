package com.ralvitix.flashlight.call.sms.app;

import android.util.Log;

/**
 * Thread that toggles the torch. With level 5 and interval 100, each pass is 500 ms on and 500 ms
 * off.
 */
public class FlashBlinker extends Thread {
	final FlashController owner; 
	private volatile boolean running = false;

	public FlashBlinker(FlashController owner) {
		this.owner = owner;
	}
	
	private synchronized void lockThread(Thread thread) {
		
	}

	public void setRunning(boolean running) {
		this.running = running;
		
	}

	@Override
	public void run() {
		
		if (owner.camera == null) return;
		int blinksDone=0;
		owner.camera.getParameters();
		while (this.running) {
			// All blinks done: stop the loop and release the camera
			if (owner.blinkCount<=blinksDone){
				currentThread().interrupt();
				owner.blinker=null;
				this.running =false;
				owner.blinker=  new FlashBlinker(owner);
				owner.camera.release();
				owner.camera=null;
			}
			Log.d("----", blinksDone + "--" + owner.blinkInterval + "--" + owner.blinkCount);
			blinksDone++;
			if (owner.level > 0) {
				owner.turnOnTorch();
				try {
					// The on and off times together are interval*10 ms per pass.
					Thread.sleep(owner.blinkInterval * owner.level);
				} catch (InterruptedException ex){
				}
			}
			if (owner.level < owner.maxLevel) {
				owner.turnOffTorch();
				try {
					Thread.sleep(owner.blinkInterval * (owner.maxLevel - owner.level));
				} catch (InterruptedException ex){
				}
			}
		}
		// Stopped before all blinks were done (that branch hands owner a fresh blinker, and the
		// camera may then be a new run's): release the camera too
		if (owner.blinker == this) {
			owner.camera.release();
			owner.camera = null;
		}
	}

}
