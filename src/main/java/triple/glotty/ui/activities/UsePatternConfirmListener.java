/*
 * On yes, marks the shown pattern editable, stamps this app's version on it if it already carries
 * one, adds it to the repository and then shows the save dialog; on no, closes the screen.
 */
package triple.glotty.ui.activities;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/*
* File: UsePatternConfirmListener.java
* Purpose: On yes, make the pattern editable, store it and show the save dialog;
* on no, close the activity
* Owner: UsePatternActivity
* */
class UsePatternConfirmListener implements DialogInterface.OnClickListener
{
	final UsePatternActivity activity;

	UsePatternConfirmListener(UsePatternActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		switch(which)
		{
			case DialogInterface.BUTTON_POSITIVE:
				activity.pattern.Editable = true;
				// Only a pattern that already has a version is restamped; a null or empty version
				// is left as it is.
				if(!TextUtils.isEmpty(activity.pattern.AppVersion))
				{
					PackageManager pm = activity.getPackageManager();
					PackageInfo pip = null;
					try
					{
						pip = pm.getPackageInfo(activity.getPackageName(), 0);
					}
					catch(PackageManager.NameNotFoundException e)
					{
						e.printStackTrace();
					}
					// If the package lookup fails or gives no version name, the literal text
					// "null" is stored instead.
					String version = "null";
					if(pip != null && pip.versionName != null)
					{
						version = pip.versionName;
					}
					activity.pattern.AppVersion = version;
				}
				activity.repository.addPattern(activity.pattern);
				activity.showSaveDialog();
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				activity.finish();
				break;
		}
	}
}
