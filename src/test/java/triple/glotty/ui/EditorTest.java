/*
 * Tests of EditPatternActivity that open it with a pattern in the intent, drive its tools by
 * clicking cells and buttons, and read the result by pressing store and decoding the pattern
 * passed to the next activity. Grid positions run row by row, so on a grid w wide position p is
 * row p / w, column p % w. W is -1, the value these tests treat as a blank bead; RED and BLUE are
 * opaque ARGB colours.
 */
package triple.glotty.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static triple.glotty.TestPatterns.clickDialog;
import static triple.glotty.TestPatterns.filled;
import static triple.glotty.TestPatterns.idle;
import static triple.glotty.TestPatterns.pattern;
import static triple.glotty.TestPatterns.patternOf;
import static triple.glotty.TestPatterns.withPattern;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valraro.framework.core.util.DisplayUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import triple.glotty.R;
import triple.glotty.TestPatterns;
import triple.glotty.bead.BeadsPattern;
import triple.glotty.ui.activities.EditPatternActivity;
import triple.glotty.ui.activities.PreviewActivity;
import triple.glotty.ui.activities.StorePatternActivity;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    private static final int W = -1, RED = 0xffff0000, BLUE = 0xff0000ff;

    private EditPatternActivity editor;
    private GridView grid;

    private void open(BeadsPattern pattern) {
        editor = Robolectric.buildActivity(EditPatternActivity.class, withPattern(EditPatternActivity.class, pattern))
                .setup().get();
        // idle lets the grid lay out its cells before any lookup by position.
        idle();
        grid = (GridView) editor.findViewById(R.id.grid);
    }

    /** The pattern as the editor hands it on to the store step. */
    private BeadsPattern current() {
        // Store starts the next activity with the edited pattern but leaves the editor running, so
        // a test can read the grid several times and keep editing.
        editor.findViewById(R.id.store).performClick();
        return patternOf(shadowOf(editor).getNextStartedActivity());
    }

    private ImageView cell(int position) {
        // Idling first rebinds cells changed by the last click; getChildAt only reaches laid-out
        // cells, so positions work while the whole grid fits on screen.
        idle();
        return (ImageView) grid.getChildAt(position);
    }

    private void tap(int position) {
        cell(position).performClick();
    }

    private void pickColour(int colour) {
        TestPatterns.pickColour(editor, R.id.colorSwatch, colour);
    }

    private static int shown(ImageView view) {
        return ((GradientDrawable) view.getDrawable()).getColor().getDefaultColor();
    }

    private LinearLayout recent() {
        return (LinearLayout) editor.findViewById(R.id.recentColorsLayout);
    }

    @Test
    public void penPaintsTheTappedCellAtItsRowAndColumn() {
        open(filled("Blank", 10, 4, W));
        pickColour(RED);
        // On the 10-wide grid, 23 is row 2, column 3; the left and lower neighbours stay W, so
        // only that cell changed.
        tap(23);
        BeadsPattern painted = current();
        assertEquals(RED, painted.PatternData[2][3]);
        assertEquals(W, painted.PatternData[2][2]);
        assertEquals(W, painted.PatternData[3][3]);
    }

    @Test
    public void cellsLieInRowsAndColumns() {
        open(filled("Blank", 6, 5, W));
        // Columns are 38 dp apart; on a 6-wide grid position 6 starts the second row under
        // position 0, one cell height lower.
        assertEquals(DisplayUtils.dpToPx(editor, 38), cell(1).getLeft() - cell(0).getLeft());
        assertEquals(cell(0).getLeft(), cell(6).getLeft());
        assertTrue(cell(0).getHeight() > 0);
        assertEquals(cell(0).getHeight(), cell(6).getTop() - cell(0).getTop());
    }

    @Test
    public void everyCellAndSwatchKeepsItsOwnColour() {
        open(filled("Blank", 6, 4, W));
        pickColour(RED);
        tap(0);
        pickColour(BLUE);
        tap(1);
        assertEquals(RED, shown(cell(0)));
        assertEquals(BLUE, shown(cell(1)));
        assertEquals(W, shown(cell(2)));
        // Recent swatches are newest first: BLUE, picked last, is child 0 and RED child 1.
        assertEquals(BLUE, shown((ImageView) recent().getChildAt(0)));
        assertEquals(RED, shown((ImageView) recent().getChildAt(1)));
    }

    @Test
    public void bucketFillsTheConnectedAreaOfTheTappedColour() {
        open(pattern("Grid", "", new int[][] {
                {W, W, RED, W},
                {W, RED, RED, W},
                {RED, W, W, W},
                {W, W, RED, RED}}));
        pickColour(BLUE);
        editor.findViewById(R.id.bucket).performClick();
        // Position 11 is row 2, column 3, a W cell. The fill spreads through W cells sharing an
        // edge, turning the right column and the lower-left W cells BLUE; the top-left W cells,
        // walled off by RED and touching the fill only at a corner, stay W.
        tap(11);
        assertArrayEquals(new int[][] {
                {W, W, RED, BLUE},
                {W, RED, RED, BLUE},
                {RED, BLUE, BLUE, BLUE},
                {BLUE, BLUE, RED, RED}}, current().PatternData);
    }

    @Test
    public void eraserMakesTheTappedColourCurrentAndRecentSwatchesToo() {
        open(pattern("Two", "", new int[][] {{RED, BLUE, W, W}, {W, W, W, W}, {W, W, W, W}, {W, W, W, W}}));
        editor.findViewById(R.id.eraser).performClick();
        // With the eraser a tap picks up the tapped colour instead of painting, making it current
        // and first among recent swatches.
        tap(1);
        assertEquals(BLUE, shown((ImageView) recent().getChildAt(0)));
        tap(0);
        // After tapping 0 made RED first, clicking the second swatch, BLUE, makes it current and
        // moves it back to the front.
        recent().getChildAt(1).performClick();
        assertEquals(BLUE, shown((ImageView) recent().getChildAt(0)));
        editor.findViewById(R.id.pencil).performClick();
        // Back on the pencil, position 5 on the 4-wide grid is row 1, column 1, painted with the
        // current BLUE.
        tap(5);
        assertEquals(BLUE, current().PatternData[1][1]);
    }

    @Test
    public void recentColoursHoldEachColourOnceAndTwentyAtMost() {
        open(filled("Blank", 4, 4, W));
        for (int i = 1; i <= 25; i++) {
            // 0xff000000 | i gives 25 opaque colours differing only in blue; the 20 newest, 25
            // down to 6, are kept.
            pickColour(0xff000000 | i);
        }
        // Picking 20 again moves it to the front rather than adding a copy, giving 20, then 25 to
        // 21, then 19 to 6: still 20 swatches, 6 last.
        pickColour(0xff000000 | 20);
        assertEquals(20, recent().getChildCount());
        assertEquals(0xff000000 | 20, shown((ImageView) recent().getChildAt(0)));
        assertEquals(0xff000000 | 25, shown((ImageView) recent().getChildAt(1)));
        assertEquals(0xff000000 | 6, shown((ImageView) recent().getChildAt(19)));
    }

    @Test
    public void undoAndRedoStepThroughTheEdits() {
        open(filled("Blank", 4, 4, W));
        View undo = editor.findViewById(R.id.undo);
        View redo = editor.findViewById(R.id.redo);
        // Undo is hidden while there is nothing to undo.
        assertEquals(View.INVISIBLE, undo.getVisibility());
        pickColour(RED);
        tap(0);
        tap(1);
        assertEquals(View.VISIBLE, undo.getVisibility());

        undo.performClick();
        assertEquals(View.VISIBLE, redo.getVisibility());
        assertEquals(W, current().PatternData[0][1]);
        // Each tap is its own step, so two undos empty the history and hide undo again; the store
        // presses in between add no steps.
        undo.performClick();
        assertEquals(View.INVISIBLE, undo.getVisibility());
        assertEquals(W, current().PatternData[0][0]);

        redo.performClick();
        assertEquals(RED, current().PatternData[0][0]);
        assertEquals(W, current().PatternData[0][1]);
        // Redo replays the taps in their original order and hides once both are back.
        redo.performClick();
        assertEquals(RED, current().PatternData[0][1]);
        assertEquals(View.INVISIBLE, redo.getVisibility());
    }

    private void resize(int id, int times) {
        for (int i = 0; i < times; i++) {
            // Each call passes the control as the clicked view to the activity's resizeClick, once
            // per press.
            editor.resizeClick(editor.findViewById(id));
        }
    }

    private String label(int id) {
        return ((TextView) editor.findViewById(id)).getText().toString();
    }

    @Test
    public void resizeAddsAndRemovesRowsAndColumnsOnTheirSide() {
        open(pattern("Grid", "", new int[][] {{1, 2, 3, 4}, {5, 6, 7, 8}, {9, 10, 11, 12}, {13, 14, 15, 16}}));
        // widen1 and widen2 each add a W column, one on each side, and heighten1 and heighten2 a W
        // row, one on each side, taking 4×4 to 6×6.
        resize(R.id.widen1, 1);
        resize(R.id.widen2, 1);
        resize(R.id.heighten1, 1);
        resize(R.id.heighten2, 1);
        assertArrayEquals(new int[][] {
                {W, W, W, W, W, W},
                {W, 1, 2, 3, 4, W},
                {W, 5, 6, 7, 8, W},
                {W, 9, 10, 11, 12, W},
                {W, 13, 14, 15, 16, W},
                {W, W, W, W, W, W}}, current().PatternData);
        assertEquals("6", label(R.id.widthLabelTop));
        assertEquals("6", label(R.id.heightLabelRight));

        // placeMarker1 and placeMarker3 between them remove the top row and the right column.
        resize(R.id.placeMarker1, 1);
        resize(R.id.placeMarker3, 1);
        assertArrayEquals(new int[][] {
                {W, 1, 2, 3, 4},
                {W, 5, 6, 7, 8},
                {W, 9, 10, 11, 12},
                {W, 13, 14, 15, 16},
                {W, W, W, W, W}}, current().PatternData);
        // Three presses each of placeMarker2 and placeMarker4 remove the left column and the
        // bottom row once, then change nothing, so neither side shrinks below 4.
        resize(R.id.placeMarker2, 3);
        resize(R.id.placeMarker4, 3);
        assertArrayEquals(new int[][] {{1, 2, 3, 4}, {5, 6, 7, 8}, {9, 10, 11, 12}, {13, 14, 15, 16}},
                current().PatternData);
        assertEquals("4", label(R.id.widthLabelBottom));
        assertEquals("4", label(R.id.heightLabelLeft));
    }

    @Test
    public void resizeStopsAtTheLargestSize() {
        open(filled("Wide", 998, 98, W));
        // Two presses from one below each limit reach 999 wide and 99 high; the second press is
        // refused at the limit.
        resize(R.id.widen1, 2);
        resize(R.id.heighten2, 2);
        assertEquals(999, current().Width);
        assertEquals(99, current().Height);
    }

    @Test
    public void copyPasteCopiesTheSelectedBlockClippedAtTheEdges() {
        open(pattern("Grid", "", new int[][] {{1, 2, 3, 4}, {5, 6, 7, 8}, {9, 10, 11, 12}, {13, 14, 15, 16}}));
        TextView status = (TextView) editor.findViewById(R.id.statusText);
        editor.findViewById(R.id.textTool).performClick();
        // The text tool takes two corners, then a paste target. After the first corner at 5 (row
        // 1, column 1), tapping 4 to its left or 1 above is refused with a status message.
        tap(5);
        tap(4);
        assertEquals(editor.getString(R.string.status_label_copy_not_left), status.getText().toString());
        tap(1);
        assertEquals(editor.getString(R.string.status_label_copy_not_up), status.getText().toString());
        // 10 (row 2, column 2) completes the block 6, 7 over 10, 11, and tapping 11 (row 2, column
        // 3) pastes it there; the column that would fall past the right edge is dropped, leaving 6
        // over 10.
        tap(10);
        assertEquals(editor.getString(R.string.status_label_paste), status.getText().toString());
        tap(11);
        assertArrayEquals(new int[][] {{1, 2, 3, 4}, {5, 6, 7, 8}, {9, 10, 11, 6}, {13, 14, 15, 10}},
                current().PatternData);
    }

    @Test
    public void previewStoreAndLeaving() {
        open(filled("Blank", 4, 4, W));
        editor.findViewById(R.id.preview).performClick();
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("Blank", patternOf(preview).PatternName);

        // With no edits, back finishes the editor at once.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());

        open(filled("Blank", 4, 4, W));
        tap(0);
        editor.onBackPressed();
        // After an edit, back asks first; the positive button starts StorePatternActivity.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(editor).getNextStartedActivity();
        assertEquals(StorePatternActivity.class.getName(), store.getComponent().getClassName());
        editor.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // The up button asks too, and the negative answer finishes the editor.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(editor.isFinishing());
    }
}
