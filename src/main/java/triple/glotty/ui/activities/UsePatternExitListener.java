package triple.glotty.ui.activities;

import android.content.DialogInterface;

/*
* File: UsePatternExitListener.java
* Purpose: Close the activity when the dialog button is pressed
* Owner: UsePatternActivity
* */
class UsePatternExitListener implements DialogInterface.OnClickListener
{
	final UsePatternActivity activity;

	UsePatternExitListener(UsePatternActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Every button closes the activity, because which is never checked.
		activity.finish();
	}
}
