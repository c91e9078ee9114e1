package triple.valnovik.ui.activities;

/*
* File: EditPatternColorListener.java
* Purpose: Replace the current color with the one picked in the color dialog
* Owner: EditPatternActivity
* */
class EditPatternColorListener implements yuku.ambilwarna.i
{
	final EditPatternActivity activity;

	EditPatternColorListener(EditPatternActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(yuku.ambilwarna.a dialog)
	{
		// Nothing to do when the picker is cancelled
	}

	@Override
	public void a(yuku.ambilwarna.a dialog, int color)
	{
		if(color != activity.currentColor) // Only if user selected new color
		{
			// Choosing the same color again never reaches replaceColor, so an unchanged color
			// triggers no replacement.
			activity.replaceColor(color);
		}
	}
}
