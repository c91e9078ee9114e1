/*
 * Lists saved patterns, each row showing the pattern's name and a PatternView drawing inside a
 * horizontal scroll view. Rows are recycled through a PatternViewHolder kept as the row's tag; the
 * label, drawing and scroll view each carry the row's BeadsPattern as their tag and share one
 * PatternClickListener, which reads that tag to pick the screen to open.
 */
package triple.glotty.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import java.util.LinkedList;

import triple.glotty.R;
import triple.glotty.bead.BeadsPattern;
import triple.glotty.ui.elements.PatternView;

public class PatternListAdapter extends ArrayAdapter<BeadsPattern> {
	private LinkedList<BeadsPattern> patterns;
	final Context context;
	/**
	 * Created once per adapter and shared by every row's clickable views.
	 */
	private final View.OnClickListener clickListener = new PatternClickListener(this);

	public PatternListAdapter(Context context, LinkedList<BeadsPattern> data) {
		super(context, R.layout.pattern_item, data);
		this.patterns = data;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Counts the list last given to the constructor or to setPatterns.
		return this.patterns.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final LayoutInflater inflater = (LayoutInflater)context.getSystemService(
			Context.LAYOUT_INFLATER_SERVICE);

		PatternViewHolder holder;
		// Listeners and visibility are set only when a row is first inflated; recycled rows keep
		// them.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.pattern_item, null);

			holder = new PatternViewHolder(this);
			holder.labelView = (TextView) convertView.findViewById(R.id.pattern_label);
			holder.patternView = (PatternView) convertView.findViewById(R.id.pattern_shape);
			holder.scrollView = (HorizontalScrollView) convertView.findViewById(R.id.bead_scroll_view);

			holder.patternView.setOnClickListener(clickListener);
			holder.scrollView.setOnClickListener(clickListener);
			holder.labelView.setOnClickListener(clickListener);

			holder.patternView.setVisibility(View.VISIBLE);
			holder.scrollView.setVisibility(View.VISIBLE);
		} else {
			holder = (PatternViewHolder) convertView.getTag();
		}

		final BeadsPattern pattern = this.patterns.get(position);
		// A null or empty name shows the new pattern placeholder text instead.
		if (!TextUtils.isEmpty(pattern.PatternName)) {
			holder.labelView.setText(pattern.PatternName);
		}
		else {
			holder.labelView.setText(context.getResources().getString(R.string.new_pattern));
		}

		holder.patternView.setAllowCache(true);
		holder.patternView.setPattern(pattern);

		// Retagged on every bind so a recycled row's click opens the pattern now shown, not the
		// one it held before.
		holder.patternView.setTag(pattern);
		holder.labelView.setTag(pattern);
		holder.scrollView.setTag(pattern);
		
		convertView.setTag(holder);
		convertView.setTag(R.id.position, position);

		return convertView;
	}

	public void setPatterns(LinkedList<BeadsPattern> data) {
		this.patterns = data;
		this.notifyDataSetChanged();
	}
}
