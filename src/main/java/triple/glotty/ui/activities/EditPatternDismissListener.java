package triple.glotty.ui.activities;

import android.content.DialogInterface;

/*
* File: EditPatternDismissListener.java
* Purpose: Empty function to dismiss a dialog in EditPatternActivity
* Owner: EditPatternActivity
* */
class EditPatternDismissListener implements DialogInterface.OnClickListener
{
	final EditPatternActivity activity;

	EditPatternDismissListener(EditPatternActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Left empty on purpose, because pressing a dialog button already dismisses the dialog.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{

	}
}
