/*
 * Hooks a keyboard visibility watcher onto a root view's global layout events and forwards each
 * change to the callback.
 */
package ru.welsarex.calculator;

import android.view.View;

public final class KeyboardListeners
{

	public static void addKeyboardVisibilityListener(final View root, final KeyboardCallback listener)
	{
		root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(root, listener));
	}

}
