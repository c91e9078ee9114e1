package triple.glotty.ui.activities;

/*
* File: NewPatternScrollRunnable.java
* Purpose: Smoothly scroll the scrollview to the bottom
* Owner: NewPatternActivity
* */
class NewPatternScrollRunnable implements Runnable
{
	final NewPatternActivity activity;

	NewPatternScrollRunnable(NewPatternActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// The horizontal offset stays 0, and the view's bottom edge is used as the vertical
		// target.
		activity.scrollView.smoothScrollTo(0, activity.scrollView.getBottom());
	}
}
