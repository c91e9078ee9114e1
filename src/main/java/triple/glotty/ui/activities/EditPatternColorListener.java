package triple.glotty.ui.activities;

import yuku.ambilwarna.AmbilWarnaDialog;

/*
* File: EditPatternColorListener.java
* Purpose: Replace the current color with the one picked in the color dialog
* Owner: EditPatternActivity
* */
class EditPatternColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	final EditPatternActivity activity;

	EditPatternColorListener(EditPatternActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog)
	{
		// Nothing to do when the picker is cancelled
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color)
	{
		if(color != activity.currentColor) // Only if user selected new color
		{
			// Choosing the same color again never reaches applyColor, so an unchanged color
			// triggers no replacement.
			activity.applyColor(color);
		}
	}
}
