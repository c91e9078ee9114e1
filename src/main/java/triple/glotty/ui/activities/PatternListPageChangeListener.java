/*
 * Keeps the action bar's selected tab in step with the pager when the user swipes to another page.
 */
package triple.glotty.ui.activities;

import android.support.v4.view.ViewPager;

/*
* File: PatternListPageChangeListener.java
* Purpose: Synchronize tabs and viewpager's addressing
* Owner: PatternListActivity
* */
class PatternListPageChangeListener extends ViewPager.SimpleOnPageChangeListener
{
	final PatternListActivity activity;

	PatternListPageChangeListener(PatternListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position)
	{
		// The page index is used directly as the tab index, so tabs must be added in page order.
		activity.getSupportActionBar().setSelectedNavigationItem(position);
	}
}
