/*
 * Closes the calculation results dialog when its button is pressed; the stored activity is not
 * used here.
 */
package ru.welsarex.calculator;

import android.content.DialogInterface;

class ResultsDismissListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ResultsDismissListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
