/*
 * Turns a tab tap into a page change by moving the pager to the tab's index; unselecting or
 * reselecting a tab does nothing.
 */
package triple.glotty.ui.activities;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;

/*
* File: PatternListTabListener.java
* Purpose: Show the pager page of the selected tab
* Owner: PatternListActivity
* */
class PatternListTabListener implements ActionBar.TabListener
{
	final PatternListActivity activity;

	PatternListTabListener(PatternListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft)
	{
		// The fragment transaction is left unused; the pager alone changes the visible page.
		activity.pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft)
	{
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft)
	{
	}
}
