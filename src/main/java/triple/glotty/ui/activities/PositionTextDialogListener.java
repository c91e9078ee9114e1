package triple.glotty.ui.activities;

import android.content.DialogInterface;

/*
* File: PositionTextDialogListener.java
* Purpose: Handle applying or discarding an overlay
* Callback for: OnClickListener attached to the yes-no dialog
* Owner: PositionTextActivity
* */
class PositionTextDialogListener implements DialogInterface.OnClickListener
{
	final PositionTextActivity activity;

	PositionTextDialogListener(PositionTextActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		switch(which)
		{
			// Yes applies the overlay and no closes the activity. Other buttons do nothing.
			case DialogInterface.BUTTON_POSITIVE:
				activity.applyOverlay();
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				activity.finish();
				break;
		}
	}
}
