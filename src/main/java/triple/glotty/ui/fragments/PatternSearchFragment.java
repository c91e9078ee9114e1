/*
 * Lists all saved bead patterns and lets the user narrow them with a search box in the options
 * menu. Each onResume reloads every pattern, builds a fresh PatternSearcher and adapter, and
 * switches between the list and an empty message. The package-visible fields are shared with
 * ItemClickListener and SearchQueryListener, which read the adapter, lists and views.
 */
package triple.glotty.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.LinkedList;

import triple.glotty.R;
import triple.glotty.bead.BeadsPattern;
import triple.glotty.data.LocalDataManager;
import triple.glotty.ui.adapters.PatternListAdapter;
import triple.glotty.util.ValnovikApplication;
import triple.glotty.util.PatternSearcher;

public class PatternSearchFragment extends Fragment {

	TextView emptyView;
    ListView listView;
    private View rootView;
    private SearchView searchView;

    /**
     * Built with the fragment itself, so each click reads whatever adapter the fragment holds at
     * that moment.
     */
    private final AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);
    
	private LocalDataManager patternStore;
	LinkedList<BeadsPattern> patterns;
	LinkedList<BeadsPattern> filteredPatterns;
	PatternSearcher filter;
	PatternListAdapter adapter;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_patterns, container, false);
        
        listView = (ListView) rootView.findViewById(R.id.patternList);
        emptyView = (TextView)rootView.findViewById(R.id.emptyView);
        listView.setOnItemClickListener(itemClickListener);

        this.rootView = rootView;
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	setHasOptionsMenu(true);
    	// Looks up the same ids again through the activity's view tree, replacing the references
    	// set in onCreateView.
    	listView = (ListView) getActivity().findViewById(R.id.patternList);
        emptyView = (TextView)getActivity().findViewById(R.id.emptyView);

    	// onResume reads patternStore right away, and the fragment lifecycle runs
    	// onActivityCreated before onResume, so it is set in time.
    	patternStore = ValnovikApplication.getInstance().getDataManager();
    	
        super.onActivityCreated(savedInstanceState);
    }

	@Override
    public void onResume() {
    	super.onResume();
    	
    	filteredPatterns = new LinkedList<BeadsPattern>();

    	patterns = new LinkedList<BeadsPattern>();
    	// The store's list replaces the one just created, and the searcher and the new adapter
    	// both get this same list, so each resume shows the full list again.
    	patterns = patternStore.getAllPatterns();
    	filter = new PatternSearcher(patterns);
    	
    	adapter = new PatternListAdapter(getActivity(), patterns);
        listView.setAdapter(adapter);
        
        if(patterns.size() == 0) {
        	emptyView.setVisibility(View.VISIBLE);
        	emptyView.setText(getString(R.string.txt_error_empty_search));
        	listView.setVisibility(View.GONE);
        } else {
        	emptyView.setVisibility(View.GONE);
        	listView.setVisibility(View.VISIBLE);
        	adapter.setPatterns(patterns);
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    	inflater.inflate(R.menu.search_menu, menu);
    	final MenuItem searchMenuItem = menu.findItem(R.id.action_search);
    	searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
    	// The search view is taken from the menu item's action view and set back on it, and the
    	// attached query listener is what filters the list on submit.
    	searchMenuItem.setActionView(searchView);
    	searchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

    	searchView.setOnQueryTextListener(new SearchQueryListener(this));
    	
        super.onCreateOptionsMenu(menu, inflater);
    }
}
