/*
 * Runs when the toolbar's slide-out animation ends and sets the activity's toolbar to GONE, so it
 * stops taking layout space.
 */
package ru.welsarex.calculator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideToolbarListener extends AnimatorListenerAdapter
{
	final ToolbarKeyboardListener parent;

	HideToolbarListener(final ToolbarKeyboardListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onAnimationEnd(final Animator animation)
	{
		parent.activity.toolbar.setVisibility(View.GONE);
	}
}
