package triple.glotty.ui.activities;

import android.view.View;
import android.widget.ImageView;

/*
* File: EditPatternClickListener.java
* Purpose: Handle when a user taps over a tile in edit mode
* Owner: EditPatternActivity
* */
class EditPatternClickListener implements View.OnClickListener
{
	final EditPatternActivity activity;

	EditPatternClickListener(EditPatternActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// The view must be an ImageView, or this cast throws ClassCastException.
		ImageView iv = (ImageView) v;
		activity.pickColor(iv);
	}
}
