package triple.glotty.ui.activities;

import android.view.ViewTreeObserver;

/*
* File: NewPatternFirstLayoutListener.java
* Purpose: Get height of first window once it is laid out
* Callback for: ViewTreeObserver.OnGlobalLayoutListener attached to first window
* Owner: NewPatternActivity
* */
class NewPatternFirstLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final NewPatternActivity activity;

	NewPatternFirstLayoutListener(NewPatternActivity activity)
	{
		this.activity = activity;
	}

	@SuppressWarnings({"deprecation"})
	@Override
	public void onGlobalLayout()
	{
		// The height is only real after layout, so it is read here rather than when the view is
		// created.
		activity.firstWindowTargetHeight = activity.firstWindow.getHeight();
		// Removing the listener stops later layout passes from resetting the height and restarting
		// the animation.
		activity.firstWindow.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		activity.firstWindow.collapse();
	}
}
