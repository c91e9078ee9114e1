/*
 * Robolectric tests for adding text to a pattern. The path runs from the editor's text button
 * through ConfigTextActivity, where colour and text are chosen, and PositionTextActivity, where
 * the text is placed, back into the editor. Each screen's result is handed to the one before it
 * with receiveResult. Placed text is checked cell by cell against glyphs loaded from R.raw.font,
 * using a five-column glyph and a one-column gap, seven rows high. Undo and back in the editor are
 * checked to treat a text visit as an edit.
 */
package triple.glotty.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static triple.glotty.TestPatterns.clickDialog;
import static triple.glotty.TestPatterns.dialogMessage;
import static triple.glotty.TestPatterns.filled;
import static triple.glotty.TestPatterns.idle;
import static triple.glotty.TestPatterns.patternOf;
import static triple.glotty.TestPatterns.pickColour;
import static triple.glotty.TestPatterns.withPattern;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.LinkedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import triple.glotty.R;
import triple.glotty.bead.BeadsPattern;
import triple.glotty.bead.CharacterPattern;
import triple.glotty.data.LocalDataManager;
import triple.glotty.ui.activities.ConfigTextActivity;
import triple.glotty.ui.activities.EditPatternActivity;
import triple.glotty.ui.activities.PositionTextActivity;
import triple.glotty.util.ValnovikApplication;

@RunWith(RobolectricTestRunner.class)
public class TextTest {

    /**
     * W (-1) is the background value the fills use and the value assertText expects wherever no
     * glyph cell is set.
     */
    private static final int W = -1, RED = 0xffff0000, BLUE = 0xff0000ff;

    /**
     * Loads the whole font on every call and returns the first glyph whose Name matches. A missing
     * name fails the test with that name as the message.
     */
    private static boolean[][] glyph(String name) throws Exception {
        LinkedList<CharacterPattern> font = LocalDataManager.getInstance()
                .loadCharacterPatterns(ValnovikApplication.getInstance(), R.raw.font);
        for (CharacterPattern c : font) {
            if (c.Name.equals(name)) {
                return c.Characterdata;
            }
        }
        throw new AssertionError(name);
    }

    /** Asserts that the glyph's set cells, and only those, hold the colour at the given offset. */
    private static void assertText(BeadsPattern pattern, String text, int top, int left, int colour) throws Exception {
        // Characters sit on a 6-column pitch, 5 glyph columns plus a gap. For example, with left
        // 5, x 12 gives column 7 and character 1's glyph column 1, while x 10 gives column 5, a
        // gap, so W is expected. The column >= 0 test is needed because Java's division rounds -1
        // / 6 to 0.
        for (int y = 0; y < pattern.Height; y++) {
            for (int x = 0; x < pattern.Width; x++) {
                int column = x - left;
                int index = column / 6;
                boolean set = y >= top && y < top + 7 && column >= 0 && index < text.length() && column % 6 < 5
                        && glyph(text.substring(index, index + 1))[y - top][column % 6];
                // The message names the failing cell as row,column.
                assertEquals("cell " + y + "," + x, set ? colour : W, pattern.PatternData[y][x]);
            }
        }
    }

    /**
     * Runs pending looper work after setup, so the grid exists before cells are clicked.
     */
    private static EditPatternActivity editor(BeadsPattern pattern) {
        EditPatternActivity editor = Robolectric.buildActivity(EditPatternActivity.class,
                withPattern(EditPatternActivity.class, pattern)).setup().get();
        idle();
        return editor;
    }

    @Test
    public void editorRefusesTextOnPatternsUnderSevenRows() {
        // A 6-row pattern is too short for 7-row text: the editor shows the height error and
        // starts nothing.
        EditPatternActivity editor = editor(filled("Low", 20, 6, W));
        editor.findViewById(R.id.configureText).performClick();
        assertEquals(editor.getString(R.string.error_no_text_height), dialogMessage());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void textGoesFromTheEditorThroughPlacingBackIntoThePattern() throws Exception {
        // With width 20, child 19 is row 0, column 19, painted BLUE before the text step. The
        // chosen colour reaches ConfigTextActivity through the application's selected value.
        EditPatternActivity editor = editor(filled("Board", 20, 8, W));
        pickColour(editor, R.id.colorSwatch, BLUE);
        GridView grid = (GridView) editor.findViewById(R.id.grid);
        grid.getChildAt(19).performClick();
        editor.findViewById(R.id.configureText).performClick();
        Intent toConfig = shadowOf(editor).getNextStartedActivity();
        assertEquals(ConfigTextActivity.class.getName(), toConfig.getComponent().getClassName());
        assertTrue(ValnovikApplication.getInstance().getSelectedValue().contains(Integer.toString(BLUE)));

        ConfigTextActivity config = Robolectric.buildActivity(ConfigTextActivity.class, toConfig).setup().get();
        // Red "Hi" is confirmed, which starts the positioning screen for a result.
        pickColour(config, R.id.configTextColour, RED);
        ((EditText) config.findViewById(R.id.configTextTextToAdd)).setText("Hi");
        config.findViewById(R.id.configTextOKButton).performClick();
        Intent toPosition = shadowOf(config).getNextStartedActivityForResult().intent;
        assertEquals(PositionTextActivity.class.getName(), toPosition.getComponent().getClassName());

        PositionTextActivity position = Robolectric.buildActivity(PositionTextActivity.class, toPosition).setup().get();
        // Confirming without moving returns RESULT_OK with the text at the top-left corner.
        position.findViewById(R.id.activity_text_position_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(position).getResultCode());
        Intent result = shadowOf(position).getResultIntent();

        // The config screen finishes on the positioning result, and its own result is then passed
        // on to the editor.
        shadowOf(config).receiveResult(toPosition, Activity.RESULT_OK, result);
        assertTrue(config.isFinishing());
        shadowOf(editor).receiveResult(toConfig, shadowOf(config).getResultCode(), shadowOf(config).getResultIntent());
        idle();

        editor.findViewById(R.id.store).performClick();
        BeadsPattern withText = patternOf(shadowOf(editor).getNextStartedActivity());
        // "Hi" spans columns 0 to 10, so the blue cell at column 19 is reset to W before the
        // text-only comparison.
        withText.PatternData[0][19] = W;
        assertText(withText, "Hi", 0, 0, RED);

        // One undo removes the text step, restoring the blue cell and leaving row 1 as background.
        editor.findViewById(R.id.undo).performClick();
        editor.findViewById(R.id.store).performClick();
        BeadsPattern undone = patternOf(shadowOf(editor).getNextStartedActivity());
        assertEquals(BLUE, undone.PatternData[0][19]);
        assertEquals(W, undone.PatternData[1][0]);
    }

    @Test
    public void textScreenVisitsAreEditsThatUndoAndBackKnowOf() {
        // After a text-button visit and one painted cell, two undos return cell 0,0 to background.
        EditPatternActivity editor = editor(filled("Board", 20, 8, W));
        editor.findViewById(R.id.configureText).performClick();
        ((GridView) editor.findViewById(R.id.grid)).getChildAt(0).performClick();
        editor.findViewById(R.id.undo).performClick();
        editor.findViewById(R.id.undo).performClick();
        editor.findViewById(R.id.store).performClick();
        assertEquals(W, patternOf(shadowOf(editor).getNextStartedActivity()).PatternData[0][0]);

        editor = editor(filled("Board", 20, 8, W));
        editor.findViewById(R.id.configureText).performClick();
        Intent toConfig = shadowOf(editor).getNextStartedActivity();
        // An accepted text result alone makes undo visible and makes back stop short of finishing.
        shadowOf(editor).receiveResult(toConfig, Activity.RESULT_OK,
                withPattern(ConfigTextActivity.class, filled("Board", 20, 8, RED)));
        idle();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.undo).getVisibility());
        editor.onBackPressed();
        assertFalse(editor.isFinishing());
    }

    private ConfigTextActivity config(BeadsPattern pattern) {
        return Robolectric.buildActivity(ConfigTextActivity.class, withPattern(ConfigTextActivity.class, pattern))
                .setup().get();
    }

    /**
     * Resets ShadowDialog after each check so the next dialogMessage reads the dialog from the
     * next attempt.
     */
    private void assertRefused(ConfigTextActivity config, String text, int message) {
        ((EditText) config.findViewById(R.id.configTextTextToAdd)).setText(text);
        config.findViewById(R.id.configTextOKButton).performClick();
        assertEquals(config.getString(message), dialogMessage());
        assertNull(shadowOf(config).getNextStartedActivity());
        ShadowDialog.reset();
    }

    @Test
    public void configTextWaitsForAColourAndChecksTheText() {
        // On a 40-wide board the count label is formatted with 6, matching 6 characters at the
        // 6-column pitch (36 ≤ 40). The seven-letter "TooLong" is refused below.
        ConfigTextActivity config = config(filled("Board", 40, 7, W));
        assertEquals(config.getString(R.string.addText_beadCountLabel, 6),
                ((TextView) config.findViewById(R.id.configTextBeadCount)).getText().toString());
        // OK stays hidden and the hint shown until a colour is picked.
        assertEquals(View.GONE, config.findViewById(R.id.configTextOKButton).getVisibility());
        assertEquals(View.VISIBLE, config.findViewById(R.id.configTextHintLabel).getVisibility());
        pickColour(config, R.id.configTextColour, RED);
        assertEquals(View.VISIBLE, config.findViewById(R.id.configTextOKButton).getVisibility());
        assertEquals(View.GONE, config.findViewById(R.id.configTextHintLabel).getVisibility());

        assertRefused(config, "", R.string.addText_hintEmpty);
        assertRefused(config, "TooLong", R.string.addText_hintTooMuch);
    }

    @Test
    public void configTextRefusesPatternsUnderSevenRows() {
        // Even valid text is refused on 6 rows, with the image-too-small message.
        ConfigTextActivity config = config(filled("Low", 40, 6, W));
        pickColour(config, R.id.configTextColour, RED);
        assertRefused(config, "Hi", R.string.addText_imageTooSmall);
    }

    private ActivityController<PositionTextActivity> placing(String text) {
        // The positioning screen takes the text and its colour as intent extras under these keys,
        // on a 20-wide, 9-high board.
        Intent intent = withPattern(PositionTextActivity.class, filled("Board", 20, 9, W))
                .putExtra("Intent_Key_Text_To_Place", text)
                .putExtra("Intent_Key_Text_To_Place_Colour", RED);
        return Robolectric.buildActivity(PositionTextActivity.class, intent).setup();
    }

    private PositionTextActivity position(String text) {
        return placing(text).get();
    }

    private void press(PositionTextActivity screen, int id, int times) {
        for (int i = 0; i < times; i++) {
            screen.findViewById(id).performClick();
        }
    }

    @Test
    public void arrowsMoveTheTextDownAndRightAndBackOnly() throws Exception {
        // Up and left at the origin have no effect. The expected top 1 and left 5 fit the downs
        // stopping at row 2 (9 − 7) and the rights at column 8 (20 − 2 × 6), before one up and
        // three lefts.
        ActivityController<PositionTextActivity> placing = placing("Ab");
        PositionTextActivity screen = placing.get();
        press(screen, R.id.activity_text_position_up, 1);
        press(screen, R.id.activity_text_position_left, 1);
        press(screen, R.id.activity_text_position_down, 5);
        press(screen, R.id.activity_text_position_right, 10);
        // Pausing and resuming keeps the placement reached so far.
        placing.pause().resume();
        press(screen, R.id.activity_text_position_up, 1);
        press(screen, R.id.activity_text_position_left, 3);
        press(screen, R.id.activity_text_position_confirm, 1);
        assertText(patternOf(shadowOf(screen).getResultIntent()), "Ab", 1, 5, RED);
    }

    @Test
    public void backAsksWhetherToPlaceTheText() throws Exception {
        // Declining on back finishes with no result. Accepting returns RESULT_OK with "x" at the
        // top-left corner.
        PositionTextActivity screen = position("x");
        screen.onBackPressed();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getResultIntent());

        screen = position("x");
        screen.onBackPressed();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertText(patternOf(shadowOf(screen).getResultIntent()), "x", 0, 0, RED);
    }
}
