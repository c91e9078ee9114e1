package triple.glotty.ui.activities;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/*
* File: ConfigTextColorListener.java
* Purpose: Apply the color picked in the color dialog to the text
* and show the confirm button in place of the hint
* Owner: ConfigTextActivity
* */
class ConfigTextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	final ConfigTextActivity activity;

	ConfigTextColorListener(ConfigTextActivity activity)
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
		// The color is applied first, then the confirm button takes the hint's place, so the hint
		// stays until a color is chosen.
		activity.setTextColour(color);
		activity.okButton.setVisibility(View.VISIBLE);
		activity.hintLabel.setVisibility(View.GONE);
	}
}
