package triple.glotty.ui.activities;

import android.content.DialogInterface;

/*
* File: EditPatternDialogListener.java
* Purpose: Open the store step on yes, close the activity on no
* Callback for: OnClickListener attached to a Yes/No dialog
* Owner: EditPatternActivity
* */
class EditPatternDialogListener implements DialogInterface.OnClickListener
{
	final EditPatternActivity activity;

	EditPatternDialogListener(EditPatternActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Yes goes on to the store step, no closes the activity, and any other button does
		// nothing.
		switch(which)
		{
			case DialogInterface.BUTTON_POSITIVE:
				activity.openStore();
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				activity.finish();
				break;
		}
	}
}
