/*
 * On a background thread, loads staticAppList through the home activity and takes one app at a
 * random position into extraAppList, recording the position in frontItems. It then sends message
 * 1, which the handler turns into showTopGift, or message 99 if anything throws.
 */
package com.ralvitix.flashlight.call.sms.app;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

class HomeLoadOneAppTask extends AsyncTask<Void, Integer, Void> {
	final Home_Activity homeActivity;
	
	HomeLoadOneAppTask(Home_Activity container) { 
		this.homeActivity=container;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		
		try {	
			homeActivity.loadStaticApps();
			if (homeActivity.staticAppList.size() > 0) {
				Random generator = new Random();
				homeActivity.extraAppList = new ArrayList<AppInfo>(1);
				// frontItems is shared with HomeLoadTwoAppsTask, and each task replaces it with
				// its own new list.
				homeActivity.frontItems = new ArrayList<Integer>(1);
				// Draw a random position for a single app
				int i = 0;
				// frontItems starts empty, so the first draw cannot repeat and exactly one app is
				// taken; an empty staticAppList skips this block.
				while (i < 1) {
					int itemPosition = generator.nextInt(homeActivity.staticAppList.size());
					if (homeActivity.frontItems.contains(itemPosition)) {
						continue;
					}
					homeActivity.frontItems.add(itemPosition);
					AppInfo info = homeActivity.staticAppList.get(itemPosition);
					homeActivity.extraAppList.add(info);
					i++;
				}
			}
			homeActivity.handler.sendMessage(homeActivity.handler.obtainMessage(1));
		}
		catch (Exception ex) {
			homeActivity.handler.sendMessage(homeActivity.handler.obtainMessage(99));
		}
		return null;
	}
	
	protected void finishLoad(Void result) {
		super.onPostExecute(result);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		finishLoad(result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
