/*
 * Tests what runs before the first real screen: the application wiring up the data manager and
 * crash reporting, the splash screen's thumbnail and name upkeep on stored patterns, and how
 * LocalDataManager upgrades a store written by older app versions. Patterns are seeded through
 * TestPatterns, then the splash activity or the manager is run, and the files and the re-read list
 * are checked.
 */
package triple.glotty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static triple.glotty.TestPatterns.context;
import static triple.glotty.TestPatterns.filled;
import static triple.glotty.TestPatterns.store;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.Gson;
import com.valraro.framework.core.util.DisplayUtils;

import triple.glotty.bead.BeadsPattern;
import triple.glotty.data.LocalDataManager;
import triple.glotty.ui.activities.SplashActivity;
import triple.glotty.util.ValnovikApplication;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    private static List<String> names(List<BeadsPattern> patterns) {
        List<String> names = new ArrayList<>();
        for (BeadsPattern p : patterns) {
            names.add(p.PatternName);
        }
        return names;
    }

    @Test
    public void applicationMakesTheDataManagerAndStartsCrashReports() {
        ValnovikApplication app = ValnovikApplication.getInstance();
        assertSame(context(), app);
        // The application returns the LocalDataManager singleton itself, not another instance.
        assertSame(LocalDataManager.getInstance(), app.getDataManager());
        assertEquals("https://reports.example/crash/android/v2/", ACRA.getConfig().formUri());
        ACRA.getErrorReporter();
    }

    @Test
    public void splashWritesMissingThumbnailsOnly() throws Exception {
        store(filled("Sun", 6, 4, 0xffffeb3b), filled("Moon", 5, 5, 0xff9e9e9e));
        // Moon.jpeg is filled with text beforehand; finding the same text afterwards shows the
        // splash screen does not rewrite a thumbnail that already exists.
        File moon = context().getFileStreamPath("Moon.jpeg");
        try (FileOutputStream out = new FileOutputStream(moon)) {
            out.write("kept".getBytes());
        }

        Robolectric.buildActivity(SplashActivity.class).setup();

        File sun = context().getFileStreamPath("Sun.jpeg");
        assertTrue(sun.length() > 0);
        // The thumbnail is dpToPx(14) + 1 pixels per column, so Sun's 6 columns give 6 × 15 = 90
        // pixels at a density of 1.
        assertEquals(6 * (DisplayUtils.dpToPx(context(), 14) + 1), BitmapFactory.decodeFile(sun.getPath()).getWidth());
        assertEquals("kept", new String(Files.readAllBytes(moon.toPath())));
    }

    @Test
    public void splashRepairsNamesWithSlashOrQuote() {
        // Slashes and double quotes in names become '-', and the thumbnail is then written under
        // the repaired name.
        store(filled("Day/Night", 4, 4, 0xff000000), filled("Say \"hi\"", 4, 4, 0xffffffff), filled("Plain", 4, 4, 0xff00ff00));

        Robolectric.buildActivity(SplashActivity.class).setup();

        List<String> stored = names(LocalDataManager.getInstance().getMyPatterns());
        // The count shows the repair neither drops nor duplicates a pattern; containsAll ignores
        // order.
        assertEquals(3, stored.size());
        assertTrue(stored.containsAll(Arrays.asList("Day-Night", "Say -hi-", "Plain")));
        assertTrue(context().getFileStreamPath("Day-Night.jpeg").exists());
    }

    /**
     * Writes two non-editable 4×4 patterns stamped with the given version straight to the store
     * file, then reads them back through the manager so its upgrade for that version runs.
     */
    private static List<BeadsPattern> readAfterStoring(String version) {
        BeadsPattern first = filled("Old one", 4, 4, 0xff000000);
        BeadsPattern second = filled("Old two", 4, 4, 0xffffffff);
        for (BeadsPattern p : new BeadsPattern[] {first, second}) {
            p.AppVersion = version;
            p.Editable = false;
        }
        // writeStore, unlike store(), leaves StaticPatternsLoaded unset, so appending the bundled
        // patterns depends on the version branch alone.
        TestPatterns.writeStore(new Gson().toJson(new LinkedList<>(Arrays.asList(first, second))));
        return LocalDataManager.getInstance().getMyPatterns();
    }

    @Test
    public void version10PatternsAreFollowedByTheBundledOnesAndRestamped() {
        List<BeadsPattern> read = readAfterStoring("1.0");
        // A 1.0 store gets the three bundled patterns after its own, every pattern is restamped
        // 1.2 and made editable, and the flag is set.
        assertEquals("[Old one, Old two, Heart, Smiley, Stripes]", names(read).toString());
        for (BeadsPattern p : read) {
            assertEquals("1.2", p.AppVersion);
            assertTrue(p.Editable);
        }
        assertTrue(LocalDataManager.getInstance().getPreference("StaticPatternsLoaded"));
    }

    @Test
    public void version11PatternsAreRestampedOnly() {
        // A suffix after 1.1 still takes the 1.1 branch, which restamps the version but leaves
        // Editable false, appends nothing and leaves the flag unset.
        List<BeadsPattern> read = readAfterStoring("1.1-debug");
        assertEquals("[Old one, Old two]", names(read).toString());
        for (BeadsPattern p : read) {
            assertEquals("1.2", p.AppVersion);
            assertFalse(p.Editable);
        }
        assertFalse(LocalDataManager.getInstance().getPreference("StaticPatternsLoaded"));
    }

    @Test
    public void version12PatternsStayAsTheyAre() {
        // A 1.2 store comes back unchanged, Editable false included.
        List<BeadsPattern> read = readAfterStoring("1.2");
        assertEquals("[Old one, Old two]", names(read).toString());
        assertFalse(read.get(0).Editable);
        assertEquals("1.2", read.get(1).AppVersion);
    }
}
