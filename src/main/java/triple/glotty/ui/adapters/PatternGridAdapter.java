/*
 * Shows a BeadsPattern as a grid of 35dp circular cells, one per bead. setPattern flattens the
 * pattern's rows into one colour array, which getCount and getView then read by position; until
 * setPattern is called the grid is empty. Each cell carries its index and colour as tags and
 * passes clicks to the listener given at construction.
 */
package triple.glotty.ui.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valraro.framework.core.util.DisplayUtils;

import triple.glotty.R;
import triple.glotty.bead.BeadsPattern;

public class PatternGridAdapter extends BaseAdapter
{
	private final View.OnClickListener clickListener;

	private int[] colours;
	private final Context context;

	public PatternGridAdapter(Context _context, View.OnClickListener listener)
	{
		this.context = _context;
		this.clickListener = listener;
	}

	@Override
	public int getCount()
	{
		return colours != null ? colours.length : 0;
	}

	@Override
	public Object getItem(int position)
	{
		// Cells have no item objects and are addressed by position alone.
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
		ImageView imageView = null;

		if (convertView == null)
		{
			imageView = new ImageView(this.context);
			// Only newly made views get size and scale type here; recycled views already have
			// them.
			imageView.setLayoutParams(new AbsListView.LayoutParams(
							DisplayUtils.dpToPx(context, 35.0F), DisplayUtils.dpToPx(context, 35.0F)));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		else
		{
			imageView = (ImageView) convertView;
		}

		// Each cell gets its own mutated bead_circle, recoloured to the cell's colour.
		final GradientDrawable circle = (GradientDrawable)context.getResources().getDrawable(R.drawable.bead_circle).mutate();
		circle.setColor(colours[position]);
		imageView.setImageDrawable(circle);

		imageView.setOnClickListener(this.clickListener);
		// The click listener reads the cell index and its colour back under these keys.
		imageView.setTag(R.string.position_tag_key, position);
		imageView.setTag(R.string.color_tag_key, colours[position]);

		imageView.forceLayout();
		imageView.postInvalidate();

		return imageView;
	}

	public void setPattern(BeadsPattern beadsPattern)
	{
		// Row-major flattening: with Width 3, the cell at row 1, column 2 lands at index 1*3+2 =
		// 5. The array is sized from Height*Width, not from PatternData, so the two must agree or
		// the copy overruns or leaves trailing zero cells.
		this.colours = new int[beadsPattern.Height * beadsPattern.Width];
		int counter = 0;
		for (int h = 0; h < beadsPattern.PatternData.length; ++h)
		{
			for (int w = 0; w < beadsPattern.PatternData[h].length; ++w)
			{
				this.colours[counter++] = beadsPattern.PatternData[h][w];
			}
		}

		this.notifyDataSetChanged();
	}
}
