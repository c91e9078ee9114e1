/*
 * Supplies the two pages of a tabbed pager: a pattern search page at index 0 and a video list page
 * at index 1.
 */
package triple.glotty.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import triple.glotty.ui.fragments.PatternSearchFragment;
import triple.glotty.ui.fragments.VideoListFragment;
import triple.glotty.util.Logger;

public class TabsPagerAdapter extends FragmentPagerAdapter {
	public TabsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		Fragment fragment;

		// getCount limits the pager to indices 0 and 1; any other index is logged and yields null.
		switch (index) {
			case 0: {
				fragment = new PatternSearchFragment();
				break;
			}
			case 1: {
				fragment = new VideoListFragment();
				break;
			}
			default: {
				Logger.logError("TabsPagerAdapter", "unknown tab index: " + index);
				fragment = null;
				break;
			}
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return 2;
	}
}
