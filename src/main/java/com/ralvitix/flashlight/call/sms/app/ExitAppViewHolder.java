/*
 * Caches one exit row's rating, name and icon views.
 */
package com.ralvitix.flashlight.call.sms.app;

import android.widget.ImageView;
import android.widget.TextView;

class ExitAppViewHolder {
	TextView ratingView;
	TextView nameView;
	ImageView icon;

}
