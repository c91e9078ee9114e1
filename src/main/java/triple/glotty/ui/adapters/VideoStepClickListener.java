/*
 * Opens the tutorial video at a chosen moment: the clicked step row's id picks a time offset,
 * which is appended to a fixed video address and sent as a view intent.
 */
package triple.glotty.ui.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import triple.glotty.R;
import triple.glotty.util.Logger;

class VideoStepClickListener implements View.OnClickListener {
	final VideosAdapter adapter;

	VideoStepClickListener(VideosAdapter parent) {
		adapter = parent;
	}

	@Override
	public void onClick(View v) {
		// Unmatched ids log an error and keep this default, so playback starts from the beginning.
		String time = "0m0s";

		switch (v.getId()) {
			case R.id.step_row_1:
				time = "0m0s";
				break;
			case R.id.step_row_2:
				time = "0m33s";
				break;
			case R.id.step_row_3:
				time = "2m4s";
				break;
			case R.id.step_row_4:
				time = "2m40s";
				break;
			case R.id.step_row_5:
				time = "3m1s";
				break;
			case R.id.step_row_6:
				time = "3m13s";
				break;
			case R.id.step_row_7:
				time = "3m35s";
				break;
			case R.id.step_row_8:
				time = "3m50s";
				break;
			case R.id.step_row_9:
				time = "4m9s";
				break;
			default:
				Logger.logError("VideosAdapter", "Unhandled step pressed");
				break;
		}

		String url = "http://www.youtube.com/watch?v=quiY-XwU524&t=" + time;
		// Started through the adapter's context; the system picks whichever app handles the
		// address.
		adapter.context2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
