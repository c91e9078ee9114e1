/*
 * Click handler shared by the pattern list rows: it reads the BeadsPattern from the clicked view's
 * tag and starts either the new-pattern screen or the details screen for that pattern.
 */
package triple.glotty.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import triple.glotty.bead.BeadsPattern;
import triple.glotty.ui.activities.NewPatternActivity;
import triple.glotty.ui.activities.PatternDetailsActivity;

class PatternClickListener implements View.OnClickListener {
	final PatternListAdapter adapter;

	PatternClickListener(PatternListAdapter a) {
		adapter = a;
	}

	@Override
	public void onClick(View v) {
		final BeadsPattern pt = (BeadsPattern) v.getTag();

		// no pattern attached: open the new pattern activity
		if (pt == null) {
			Intent intent = new Intent(adapter.context, NewPatternActivity.class);
			adapter.context.startActivity(intent);
		}
		else {  // launch detail activity
			Intent details = new Intent(adapter.context, PatternDetailsActivity.class);

			// bundle pattern object here
			Gson gson = new Gson();
			// The pattern travels as a Gson JSON string under this key, so the receiving activity
			// must read the same key and parse it back into an object.
			details.putExtra("Intent_Key_Beads_Pattern", gson.toJson(pt));

			adapter.context.startActivity(details);
		}
	}
}
