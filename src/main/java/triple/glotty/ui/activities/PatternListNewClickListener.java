package triple.glotty.ui.activities;

import android.content.Intent;
import android.view.View;

/*
* File: PatternListNewClickListener.java
* Purpose: Open NewPatternActivity to start drawing a new pattern
* Owner: PatternListActivity
* */
class PatternListNewClickListener implements View.OnClickListener
{
	final PatternListActivity activity;

	PatternListNewClickListener(PatternListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent drawPattern = new Intent(activity, NewPatternActivity.class);
		// No extras are passed, and this activity is not finished, so the list remains underneath
		// the new screen.
		activity.startActivity(drawPattern);
	}
}
