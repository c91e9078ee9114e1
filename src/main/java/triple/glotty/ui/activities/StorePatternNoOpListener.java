package triple.glotty.ui.activities;

import android.content.DialogInterface;

/*
* File: StorePatternNoOpListener.java
* Purpose: Empty function, the dialog just gets dismissed
* Owner: StorePatternActivity
* */
class StorePatternNoOpListener implements DialogInterface.OnClickListener
{
	final StorePatternActivity activity;

	StorePatternNoOpListener(StorePatternActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Empty on purpose: pressing a dialog button already dismisses the dialog.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}
}
