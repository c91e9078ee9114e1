/*
 * Robolectric tests for the second action-bar tab of PatternListActivity. Each test starts from
 * the activity set up with that tab selected. It builds list rows straight from the adapter,
 * clicks a view inside a row, and checks the ACTION_VIEW intent the activity started. The tests
 * cover the row count and descriptions, the links behind the thumbnail and description of each
 * row, and the nine step rows of the first row, which open the tutorial at their own timestamps.
 */
package triple.glotty.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static triple.glotty.TestPatterns.idle;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import triple.glotty.R;
import triple.glotty.ui.activities.PatternListActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {

    private static final String TUTORIAL = "http://www.youtube.com/watch?v=quiY-XwU524&t=";

    private PatternListActivity list;
    private ListView videos;

    @Before
    public void openVideoTab() {
        list = Robolectric.buildActivity(PatternListActivity.class).setup().get();
        idle();
        // Tab index 1 is the second tab; the ListView is looked up only after this switch and the
        // idle that follows it.
        list.getSupportActionBar().selectTab(list.getSupportActionBar().getTabAt(1));
        idle();
        videos = (ListView) list.findViewById(R.id.listView);
    }

    private View row(int position) {
        // Asks the adapter for a fresh row with no view to recycle, so the tests do not depend on
        // which rows the ListView has laid out.
        return videos.getAdapter().getView(position, null, videos);
    }

    private Intent tap(View view) {
        view.performClick();
        // getNextStartedActivity takes the oldest started intent off Robolectric's queue, so each
        // tap reads the intent its own click started; if the click starts nothing, the result is
        // null and getAction throws.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started;
    }

    @Test
    public void listsEveryVideoWithItsDescription() {
        ListAdapter adapter = videos.getAdapter();
        // Exactly two rows: the first carries the tutorial video, the second the website link.
        assertEquals(2, adapter.getCount());
        assertEquals("How to lay, iron and finish a bead pattern, in nine steps.",
                ((TextView) row(0).findViewById(R.id.video_description)).getText().toString());
        assertEquals("More patterns and tips on the Bead Studio website.",
                ((TextView) row(1).findViewById(R.id.video_description)).getText().toString());
    }

    @Test
    public void thumbnailAndDescriptionOpenTheirOwnVideo() {
        // The first row's thumbnail opens the tutorial with no t= time, unlike its step rows
        // below.
        assertEquals("http://www.youtube.com/watch?v=quiY-XwU524",
                tap(row(0).findViewById(R.id.video_thumbnail)).getDataString());
        assertEquals("http://www.beadstudio.example",
                tap(row(1).findViewById(R.id.video_description)).getDataString());
        assertEquals("http://www.beadstudio.example",
                tap(row(1).findViewById(R.id.video_thumbnail)).getDataString());
    }

    @Test
    public void stepRowsOpenTheTutorialAtTheirTime() {
        // One inflated row serves all nine taps, so each step view is clicked in the same row
        // object.
        View row = row(0);
        int[] ids = {R.id.step_row_1, R.id.step_row_2, R.id.step_row_3, R.id.step_row_4, R.id.step_row_5,
                R.id.step_row_6, R.id.step_row_7, R.id.step_row_8, R.id.step_row_9};
        String[] times = {"0m0s", "0m33s", "2m4s", "2m40s", "3m1s", "3m13s", "3m35s", "3m50s", "4m9s"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(TUTORIAL + times[i], tap(row.findViewById(ids[i])).getDataString());
        }
    }
}
