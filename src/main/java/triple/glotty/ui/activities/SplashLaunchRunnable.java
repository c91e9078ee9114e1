package triple.glotty.ui.activities;

import android.content.Intent;

/*
* File: SplashLaunchRunnable.java
* Purpose: Trigger the launch of the main pattern list
* Owner: SplashActivity
* */
class SplashLaunchRunnable implements Runnable
{
	final SplashActivity activity;

	SplashLaunchRunnable(SplashActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		Intent startList = new Intent(activity, PatternListActivity.class);
		// SINGLE_TOP reuses a list already on top, and finish removes the splash so back never
		// returns to it.
		startList.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(startList);
		activity.finish();
	}
}
