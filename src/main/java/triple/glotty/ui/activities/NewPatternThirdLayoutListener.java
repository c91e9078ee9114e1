package triple.glotty.ui.activities;

import android.view.ViewTreeObserver;

/*
* File: NewPatternThirdLayoutListener.java
* Purpose: Get height of third window once it is laid out
* Callback for: ViewTreeObserver.OnGlobalLayoutListener attached to third window
* Owner: NewPatternActivity
* */
class NewPatternThirdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final NewPatternActivity activity;

	NewPatternThirdLayoutListener(NewPatternActivity activity)
	{
		this.activity = activity;
	}

	@SuppressWarnings({"deprecation"})
	@Override
	public void onGlobalLayout()
	{
		// The height is read inside the layout callback, because only then has the view been
		// measured.
		activity.thirdWindowTargetHeight = activity.thirdWindow.getHeight();
		// The listener unregisters itself so the height and animation are set up once, not on
		// every layout.
		activity.thirdWindow.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		activity.thirdWindow.collapse();
	}
}
