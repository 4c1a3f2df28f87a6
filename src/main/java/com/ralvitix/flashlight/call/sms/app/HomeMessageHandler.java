/*
 * Dispatches the load tasks' results to the home activity: message 0 shows linkAppList in the link
 * grid, and message 1 shows extraAppList as the top gift. Code 99 and any other code are ignored.
 */
package com.ralvitix.flashlight.call.sms.app;

import android.os.Handler;
import android.os.Message;

class HomeMessageHandler extends Handler {
	
	final Home_Activity homeActivity;
	
	HomeMessageHandler(Home_Activity container) {
		this.homeActivity=container;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				if (homeActivity.linkAppList.size() > 0) {
					homeActivity.showLinkGrid(homeActivity.linkAppList);
				}
				break;
			case 1:
				if (homeActivity.extraAppList.size() > 0) {
					homeActivity.showTopGift(homeActivity.extraAppList);
				}
				break;
		}
	}

}
