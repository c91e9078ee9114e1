/*
 * Plain data for one video: title, description, thumbnail address and video address.
 */
package triple.glotty.video;

public class VideoEntry {
	public String ThumbnailUrl;
	public String VideoDescription;
	public String VideoTitle;
	public String YoutubeURL;
}
