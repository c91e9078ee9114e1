/*
 * Checks the launch hand-over on Robolectric's paused main looper: virtual time is advanced by
 * hand around the splash delay, then the pattern list is built from the intent the splash started
 * and its row labels are read.
 */
package triple.glotty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import triple.glotty.ui.activities.PatternListActivity;
import triple.glotty.ui.activities.SplashActivity;

/**
 * Starts the app from its launcher and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensPatternListWithBundledPatterns() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        // 2900 ms then 100 ms brackets the delay: no activity is started by 2.9 s, and the pattern
        // list is started by 3 s, with the splash finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(PatternListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        PatternListActivity list = Robolectric.buildActivity(PatternListActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView patterns = (ListView) list.findViewById(R.id.patternList);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < patterns.getAdapter().getCount(); i++) {
            // getView with a null convertView inflates a new row, so labels come from the adapter
            // even for rows the ListView has not laid out.
            TextView label = (TextView) patterns.getAdapter().getView(i, null, patterns).findViewById(R.id.pattern_label);
            names.add(label.getText().toString());
        }
        System.out.println("Screen: " + list.getSupportActionBar().getTabAt(0).getText() + " | "
                + list.getSupportActionBar().getTabAt(1).getText() + "; patterns: " + names);
        // With an empty app data directory the list holds the three bundled patterns in this
        // order.
        assertEquals("[Heart, Smiley, Stripes]", names.toString());
    }
}
