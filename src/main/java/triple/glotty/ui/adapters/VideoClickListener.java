/*
 * Handles taps on a video view by reading the VideoEntry from the view's tag and starting an
 * ACTION_VIEW intent for its YoutubeURL through the adapter's context2.
 */
package triple.glotty.ui.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import triple.glotty.video.VideoEntry;

class VideoClickListener implements View.OnClickListener {
	final VideosAdapter adapter;

	VideoClickListener(VideosAdapter parent) {
		adapter = parent;
	}

	@Override
	public void onClick(View v) {
		// The adapter tags the thumbnail and description with their entry on every bind.
		VideoEntry video = (VideoEntry) v.getTag();
		adapter.context2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.YoutubeURL)));
	}
}
