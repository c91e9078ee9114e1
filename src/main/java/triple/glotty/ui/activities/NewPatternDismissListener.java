package triple.glotty.ui.activities;

import android.content.DialogInterface;

/*
* File: NewPatternDismissListener.java
* Purpose: Empty function, the dialog just gets dismissed
* Owner: NewPatternActivity
* */
class NewPatternDismissListener implements DialogInterface.OnClickListener
{
	final NewPatternActivity activity;

	NewPatternDismissListener(NewPatternActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Empty on purpose: the dialog closes itself when any button is pressed.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{

	}
}
