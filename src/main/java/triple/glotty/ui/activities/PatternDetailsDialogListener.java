package triple.glotty.ui.activities;

import android.content.DialogInterface;

/*
* File: PatternDetailsDialogListener.java
* Purpose: On confirmation, remove the pattern from storage and close the activity
* Owner: PatternDetailsActivity
* */
class PatternDetailsDialogListener implements DialogInterface.OnClickListener
{
	final PatternDetailsActivity activity;

	PatternDetailsDialogListener(PatternDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		switch(which)
		{
			case DialogInterface.BUTTON_POSITIVE:
				// The pattern is deleted before finishing, so it is gone when the screen closes. A
				// negative answer just dismisses.
				activity.storage.removePattern(activity.pattern);
				activity.finish();
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				break;
		}
	}
}
