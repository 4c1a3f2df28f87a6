/*
 * Builds list rows for exit-screen apps. A row is inflated once, and its icon, name and rating
 * views are cached in an ExitAppViewHolder set as the row tag. Each later call refills those views
 * from the AppInfo at the row's position. The holder passes through the activity's exitHolder
 * field, which ends up holding the last row bound.
 */
package com.ralvitix.flashlight.call.sms.app;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

class ExitAppAdapter extends ArrayAdapter<AppInfo> {

	int layoutRes;
	
	Context context;
	
	ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
	
	final Activity_Exit exitActivity;
	
	public ExitAppAdapter(Activity_Exit container, Context cxt, int layoutResourceId,ArrayList<AppInfo> data) {
		super(cxt, layoutResourceId, data);
		this.exitActivity=container;
		this.layoutRes=layoutResourceId;
		this.context=cxt;
		this.apps=data;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View row = convertView;
		
		if (row == null) {
			
			// The cast needs cxt to be an Activity; any other Context throws ClassCastException
			// here.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutRes, parent, false);
			
			exitActivity.exitHolder = new ExitAppViewHolder();
			exitActivity.exitHolder.icon = row.findViewById(R.id.exit_page_appicon);
			exitActivity.exitHolder.nameView = row.findViewById(R.id.exit_page_appname);
			exitActivity.exitHolder.ratingView = row.findViewById(R.id.exit_page_rating);
			
			row.setTag(exitActivity.exitHolder);
		}
		else {
			// A recycled row already carries its holder in the tag, so the findViewById lookups
			// are not repeated.
			exitActivity.exitHolder = (ExitAppViewHolder) row.getTag();
		}
		
		AppInfo app = apps.get(position);
		
		// The icon string and its target view are handed to the activity's imageLoader.
		exitActivity.imageLoader.a(app.getIcon(), exitActivity.exitHolder.icon);
		exitActivity.exitHolder.ratingView.setVisibility(View.VISIBLE);
		
		exitActivity.exitHolder.nameView.setText(app.getLabel());
		exitActivity.exitHolder.nameView.setTextSize(18);
		
		return row;
	}
}
