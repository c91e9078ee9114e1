package triple.glotty.ui.activities;

import android.content.DialogInterface;

/*
* File: StorePatternSaveDialogListener.java
* Purpose: Saves the pattern if the dialog positive button was pressed
* Owner: StorePatternActivity
* */
class StorePatternSaveDialogListener implements DialogInterface.OnClickListener
{
	final StorePatternActivity activity;

	StorePatternSaveDialogListener(StorePatternActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		switch(which)
		{
			// The pattern is saved only on the positive button. Any other button leaves it
			// unsaved.
			case DialogInterface.BUTTON_POSITIVE:
				activity.savePattern();
				break;
		}
	}
}
