/*
 * Caches the three child views of one pattern list row so recycled rows skip repeated findViewById
 * lookups.
 */
package triple.glotty.ui.adapters;

import android.widget.HorizontalScrollView;
import android.widget.TextView;

import triple.glotty.ui.elements.PatternView;

class PatternViewHolder {
	final PatternListAdapter adapter;
	
	TextView labelView;
	PatternView patternView;
	HorizontalScrollView scrollView;
	
	PatternViewHolder(PatternListAdapter a) {
		adapter = a;
	}
}
