/*
 * Caches a video row's thumbnail, description and nine step rows so recycled rows skip repeated
 * view lookups.
 */
package triple.glotty.ui.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class VideoRowHolder {
	final VideosAdapter adapter;

	ImageView thumbnail;
	TextView description;
	LinearLayout stepRow1, stepRow2, stepRow3, stepRow4, stepRow5, stepRow6, stepRow7, stepRow8, stepRow9;

	VideoRowHolder(VideosAdapter parent) {
		adapter = parent;
	}
}
