/*
 * Opens the details screen for the stored pattern when a dialog button is pressed, whichever
 * button it was, and then closes the store screen.
 */
package triple.glotty.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.Gson;

/*
* File: StorePatternOpenDetailsListener.java
* Purpose: Opens the pattern on PatternDetails Activity
* Owner: StorePatternActivity
* */
class StorePatternOpenDetailsListener implements DialogInterface.OnClickListener
{
	final StorePatternActivity activity;

	StorePatternOpenDetailsListener(StorePatternActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		Intent openDetails = new Intent(activity, PatternDetailsActivity.class);
		// The pattern travels as a JSON string under this key, so the details screen must read
		// this same key and parse it with Gson.
		openDetails.putExtra("Intent_Key_Beads_Pattern", new Gson().toJson(activity.pattern));
		openDetails.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		openDetails.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(openDetails);
		activity.finish();
	}
}
