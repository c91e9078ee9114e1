/*
 * While a tile is held, hides the right panel and shows the left one, with the tile's position
 * written 1-based into the labels; releasing or cancelling the touch swaps the panels back.
 */
package triple.glotty.ui.activities;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import triple.glotty.util.GridUtils;

/*
* File: UsePatternTouchListener.java
* Purpose: Show the position of a tile in the panel indicators while it is pressed
* Callback for: View.OnTouchListener attached to tiles
* Owner: UsePatternActivity
* */
class UsePatternTouchListener implements View.OnTouchListener
{
	final UsePatternActivity activity;

	UsePatternTouchListener(UsePatternActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		boolean consumed = false;
		Point tag = GridUtils.getTagPosition((ImageView) v, activity.pattern.Width);
		int x = tag.y;
		int y = tag.x;

		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				activity.rightPanel.setVisibility(View.INVISIBLE);
				activity.leftPanel.setVisibility(View.VISIBLE);
				// Tag axes are swapped and shown 1-based: a tag point of (0, 2) puts 3 on the
				// right label and 1 on the left.
				activity.rightLabel.setText(Integer.toString(x + 1));
				activity.leftLabel.setText(Integer.toString(y + 1));
				consumed = true;
				break;
			case MotionEvent.ACTION_UP:
				activity.rightPanel.setVisibility(View.VISIBLE);
				activity.leftPanel.setVisibility(View.INVISIBLE);
				break;
			case MotionEvent.ACTION_CANCEL:
				activity.rightPanel.setVisibility(View.VISIBLE);
				activity.leftPanel.setVisibility(View.INVISIBLE);
				break;
		}
		// Only the down event returns true; up and cancel return false but still restore the
		// panels.
		return consumed;
	}
}
