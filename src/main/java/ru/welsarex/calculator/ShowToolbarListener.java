/*
 * Makes the activity's toolbar visible as soon as its slide-in animation starts, so the toolbar is
 * seen moving back rather than appearing only at the end.
 */
package ru.welsarex.calculator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowToolbarListener extends AnimatorListenerAdapter
{
	final ToolbarKeyboardListener parent;

	ShowToolbarListener(final ToolbarKeyboardListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onAnimationStart(final Animator animation)
	{
		parent.activity.toolbar.setVisibility(View.VISIBLE);
	}
}
