/*
 * Opens the details screen for a tapped pattern in the search list.
 */
package triple.glotty.ui.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;

import triple.glotty.bead.BeadsPattern;
import triple.glotty.ui.activities.PatternDetailsActivity;

class ItemClickListener implements AdapterView.OnItemClickListener {
	
	final PatternSearchFragment fragment;
    ItemClickListener(PatternSearchFragment fragment) {
    	this.fragment = fragment;
    }

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is looked up in the fragment's adapter field at tap time, so that field must be
        // set before the first tap; the pattern is passed to the next screen as a JSON string.
        if (position>=0) {
        	BeadsPattern pattern = (BeadsPattern) fragment.adapter.getItem(position);
    		Intent i = new Intent(fragment.getActivity(), PatternDetailsActivity.class);
    		// The pattern travels as new Gson().toJson(pattern) under this key, and the details screen
    		// must read the same key.
    		i.putExtra("Intent_Key_Beads_Pattern", new Gson().toJson(pattern));
    		fragment.startActivity(i);
        }
    }
}
