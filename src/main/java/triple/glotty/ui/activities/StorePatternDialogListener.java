package triple.glotty.ui.activities;

import android.content.DialogInterface;

/*
* File: StorePatternDialogListener.java
* Purpose: Finish the activity when the positive button is pressed
* Owner: StorePatternActivity
* */
class StorePatternDialogListener implements DialogInterface.OnClickListener
{
	final StorePatternActivity activity;

	StorePatternDialogListener(StorePatternActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		switch(which)
		{
			// Only the positive button closes the activity. Any other button simply dismisses the
			// dialog.
			case DialogInterface.BUTTON_POSITIVE:
				activity.finish();
				break;
		}
	}
}
