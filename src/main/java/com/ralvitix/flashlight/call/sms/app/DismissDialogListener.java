/*
 * Dialog click listener that dismisses the AlertDialog it was built with.
 */
package com.ralvitix.flashlight.call.sms.app;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
	final Activity_Exit exitActivity;
	private final AlertDialog dialog;
	
	DismissDialogListener(Activity_Exit container,AlertDialog exitDialog) {
		this.exitActivity=container;
		this.dialog=exitDialog;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Acts on the stored dialog; the dialog and which arguments are ignored, so every button
		// does the same.
		this.dialog.dismiss() ;
	}

}
