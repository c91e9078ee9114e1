package triple.glotty.ui.fragments;

import android.support.v7.widget.SearchView;
import android.view.View;

import triple.glotty.R;
import triple.glotty.util.KeyboardHelper;

/**
 * Keeps the empty view and the list in step with the search. onQueryTextSubmit shows the filter
 * results, and onQueryTextChange restores the full list once the text is cleared.
 */
class SearchQueryListener implements SearchView.OnQueryTextListener {
	
	final PatternSearchFragment fragment;

	SearchQueryListener(PatternSearchFragment fragment) {
		this.fragment = fragment;
	}

    @Override public boolean onQueryTextSubmit(String query) {
		// Needs onResume to have run, since the filter and adapter are created there over the full
		// list.
		fragment.filteredPatterns = fragment.filter.search(query);

		if (fragment.filteredPatterns.size() > 0) {
			fragment.emptyView.setVisibility(View.GONE);
			fragment.listView.setVisibility(View.VISIBLE);
		} else {
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.emptyView.setText(fragment.getString(R.string.txt_error_no_results));
			fragment.listView.setVisibility(View.GONE);
		}
		fragment.adapter.setPatterns(fragment.filteredPatterns);
		KeyboardHelper.hideKeyboard(fragment.getActivity());

        // Returning false leaves further handling to the SearchView.
        return false;
    }
	
    @Override public boolean onQueryTextChange(String query) {
		// Non-empty text is ignored here; results change only through onQueryTextSubmit.
		if (query.isEmpty()) {
			if (fragment.patterns != null && fragment.patterns.size() > 0) {
				fragment.adapter.setPatterns(fragment.patterns);
				fragment.emptyView.setVisibility(View.GONE);
				fragment.listView.setVisibility(View.VISIBLE);
			} else {
				fragment.emptyView.setVisibility(View.VISIBLE);
				fragment.emptyView.setText(fragment.getString(R.string.txt_error_empty_search));
				fragment.listView.setVisibility(View.GONE);
			}
		}

        return false;
    }
	
}
