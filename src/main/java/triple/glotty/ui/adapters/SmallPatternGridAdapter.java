/*
 * Smaller, touch-driven variant of the pattern grid: setPattern flattens a BeadsPattern into one
 * colour array and getView draws each entry as a 30dp recoloured circle. Cells carry their index
 * and colour as tags and pass touches to the listener given at construction. Binding the last cell
 * sends message 1 to the supplied Handler.
 */
package triple.glotty.ui.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valraro.framework.core.util.DisplayUtils;

import triple.glotty.R;
import triple.glotty.bead.BeadsPattern;

public class SmallPatternGridAdapter extends BaseAdapter
{
	private final Handler handler;
	private final View.OnTouchListener touchListener;

	private int[] colours;
	private final Context context;

	public SmallPatternGridAdapter(Context _context, Handler pHandler, View.OnTouchListener listener)
	{
		this.context = _context;
		this.handler = pHandler;
		this.touchListener = listener;
	}

	/**
	 * Sets and processes the provided 2D bead pattern data to a 1D array.
	 *
	 * @param beadsPattern the bead pattern data
	 */
	public void setPattern(BeadsPattern beadsPattern) {
		// Sized from Height*Width, so PatternData must hold exactly that many cells; for a 2x3
		// pattern, row 1 column 2 maps to index 5.
		this.colours = new int[beadsPattern.Height * beadsPattern.Width];

		int counter = 0;
		for (int h = 0; h < beadsPattern.PatternData.length; ++h)
			for (int w = 0; w < beadsPattern.PatternData[h].length; ++w)
				this.colours[counter++] = beadsPattern.PatternData[h][w];

		this.notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		// Zero until setPattern has run.
		return colours != null ? colours.length : 0;
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView imageView;

		if (convertView == null)
		{
			imageView = new ImageView(this.context);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
							DisplayUtils.dpToPx(context, 30.0F), DisplayUtils.dpToPx(context, 30.0F)));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		else
		{
			imageView = (ImageView) convertView;
		}

		// mutate gives this cell its own drawable state, so setting its colour does not recolour
		// other circles loaded from the same resource.
		final GradientDrawable circle = (GradientDrawable)context.getResources().getDrawable(R.drawable.bead_circle).mutate();
		circle.setColor(colours[position]);
		imageView.setImageDrawable(circle);

		imageView.setOnTouchListener(this.touchListener);
		// The touch listener reads the cell index back under the position key.
		imageView.setTag(R.string.position_tag_key, position);
		imageView.setTag(R.string.color_tag_key, colours[position]);

		imageView.forceLayout();

		// signal that the last bead has been laid out
		if (position == colours.length - 1) {
			this.handler.sendEmptyMessage(1);
		}

		return imageView;
	}
}
