/*
 * Bridges keyboard changes to toolbar motion: when the keyboard shows, the toolbar slides down by
 * its own height over 180 ms and is then hidden; when it hides, the toolbar is made visible and
 * slides back to zero offset.
 */
package ru.welsarex.calculator;

import android.view.animation.LinearInterpolator;

class ToolbarKeyboardListener implements KeyboardCallback
{
	final MainActivity activity;

	ToolbarKeyboardListener(final MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onKeyboardVisibilityChanged(final boolean shown)
	{
		// Each call sets a new listener on the view's shared animator, replacing the one from the
		// previous call.
		if (shown)
			activity.toolbar.animate().translationY(activity.toolbar.getHeight())
					.setInterpolator(new LinearInterpolator()).setDuration(180L)
					.setListener(new HideToolbarListener(this));
		else
			activity.toolbar.animate().translationY(0).setInterpolator(new LinearInterpolator())
					.setDuration(180L).setListener(new ShowToolbarListener(this));
	}
}
