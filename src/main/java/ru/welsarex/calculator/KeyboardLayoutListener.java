/*
 * Infers soft keyboard visibility from how much of the root view the visible window frame leaves
 * uncovered, and reports only changes in that state.
 */
package ru.welsarex.calculator;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final View view;
	final KeyboardCallback listener;
	private boolean keyboardShown;
	private int baseHeight;

	KeyboardLayoutListener(final View view, final KeyboardCallback listener)
	{
		this.view = view;
		this.listener = listener;
		baseHeight = -1;
	}

	@Override
	public void onGlobalLayout()
	{
		final Rect rect = new Rect();
		view.getWindowVisibleDisplayFrame(rect);
		final int heightDiff = view.getRootView().getHeight() - (rect.bottom - rect.top);
		// The difference measured at the first layout becomes the baseline, so later deltas count
		// only cover added after that.
		if (baseHeight == -1)
		{
			baseHeight = heightDiff;
		}
		final int delta = heightDiff - baseHeight;
		// The gap between the two thresholds stops flicker: for example, with a baseline of 120
		// and a new diff of 920, the delta of 800 reports shown, and deltas between 50 and 100
		// change nothing.
		if (delta > 100 && !keyboardShown)
		{
			keyboardShown = true;
			listener.onKeyboardVisibilityChanged(true);
		}
		else if (delta < 50 && keyboardShown)
		{
			keyboardShown = false;
			listener.onKeyboardVisibilityChanged(false);
		}
	}

}
