/*
 * Shows a list of video entries read from a bundled JSON resource. The file is parsed only when no
 * videos are held yet, while a new adapter is set on every resume.
 */
package triple.glotty.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import triple.glotty.R;
import triple.glotty.ui.adapters.VideosAdapter;
import triple.glotty.video.VideoEntry;
import triple.glotty.video.VideoList;

public class VideoListFragment extends Fragment {

	private ListView listView;
	private VideosAdapter adapter;
	private ArrayList<VideoEntry> videos;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_watch_videos, container, false);
        bindListView(rootView);
        return rootView;
    }

    private void bindListView(View rootView) {
		listView = (ListView)rootView.findViewById(R.id.listView);
	}

	@Override public void onResume() {
		super.onResume();

		// An empty list counts as not loaded, so a resource with no entries is read again on each
		// resume.
		if (videos == null || videos.size() == 0) {
			videos = new ArrayList<VideoEntry>();

			Gson gson = new Gson();
			InputStream stream = getActivity().getResources().openRawResource(R.raw.videos);
			// The whole resource is read through Gson into a VideoList, and its video_list field
			// becomes the shown list.
			VideoList videoList = gson.fromJson(new InputStreamReader(stream), VideoList.class);
			try {
				// The stream is closed after fromJson returns; a failed close is printed and
				// otherwise ignored.
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			videos = videoList.video_list;
		}

		// A fresh adapter on each resume binds the list to the videos currently held.
		adapter = new VideosAdapter(getActivity(), videos);
		listView.setAdapter(adapter);
	}
}
