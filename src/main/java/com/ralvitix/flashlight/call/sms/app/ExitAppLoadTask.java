/*
 * Runs on a background thread and asks the exit activity to load exitAppList. It then copies that
 * list into fetchedAppList in random order, while exitItems records each position taken.
 * Afterwards the activity's handler gets message 0, or message 99 if anything throws.
 */
package com.ralvitix.flashlight.call.sms.app;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

class ExitAppLoadTask extends AsyncTask<Void, Integer, Void> {
	final Activity_Exit exitActivity;
	
	ExitAppLoadTask(Activity_Exit container) { 
		this.exitActivity=container;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		
		try {	
			exitActivity.loadExitApps();
			if (exitActivity.exitAppList.size() > 0) {
				Random generator = new Random();
				// Built only for a non-empty list; an empty exitAppList leaves fetchedAppList and
				// exitItems at their earlier values.
				exitActivity.fetchedAppList = new ArrayList<AppInfo>(exitActivity.exitAppList.size());
				exitActivity.exitItems = new ArrayList<Integer>(exitActivity.exitAppList.size());
				// Draw random positions until every app was taken once
				int i = 0;
				// Repeated positions are redrawn, so with n apps the loop ends once every index
				// 0..n-1 has been taken; for example, n=3 could yield 2, 0, 1.
				while (i < exitActivity.exitAppList.size()) {
					int itemPosition = generator.nextInt(exitActivity.exitAppList.size());
					if (exitActivity.exitItems.contains(itemPosition)) {
						continue;
					}
					exitActivity.exitItems.add(itemPosition);
					AppInfo info = exitActivity.exitAppList.get(itemPosition);
					exitActivity.fetchedAppList.add(info);
					i++;
				}
			}
			exitActivity.handler.sendMessage(exitActivity.handler.obtainMessage(0));
		}
		catch (Exception ex) {
			exitActivity.handler.sendMessage(exitActivity.handler.obtainMessage(99));
		}
		return null;
	}
	
	protected void finishLoading(Void result) {
		super.onPostExecute(result);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		finishLoading(result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
