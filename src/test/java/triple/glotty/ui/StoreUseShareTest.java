/*
 * Robolectric tests that drive the store, use and pattern-details screens through their views,
 * menu items and dialogs. They check what was saved by reading the stored pattern list from the
 * LocalDataManager singleton. Each helper puts a pattern into the launch intent with withPattern
 * and, except in the restored-screen test, reads the stored list before building the activity.
 * Dialog text is read with dialogMessage and buttons are pressed with clickDialog, so each dialog
 * step follows the click that opened it. Stored patterns and stray files carry over between steps
 * within a test, which is why some tests build the same pattern more than once.
 */
package triple.glotty.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static triple.glotty.TestPatterns.clickDialog;
import static triple.glotty.TestPatterns.context;
import static triple.glotty.TestPatterns.dialogMessage;
import static triple.glotty.TestPatterns.filled;
import static triple.glotty.TestPatterns.idle;
import static triple.glotty.TestPatterns.pattern;
import static triple.glotty.TestPatterns.patternOf;
import static triple.glotty.TestPatterns.store;
import static triple.glotty.TestPatterns.withPattern;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import com.valraro.framework.core.util.DisplayUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;

import triple.glotty.R;
import triple.glotty.bead.BeadsPattern;
import triple.glotty.data.LocalDataManager;
import triple.glotty.ui.activities.PatternDetailsActivity;
import triple.glotty.ui.activities.StorePatternActivity;
import triple.glotty.ui.activities.UsePatternActivity;
import triple.glotty.ui.elements.BeadCountView;

@RunWith(RobolectricTestRunner.class)
public class StoreUseShareTest {

    /**
     * Two opaque colours that differ, so per-colour bead counts and grid cell colours can be told
     * apart.
     */
    private static final int RED = 0xffff0000, BLUE = 0xff0000ff;

    /**
     * Assertions read through this singleton, so a save made by a screen shows up in the next
     * getMyPatterns call.
     */
    private static LocalDataManager data() {
        return LocalDataManager.getInstance();
    }

    /**
     * Casts the view to TextView, so the id must name a text view or the cast throws.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The stored list is read before the screen starts, so the duplicate check and ordering work
     * on a loaded list.
     */
    private StorePatternActivity storeScreen(BeadsPattern pattern) {
        data().getMyPatterns();
        return Robolectric.buildActivity(StorePatternActivity.class, withPattern(StorePatternActivity.class, pattern))
                .setup().get();
    }

    /**
     * Sets both fields and presses save, leaving any validation, duplicate or success dialog open
     * for the caller to read or answer.
     */
    private static void fill(StorePatternActivity screen, String name, String description) {
        ((EditText) screen.findViewById(R.id.activity_store_pattern_name)).setText(name);
        ((EditText) screen.findViewById(R.id.activity_store_pattern_description)).setText(description);
        screen.findViewById(R.id.activity_store_pattern_save).performClick();
    }

    @Test
    public void storeShowsSizeAndCountsPerColour() {
        // One row of RED, RED, BLUE gives width 3, height 1 and two colour rows, red counted twice
        // and blue once, in that order.
        StorePatternActivity screen = storeScreen(pattern("New", "", new int[][] {{RED, RED, BLUE}}));
        assertEquals(screen.getString(R.string.width) + " 3", text(screen, R.id.activity_store_pattern_width));
        assertEquals(screen.getString(R.string.height) + " 1", text(screen, R.id.activity_store_pattern_height));
        LinearLayout counts = (LinearLayout) screen.findViewById(R.id.activity_store_pattern_linear_layout);
        assertEquals(2, counts.getChildCount());
        String[] expected = {"x 2", "x 1"};
        for (int i = 0; i < 2; i++) {
            BeadCountView count = (BeadCountView) counts.getChildAt(i);
            // Each count view is drawn onto a small bitmap before its label is read, so the check
            // runs after a draw pass.
            count.draw(new Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)));
            assertEquals(expected[i], ((TextView) count.findViewById(R.id.beadCount)).getText().toString());
        }
    }

    @Test
    public void storeNeedsANameAndADescription() {
        StorePatternActivity screen = storeScreen(filled("New", 4, 4, RED));
        // An empty name is reported first, then an empty description, and neither attempt adds
        // anything to the stored list.
        fill(screen, "", "about");
        assertEquals(screen.getString(R.string.no_name), dialogMessage());
        fill(screen, "Named", "");
        assertEquals(screen.getString(R.string.no_description), dialogMessage());
        assertEquals(0, data().getMyPatterns().size());
    }

    @Test
    public void aNewNameIsStoredFirstAndOpensItsDetails() throws Exception {
        // The stored "Older" pattern and a stale "Fresh.jpeg" file are set up first, so the test
        // can check both list order and file cleanup.
        store(filled("Older", 4, 4, BLUE));
        assertTrue(context().getFileStreamPath("Fresh.jpeg").createNewFile());
        StorePatternActivity screen = storeScreen(filled("", 4, 4, RED));
        fill(screen, "Fresh", "just made");

        // The new pattern is at index 0 and the older one is pushed to index 1, and saving removed
        // the stale file with the same name.
        List<BeadsPattern> stored = data().getMyPatterns();
        assertEquals("Fresh", stored.get(0).PatternName);
        assertEquals("just made", stored.get(0).PatternDescription);
        assertEquals("Older", stored.get(1).PatternName);
        assertFalse(context().getFileStreamPath("Fresh.jpeg").exists());

        // Confirming the success dialog opens the details screen with the saved pattern and
        // finishes the store screen.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(PatternDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Fresh", patternOf(details).PatternName);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anExistingNameIsOverwrittenOnlyWhenConfirmed() {
        // A 5-wide copy of "Same" meets the stored 4-wide one. Declining keeps width 4. Confirming
        // replaces it in place of an added copy, so the count stays 2 with the new version first.
        store(filled("Same", 4, 4, BLUE), filled("Other", 4, 4, BLUE));
        StorePatternActivity screen = storeScreen(filled("Same", 5, 5, RED));
        fill(screen, "Same", "again");
        assertEquals(screen.getString(R.string.save_warn_duplicate), dialogMessage());
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(4, data().getMyPatterns().get(0).Width);

        fill(screen, "Same", "again");
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        List<BeadsPattern> stored = data().getMyPatterns();
        assertEquals(2, stored.size());
        assertEquals("Same", stored.get(0).PatternName);
        assertEquals(5, stored.get(0).Width);
    }

    @Test
    public void upAsksBeforeLeavingTheStoreStep() {
        StorePatternActivity screen = storeScreen(filled("New", 4, 4, RED));
        // Up is sent as the home menu item. Declining the discard question keeps the screen open,
        // and only accepting finishes it.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(screen.getString(R.string.save_discard_changes), dialogMessage());
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }

    /**
     * Stores the pattern and a second one, reads the list, starts the screen and runs pending
     * looper work so layout and posted updates are done. It returns the controller so a test can
     * recreate the activity.
     */
    private ActivityController<UsePatternActivity> using(BeadsPattern pattern) {
        store(pattern, filled("Other", 4, 4, BLUE));
        data().getMyPatterns();
        ActivityController<UsePatternActivity> using = Robolectric.buildActivity(UsePatternActivity.class,
                withPattern(UsePatternActivity.class, pattern)).setup();
        idle();
        return using;
    }

    private UsePatternActivity useScreen(BeadsPattern pattern) {
        return using(pattern).get();
    }

    @Test
    public void useShowsTheGridAndMovesTheColumnWithinTheWidth() {
        // Cells are laid out row by row, three per row. Child 3 is row 1 column 0 (BLUE) and child
        // 5 is row 1 column 2 (RED).
        UsePatternActivity screen = useScreen(pattern("Pair", "", new int[][] {{RED, BLUE, RED}, {BLUE, BLUE, RED}}));
        GridView grid = (GridView) screen.findViewById(R.id.activity_use_pattern_grid);
        assertEquals(BLUE, ((GradientDrawable) ((ImageView) grid.getChildAt(3)).getDrawable()).getColor().getDefaultColor());
        assertEquals(RED, ((GradientDrawable) ((ImageView) grid.getChildAt(5)).getDrawable()).getColor().getDefaultColor());
        View next = screen.findViewById(R.id.activity_use_pattern_next);
        View previous = screen.findViewById(R.id.activity_use_pattern_previous);
        // The column label starts at 1 with previous hidden. Three next clicks on a width of 3
        // would pass the last column, but the label stops at 3 and next is hidden.
        assertEquals("1", text(screen, R.id.activity_use_pattern_column_info));
        assertEquals(View.INVISIBLE, previous.getVisibility());

        next.performClick();
        next.performClick();
        next.performClick();
        assertEquals("3", text(screen, R.id.activity_use_pattern_column_info));
        assertEquals(View.INVISIBLE, next.getVisibility());
        previous.performClick();
        assertEquals("2", text(screen, R.id.activity_use_pattern_column_info));
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, previous.getVisibility());
    }

    @Test
    public void useLaysOutTheGridAndTracksTheCurrentColumn() {
        // With a 4-wide, 5-high fill, neighbours are 35 dp apart, child 4 starts the second row
        // under child 0, and the row pitch equals the cell height.
        UsePatternActivity screen = useScreen(filled("Grid", 4, 5, RED));
        GridView grid = (GridView) screen.findViewById(R.id.activity_use_pattern_grid);
        View first = grid.getChildAt(0), second = grid.getChildAt(1);
        assertEquals(DisplayUtils.dpToPx(screen, 35), second.getLeft() - first.getLeft());
        assertEquals(first.getLeft(), grid.getChildAt(4).getLeft());
        assertTrue(first.getHeight() > 0);
        assertEquals(first.getHeight(), grid.getChildAt(4).getTop() - first.getTop());

        // After one next click and a looper run, the tracker covers the second column. Its left
        // edge lies in (first.left, second.left], and its right edge reaches second's right but
        // stays short of the third column's right.
        screen.findViewById(R.id.activity_use_pattern_next).performClick();
        idle();
        View tracker = screen.findViewById(R.id.activity_use_pattern_tracker);
        assertTrue(tracker.getX() <= second.getLeft() && tracker.getX() > first.getLeft());
        assertTrue(tracker.getX() + tracker.getWidth() >= second.getRight());
        assertTrue(tracker.getX() + tracker.getWidth() < grid.getChildAt(2).getRight());
    }

    @Test
    public void pressingABeadShowsItsRowAndColumnUntilRelease() {
        // In a 4-wide grid, child 6 is zero-based row 1, column 2. Pressing it shows the left
        // panel with 3 and the right-type text with 2, and releasing swaps the panels back.
        UsePatternActivity screen = useScreen(filled("Wide", 4, 3, RED));
        View bead = ((GridView) screen.findViewById(R.id.activity_use_pattern_grid)).getChildAt(6);
        // The arguments are down time, event time, action, x, y and meta state. Only the action
        // matters to these checks.
        bead.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_use_pattern_left_panel).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.activity_use_pattern_right_panel).getVisibility());
        assertEquals("2", text(screen, R.id.activity_use_pattern_right_type));
        assertEquals("3", text(screen, R.id.activity_use_pattern_left_label));
        bead.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.activity_use_pattern_left_panel).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_use_pattern_right_panel).getVisibility());
    }

    @Test
    public void leavingAfterMovingAsksToSaveTheColumn() {
        // Leaving without moving finishes at once. After one move, back asks first, and declining
        // finishes while the stored column stays 0.
        UsePatternActivity screen = useScreen(filled("Track", 5, 2, RED));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        screen = useScreen(filled("Track", 5, 2, RED));
        screen.findViewById(R.id.activity_use_pattern_next).performClick();
        screen.onBackPressed();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(screen.isFinishing());
        assertEquals(0, data().getMyPatterns().get(0).CurrentTrackingColumn);

        // After two moves, accepting stores column 2 and keeps two patterns with "Track" first. A
        // progress dialog then holds the screen open until its own OK.
        screen = useScreen(filled("Track", 5, 2, RED));
        screen.findViewById(R.id.activity_use_pattern_next).performClick();
        screen.findViewById(R.id.activity_use_pattern_next).performClick();
        screen.onBackPressed();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        List<BeadsPattern> stored = data().getMyPatterns();
        assertEquals(2, stored.size());
        assertEquals("Track", stored.get(0).PatternName);
        assertEquals(2, stored.get(0).CurrentTrackingColumn);
        assertEquals(screen.getString(R.string.progress_saved_info), dialogMessage());
        assertFalse(screen.isFinishing());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());

        // A move survives recreation: the label still shows 2, and back asks again instead of
        // finishing.
        ActivityController<UsePatternActivity> using = using(filled("Track", 5, 2, RED));
        using.get().findViewById(R.id.activity_use_pattern_next).performClick();
        screen = using.recreate().get();
        assertEquals("2", text(screen, R.id.activity_use_pattern_column_info));
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void screensRestoredBeforeTheListWasReadStillSaveAndDelete() {
        // The use screen is built without reading the stored list first, yet saving the column
        // still updates the stored "Track" entry to 1.
        store(filled("Track", 5, 2, RED), filled("Gone", 4, 4, BLUE));
        UsePatternActivity use = Robolectric.buildActivity(UsePatternActivity.class,
                withPattern(UsePatternActivity.class, filled("Track", 5, 2, RED))).setup().get();
        use.findViewById(R.id.activity_use_pattern_next).performClick();
        use.onBackPressed();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, data().getMyPatterns().get(0).CurrentTrackingColumn);

        // A new LocalDataManager is constructed and the details screen starts with no
        // getMyPatterns call. Deleting "Gone" still leaves only "Track" in the list read through
        // getInstance().
        new LocalDataManager(context());
        PatternDetailsActivity details = Robolectric.buildActivity(PatternDetailsActivity.class,
                withPattern(PatternDetailsActivity.class, filled("Gone", 4, 4, BLUE))).setup().get();
        details.findViewById(R.id.patterndetails_button_delete).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Track", data().getMyPatterns().getFirst().PatternName);
        assertEquals(1, data().getMyPatterns().size());
    }

    /**
     * Reads the stored list before starting the details screen, as storeScreen does.
     */
    private PatternDetailsActivity details(BeadsPattern pattern) {
        data().getMyPatterns();
        return Robolectric.buildActivity(PatternDetailsActivity.class,
                withPattern(PatternDetailsActivity.class, pattern)).setup().get();
    }

    @Test
    public void shareWritesThePictureAndOffersIt() {
        // With mounted storage, save writes a non-empty BeadStudio/Kite.jpeg under the public
        // pictures folder. It then starts a chooser wrapping an ACTION_SEND of image/jpeg whose
        // stream is that file's Uri.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PatternDetailsActivity screen = details(filled("Kite", 6, 5, RED));
        screen.findViewById(R.id.patterndetails_button_save).performClick();

        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "BeadStudio/Kite.jpeg");
        assertTrue(picture.length() > 0);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareNeedsMountedStorage() {
        // With unmounted storage, the same press starts no activity.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        PatternDetailsActivity screen = details(filled("Kite", 6, 5, RED));
        screen.findViewById(R.id.patterndetails_button_save).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
