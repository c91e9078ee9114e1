/*
 * Tests of the pattern list screen and the details screen it leads to. Most tests seed the store
 * through TestPatterns.store, open PatternListActivity, and read rows by asking the adapter for
 * fresh views. Details are reached by clicking a row's label and building PatternDetailsActivity
 * from the intent that click started; a few tests call LocalDataManager directly to check
 * first-run copying and an unreadable store.
 */
package triple.glotty.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static triple.glotty.TestPatterns.clickDialog;
import static triple.glotty.TestPatterns.filled;
import static triple.glotty.TestPatterns.find;
import static triple.glotty.TestPatterns.idle;
import static triple.glotty.TestPatterns.pattern;
import static triple.glotty.TestPatterns.patternOf;
import static triple.glotty.TestPatterns.store;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import triple.glotty.R;
import triple.glotty.TestPatterns;
import triple.glotty.bead.BeadsPattern;
import triple.glotty.data.LocalDataManager;
import triple.glotty.ui.activities.EditPatternActivity;
import triple.glotty.ui.activities.NewPatternActivity;
import triple.glotty.ui.activities.PatternDetailsActivity;
import triple.glotty.ui.activities.PatternListActivity;
import triple.glotty.ui.activities.PreviewActivity;
import triple.glotty.ui.activities.UsePatternActivity;

@RunWith(RobolectricTestRunner.class)
public class PatternListTest {

    private static final int RED = 0xffff0000, BLUE = 0xff0000ff, GREEN = 0xff00ff00, BLACK = 0xff000000;

    private PatternListActivity openList() {
        PatternListActivity list = Robolectric.buildActivity(PatternListActivity.class).setup().get();
        // idle runs main-looper work queued during setup, so the list is filled before rows are
        // read.
        idle();
        return list;
    }

    private static List<String> shownNames(PatternListActivity list) {
        ListView view = (ListView) list.findViewById(R.id.patternList);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            names.add(label(view, i).getText().toString());
        }
        return names;
    }

    private static TextView label(ListView view, int row) {
        // A null convertView makes the adapter inflate a new row, so every position can be read
        // whether or not the ListView has laid it out.
        return (TextView) view.getAdapter().getView(row, null, view).findViewById(R.id.pattern_label);
    }

    private static TextView emptyView(PatternListActivity list) {
        return (TextView) list.findViewById(R.id.emptyView);
    }

    @Test
    public void tabsAndPagerStayInStepAndAddOpensNewPattern() {
        PatternListActivity list = openList();
        ViewPager pager = (ViewPager) list.findViewById(R.id.pattern_tab_pager);
        assertEquals("Patronen", list.getSupportActionBar().getTabAt(0).getText());
        assertEquals("Video", list.getSupportActionBar().getTabAt(1).getText());

        // Selecting tab 1 moves the pager to page 1, and moving the pager to page 0 selects tab 0:
        // each follows the other.
        list.getSupportActionBar().selectTab(list.getSupportActionBar().getTabAt(1));
        idle();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        idle();
        assertEquals(0, list.getSupportActionBar().getSelectedNavigationIndex());

        list.findViewById(R.id.patternlist_newpattern_button).performClick();
        assertEquals(NewPatternActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstRunCopiesBundledPatternsIntoTheStore() {
        // Nothing is seeded here, so the manager's first read copies the three bundled patterns,
        // sets StaticPatternsLoaded and writes a non-empty store file, with Heart first.
        LocalDataManager data = LocalDataManager.getInstance();
        List<BeadsPattern> all = data.getAllPatterns();
        assertEquals(3, all.size());
        assertTrue(data.getPreference("StaticPatternsLoaded"));
        assertTrue(TestPatterns.context().getFileStreamPath("ValnovikMyPatterns").length() > 0);
        assertEquals("Heart", data.getMyPatterns().getFirst().PatternName);
    }

    @Test
    public void anUnreadableStoreIsKeptAsideBeforeTheNextWrite() throws Exception {
        // store() with no patterns sets the flag, so the manager adds nothing of its own; the file
        // is then replaced with JSON cut off inside a string.
        store();
        TestPatterns.writeStore("[{\"PatternName\":\"Half");
        LocalDataManager data = LocalDataManager.getInstance();
        // Reading the broken file gives an empty list rather than an exception.
        assertEquals(0, data.getAllPatterns().size());
        data.addPattern(filled("New", 4, 4, RED));
        // After the next write the unreadable text is found byte for byte in
        // ValnovikMyPatterns.unreadable, so saving a new pattern does not erase it.
        assertEquals("[{\"PatternName\":\"Half", new String(Files.readAllBytes(
                TestPatterns.context().getFileStreamPath("ValnovikMyPatterns.unreadable").toPath()), "UTF-8"));
    }

    @Test
    public void listShowsEveryPatternAndNewPatternForNoName() {
        store(filled("Tulip", 4, 4, RED), filled("", 4, 4, BLUE));
        PatternListActivity list = openList();
        // An empty name is listed as the new_pattern string; the others keep their stored names in
        // stored order.
        assertEquals("[Tulip, " + list.getString(R.string.new_pattern) + "]", shownNames(list).toString());
        assertEquals(View.GONE, emptyView(list).getVisibility());
        ListView view = (ListView) list.findViewById(R.id.patternList);
        View row = view.getAdapter().getView(0, null, view);
        // measure(0, 0) sizes the row with unspecified specs before its thumbnail drawable is
        // checked.
        row.measure(0, 0);
        assertNotNull(((ImageView) row.findViewById(R.id.pattern_shape)).getDrawable());
        // Showing the list left a thumbnail file under the pattern's name.
        assertTrue(TestPatterns.context().getFileStreamPath("Tulip.jpeg").exists());
    }

    @Test
    public void emptyStoreShowsEmptyText() {
        store();
        PatternListActivity list = openList();
        // With nothing stored the ListView is hidden and the empty view shows the empty-search
        // text, which differs from the no-results text a failed search shows.
        assertEquals(View.GONE, list.findViewById(R.id.patternList).getVisibility());
        assertEquals(list.getString(R.string.txt_error_empty_search), emptyView(list).getText().toString());
    }

    @Test
    public void searchFiltersByDescriptionOrNameAndClearingRestores() {
        store(pattern("Rose", "a red FLOWER", new int[][] {{RED}}),
                pattern("Flower bed", "flowers", new int[][] {{GREEN}}),
                pattern("Boat", "sea", new int[][] {{BLUE}}));
        PatternListActivity list = openList();
        SearchView search = find(list.getWindow().getDecorView(), SearchView.class);
        assertNotNull(search);
        InputMethodManager keyboard = (InputMethodManager) list.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The search field takes focus, falling back to the SearchView itself, and the keyboard is
        // shown so that submitting has a keyboard to hide.
        View field = search.findFocus() != null ? search.findFocus() : search;
        field.requestFocus();
        keyboard.showSoftInput(list.getCurrentFocus(), 0);

        // 'flower' matches Rose through 'a red FLOWER', so case is ignored, and Flower bed through
        // its name; Boat matches neither, and submitting hides the keyboard.
        search.setQuery("flower", true);
        assertEquals("[Rose, Flower bed]", shownNames(list).toString());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        search.setQuery("castle", true);
        assertEquals(View.GONE, list.findViewById(R.id.patternList).getVisibility());
        assertEquals(list.getString(R.string.txt_error_no_results), emptyView(list).getText().toString());

        // An empty query, even unsubmitted, brings back every pattern and shows the ListView
        // again.
        search.setQuery("", false);
        assertEquals("[Rose, Flower bed, Boat]", shownNames(list).toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.patternList).getVisibility());
    }

    private PatternDetailsActivity openDetails(PatternListActivity list, int row) {
        ListView view = (ListView) list.findViewById(R.id.patternList);
        // The label's own click starts the details screen; its intent is then used to build that
        // screen.
        label(view, row).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(PatternDetailsActivity.class.getName(), details.getComponent().getClassName());
        return Robolectric.buildActivity(PatternDetailsActivity.class, details).setup().get();
    }

    private static int textCount(LinearLayout rows) {
        int count = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each child of the colour container is cast to a LinearLayout row; summing their
            // children counts the colour entries.
            count += ((LinearLayout) rows.getChildAt(i)).getChildCount();
        }
        return count;
    }

    @Test
    public void detailsShowThePatternWithThreeColoursARow() {
        BeadsPattern four = pattern("Four", "", new int[][] {{RED, BLUE, GREEN, BLACK}, {RED, RED, RED, RED}});
        // The details show CurrentTrackingColumn plus one, so 2 appears as column 3.
        four.CurrentTrackingColumn = 2;
        store(four, pattern("Three", "three colours", new int[][] {{RED, BLUE, GREEN}}));
        PatternListActivity list = openList();

        ListView rows = (ListView) list.findViewById(R.id.patternList);
        // A click on the row itself also starts an activity carrying the pattern, Four being row
        // 0.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        assertEquals("Four", patternOf(shadowOf(list).getNextStartedActivity()).PatternName);
        PatternDetailsActivity details = openDetails(list, 0);
        assertEquals("Four", details.getSupportActionBar().getTitle());
        // With an empty description the no-description text shows and the description view is
        // gone.
        assertEquals(View.VISIBLE, details.findViewById(R.id.patterndetails_text_no_description).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.patterndetails_textview_description).getVisibility());
        assertEquals(details.getString(R.string.patterndetails_title_width) + " 4", text(details, R.id.patterndetails_text_width));
        assertEquals(details.getString(R.string.patterndetails_title_height) + " 2", text(details, R.id.patterndetails_text_height));
        // Beads are width × height, 4 × 2 = 8.
        assertEquals("8", text(details, R.id.patterndetails_text_number_of_beads));
        assertEquals(details.getString(R.string.currently_on_column, 3), text(details, R.id.patterndetails_text_current_column));
        LinearLayout colours = (LinearLayout) details.findViewById(R.id.patterndetails_container_colours);
        // Colours go three to a row: Four's four colours fill 2 rows holding 4 entries, and
        // Three's three fill one row.
        assertEquals(2, colours.getChildCount());
        assertEquals(4, textCount(colours));

        details = openDetails(list, 1);
        assertEquals("three colours", text(details, R.id.patterndetails_textview_description));
        colours = (LinearLayout) details.findViewById(R.id.patterndetails_container_colours);
        assertEquals(1, colours.getChildCount());
        assertEquals(3, textCount(colours));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void deleteAsksAndOnlyOkRemoves() {
        store(filled("Keep", 4, 4, RED), filled("Gone", 4, 4, BLUE));
        PatternListActivity list = openList();

        PatternDetailsActivity details = openDetails(list, 1);
        details.findViewById(R.id.patterndetails_button_delete).performClick();
        // The negative button keeps the details open and both patterns stored.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(details.isFinishing());
        assertEquals(2, LocalDataManager.getInstance().getMyPatterns().size());

        details.findViewById(R.id.patterndetails_button_delete).performClick();
        // The positive button removes only the pattern shown, Gone in row 1, and finishes the
        // details screen.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(details.isFinishing());
        List<BeadsPattern> left = LocalDataManager.getInstance().getMyPatterns();
        assertEquals(1, left.size());
        assertEquals("Keep", left.get(0).PatternName);
    }

    @Test
    public void detailsButtonsOpenTheirScreens() {
        store(filled("Kite", 5, 4, RED));
        PatternListActivity list = openList();
        PatternDetailsActivity details = openDetails(list, 0);

        // The thumbnail opens the preview, whose up button simply finishes it.
        details.findViewById(R.id.patterndetails_patternview_thumbnail).performClick();
        Intent preview = shadowOf(details).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        PreviewActivity previewActivity = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        previewActivity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(previewActivity.isFinishing());

        details.findViewById(R.id.patterndetails_button_edit).performClick();
        Intent edit = shadowOf(details).getNextStartedActivity();
        assertEquals(EditPatternActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Kite", patternOf(edit).PatternName);

        // The website button starts an ACTION_VIEW intent for a fixed address.
        details.findViewById(R.id.patterndetails_button_website).performClick();
        Intent site = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.beadstudio.example", site.getDataString());

        // Use starts UsePatternActivity with the pattern and also finishes the details screen, so
        // a fresh one is opened below.
        details.findViewById(R.id.patterndetails_button_use).performClick();
        Intent use = shadowOf(details).getNextStartedActivity();
        assertEquals(UsePatternActivity.class.getName(), use.getComponent().getClassName());
        assertEquals(5, patternOf(use).Width);
        assertTrue(details.isFinishing());

        details = openDetails(list, 0);
        // Up on the details screen starts PatternListActivity and finishes the details screen.
        details.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(PatternListActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertTrue(details.isFinishing());
    }
}
