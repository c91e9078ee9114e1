package triple.glotty.ui.activities;

import android.content.DialogInterface;

/*
* File: ConfigTextDialogListener.java
* Purpose: Empty function, the dialog just gets dismissed
* Owner: ConfigTextActivity
* */
class ConfigTextDialogListener implements DialogInterface.OnClickListener
{
	final ConfigTextActivity activity;

	ConfigTextDialogListener(ConfigTextActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Left empty on purpose: the dialog dismisses itself when any of its buttons is pressed.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}
}
