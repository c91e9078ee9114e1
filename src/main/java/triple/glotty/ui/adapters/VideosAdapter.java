/*
 * Binds VideoEntry items to rows of the video list, using items and inflater from the base list
 * adapter. Each row shows the entry's description and thumbnail, both tagged with the entry and
 * wired to a video click listener, plus nine step rows that share one listener which tells them
 * apart by view id. Row views are recycled through a VideoRowHolder kept as the row's tag.
 */
package triple.glotty.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valraro.framework.core.ui.BaseListAdapter;

import java.util.ArrayList;

import triple.glotty.R;
import triple.glotty.video.VideoEntry;

public class VideosAdapter extends BaseListAdapter<VideoEntry> {
	/**
	 * Kept here so the click listeners can start activities through adapter.context2.
	 */
	final Context context2;

	/**
	 * One listener instance of each kind serves every row.
	 */
	private final View.OnClickListener stepClickListener = new VideoStepClickListener(this);
	private final View.OnClickListener videoClickListener = new VideoClickListener(this);

	@Override
	public VideoEntry getItem(int position) {
		// Returns the entry itself, so getItem and getVideo agree.
		return getVideo(position);
	}

	public VideosAdapter(Context pContext, ArrayList<VideoEntry> entries) {
		super(pContext, entries);
		this.context2 = pContext;
	}

	public VideoEntry getVideo(int position) {
		return this.items.get(position);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
		VideoRowHolder holder;
		if (pConvertView == null) {
			// Inflating against the parent without attaching lets the row take its layout params
			// from the list.
			pConvertView = this.inflater.inflate(R.layout.video_item, pParent, false);

			holder = new VideoRowHolder(this);
			holder.thumbnail = (ImageView) pConvertView.findViewById(R.id.video_thumbnail);
			holder.description = (TextView) pConvertView.findViewById(R.id.video_description);
			holder.stepRow1 = (LinearLayout) pConvertView.findViewById(R.id.step_row_1);
			holder.stepRow2 = (LinearLayout) pConvertView.findViewById(R.id.step_row_2);
			holder.stepRow3 = (LinearLayout) pConvertView.findViewById(R.id.step_row_3);
			holder.stepRow4 = (LinearLayout) pConvertView.findViewById(R.id.step_row_4);
			holder.stepRow5 = (LinearLayout) pConvertView.findViewById(R.id.step_row_5);
			holder.stepRow6 = (LinearLayout) pConvertView.findViewById(R.id.step_row_6);
			holder.stepRow7 = (LinearLayout) pConvertView.findViewById(R.id.step_row_7);
			holder.stepRow8 = (LinearLayout) pConvertView.findViewById(R.id.step_row_8);
			holder.stepRow9 = (LinearLayout) pConvertView.findViewById(R.id.step_row_9);
		}
		else {
			// Holds because every bind stores the holder as the tag at the end of getView.
			holder = (VideoRowHolder) pConvertView.getTag();
		}

		final VideoEntry video = this.items.get(pPosition);
		holder.description.setText(video.VideoDescription);
		holder.thumbnail.setTag(video);
		holder.description.setTag(video);

		// Set on every bind; since the instances are shared, a recycled row ends up with identical
		// listeners.
		holder.thumbnail.setOnClickListener(this.videoClickListener);
		holder.description.setOnClickListener(this.videoClickListener);

		holder.stepRow1.setOnClickListener(this.stepClickListener);
		holder.stepRow2.setOnClickListener(this.stepClickListener);
		holder.stepRow3.setOnClickListener(this.stepClickListener);
		holder.stepRow4.setOnClickListener(this.stepClickListener);
		holder.stepRow5.setOnClickListener(this.stepClickListener);
		holder.stepRow6.setOnClickListener(this.stepClickListener);
		holder.stepRow7.setOnClickListener(this.stepClickListener);
		holder.stepRow8.setOnClickListener(this.stepClickListener);
		holder.stepRow9.setOnClickListener(this.stepClickListener);

		pConvertView.setTag(holder);

		return pConvertView;
	}
}
