package com.ralvitix.flashlight.call.sms.app;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Icon and name views of one home-grid row, stored as that row's tag.
 */
class HomeBottomViewHolder {
	TextView nameView;
	ImageView icon;
}
