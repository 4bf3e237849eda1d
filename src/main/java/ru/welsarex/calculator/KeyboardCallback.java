/*
 * Receives true when the soft keyboard appears and false when it goes away.
 */
package ru.welsarex.calculator;

public interface KeyboardCallback
{
	void onKeyboardVisibilityChanged(final boolean shown);
}
