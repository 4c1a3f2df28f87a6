/*
 * Builds rows for home-screen apps. A row is inflated once, and its icon and name views are cached
 * in a HomeBottomViewHolder set as the row tag. Each call then refills those views from the
 * AppInfo at its position. The holder passes through the activity's frontHolder field, which ends
 * up holding the last row bound.
 */
package com.ralvitix.flashlight.call.sms.app;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

class HomeBottomAdapter extends ArrayAdapter<AppInfo> {

	int layoutRes;
	
	Context context;
	
	ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
	
	final Home_Activity homeActivity;
	
	public HomeBottomAdapter(Home_Activity container, Context cxt, int layoutResourceId,ArrayList<AppInfo> data) {
		super(cxt, layoutResourceId, data);
		this.homeActivity=container;
		this.layoutRes=layoutResourceId;
		this.context=cxt;
		this.apps=data;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View row = convertView;
		
		if (row == null) {
			
			// Requires cxt to be an Activity; any other Context makes this cast throw.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutRes, parent, false);
			
			homeActivity.frontHolder = new HomeBottomViewHolder();
			homeActivity.frontHolder.icon = row.findViewById(R.id.bottom_icon);
			homeActivity.frontHolder.nameView = row.findViewById(R.id.bottom_name);
			
			row.setTag(homeActivity.frontHolder);
		}
		else {
			homeActivity.frontHolder = (HomeBottomViewHolder) row.getTag();
		}
		
		AppInfo app = apps.get(position);
		
		// The icon string and its view are handed to the activity's imageLoader.
		homeActivity.imageLoader.a(app.getIcon(), homeActivity.frontHolder.icon);
		
		homeActivity.frontHolder.nameView.setText(app.getLabel());
		
		return row;
	}
}
