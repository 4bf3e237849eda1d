/*
 * A frame layout that, once it has a click listener, takes every touch from its children, so a tap
 * anywhere inside it counts as a click on the layout itself.
 */
package ru.welsarex.calculator;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class ClickableFrameLayout extends FrameLayout {
	
	private View.OnClickListener clickListener;

	public ClickableFrameLayout(Context context) {
		super(context);
	}
	
	public ClickableFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ClickableFrameLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(21)
	public ClickableFrameLayout(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Returning true while a listener is set means child views never get the touch stream; with no
	 * listener they receive touches normally.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return clickListener != null;
	}
	
	/**
	 * The listener is kept here so that interception follows it; passing null turns interception
	 * off.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener l) {
		super.setOnClickListener(l);
		this.clickListener = l;
	}
}
