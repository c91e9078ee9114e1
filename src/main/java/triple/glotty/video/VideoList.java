/*
 * Holds a list of VideoEntry items in one public field.
 */
package triple.glotty.video;

import java.util.ArrayList;

public class VideoList {
	public ArrayList<VideoEntry> video_list;
}
