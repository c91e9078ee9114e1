package triple.valnovik.ui.activities;

import android.support.v4.app.FragmentTransaction;

/*
* File: PatternListTabListener.java
* Purpose: Show the pager page of the selected tab
* Owner: PatternListActivity
* */
class PatternListTabListener implements android.support.v7.app.f
{
	final PatternListActivity activity;

	PatternListTabListener(PatternListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(android.support.v7.app.e tab, FragmentTransaction ft)
	{
		// The tab position is used directly as the pager index, so tab order and page order must
		// always match.
		activity.pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void b(android.support.v7.app.e tab, FragmentTransaction ft)
	{
	}

	@Override
	public void c(android.support.v7.app.e tab, FragmentTransaction ft)
	{
	}
}
