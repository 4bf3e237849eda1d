/*
 * Closes the about dialog when its button is pressed; the stored activity reference is not read
 * here.
 */
package ru.welsarex.calculator;

import android.content.DialogInterface;

class AboutDismissListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	AboutDismissListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
