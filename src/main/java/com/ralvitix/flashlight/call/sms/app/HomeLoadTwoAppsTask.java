/*
 * On a background thread, loads frontAppList through the home activity and picks up to two
 * distinct apps at random into linkAppList, with frontItems holding the chosen positions. It then
 * sends message 0 so the handler shows the link grid, or message 99 on any exception.
 */
package com.ralvitix.flashlight.call.sms.app;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

class HomeLoadTwoAppsTask extends AsyncTask<Void, Integer, Void> {
	
	final Home_Activity homeActivity;
	
	HomeLoadTwoAppsTask(Home_Activity container) {
		this.homeActivity=container;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		
		try {	
			homeActivity.loadFrontApps();
			if (homeActivity.frontAppList.size() > 0) {
				Random generator = new Random();
				homeActivity.linkAppList = new ArrayList<AppInfo>(2);
				homeActivity.frontItems = new ArrayList<Integer>(2);
				// Draw random positions until two distinct apps, or the only one, were taken
				int i = 0;
				// The min keeps the loop finite: with one app its only index is taken once, and
				// with five apps two different indexes, such as 3 and 0, are kept while repeats
				// are redrawn.
				while (i < Math.min(2, homeActivity.frontAppList.size())) {
					int itemPosition = generator.nextInt(homeActivity.frontAppList.size());
					if (homeActivity.frontItems.contains(itemPosition)) {
						continue;
					}
					homeActivity.frontItems.add(itemPosition);
					AppInfo info = homeActivity.frontAppList.get(itemPosition);
					homeActivity.linkAppList.add(info);
					i++;
				}
			}
			homeActivity.handler.sendMessage(homeActivity.handler.obtainMessage(0));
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
