package triple.glotty.ui.activities;

import android.view.ViewTreeObserver;

/*
* File: NewPatternSecondLayoutListener.java
* Purpose: Get height of second window once it is laid out
* Callback for: ViewTreeObserver.OnGlobalLayoutListener attached to second window
* Owner: NewPatternActivity
* */
class NewPatternSecondLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final NewPatternActivity activity;

	NewPatternSecondLayoutListener(NewPatternActivity activity)
	{
		this.activity = activity;
	}

	@SuppressWarnings({"deprecation"})
	@Override
	public void onGlobalLayout()
	{
		// The target height is captured at the first layout, because before layout getHeight
		// returns 0.
		activity.secondWindowTargetHeight = activity.secondWindow.getHeight();
		// The listener is detached after one pass so initAnimation runs once. The suppression
		// covers the deprecated removal method.
		activity.secondWindow.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		activity.secondWindow.collapse();
	}
}
