package triple.glotty.ui.activities;

import android.view.View;
import android.widget.ImageView;

/*
* File: EditPatternToolClickListener.java
* Purpose: Tap events on tiles, handled by the selected edit mode
* Owner: EditPatternActivity
* */
class EditPatternToolClickListener implements View.OnClickListener
{
	final EditPatternActivity activity;

	EditPatternToolClickListener(EditPatternActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		ImageView tile = (ImageView) v;
		// Tools by editMode: 1 pen, 2 bucket, 3 pick, 4 selection start, 5 selection end, 6
		// paste. Other values ignore the tap.
		switch(activity.editMode)
		{
			case 1:
				activity.paintCell(tile);
				break;
			case 2:
				activity.floodFill(tile);
				break;
			case 3:
				activity.pickColor(tile);
				break;
			case 4:
				activity.setSelectionStart(tile);
				break;
			case 5:
				activity.setSelectionEnd(tile);
				break;
			case 6:
				activity.pastePattern(tile);
				break;
			default:
				break;
		}
	}
}
