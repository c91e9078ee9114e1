/*
 * Tests of NewPatternActivity's two ways to begin a pattern: prebuilt sizes picked with radio
 * buttons, and a typed width and height that are checked before EditPatternActivity opens. Every
 * click is followed by two seconds of looper time, so tasks the screen posts with a delay have run
 * before anything is read. generate presses the generate button, checks the screen hands over to
 * the editor and finishes, and decodes the pattern it sent.
 */
package triple.glotty.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static triple.glotty.TestPatterns.dialogMessage;
import static triple.glotty.TestPatterns.patternOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import triple.glotty.R;
import triple.glotty.bead.BeadsPattern;
import triple.glotty.ui.activities.EditPatternActivity;
import triple.glotty.ui.activities.NewPatternActivity;

@RunWith(RobolectricTestRunner.class)
public class NewPatternTest {

    private NewPatternActivity screen;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(NewPatternActivity.class).setup().get();
        settle();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        settle();
    }

    private String description() {
        return ((TextView) screen.findViewById(R.id.newpattern_text_description)).getText().toString();
    }

    private BeadsPattern generate() {
        click(R.id.newpattern_button_generate);
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditPatternActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        return patternOf(editor);
    }

    @Test
    public void prebuiltSizesOpenTheEditorWithABlankPattern() {
        String[] texts = screen.getResources().getStringArray(R.array.newPatternRandomDescriptionArray);
        // The description follows the size radio: index 0 at start, index 2 for large, index 1 for
        // medium.
        assertEquals(texts[0], description());
        click(R.id.prebuiltsRadio);
        click(R.id.randomLargeRadio);
        assertEquals(texts[2], description());
        click(R.id.randomMediumRadio);
        assertEquals(texts[1], description());

        BeadsPattern pattern = generate();
        // Medium gives 68 × 8 beads, all -1, so the single requirement counts 68 × 8 = 544 beads.
        assertEquals(68, pattern.Width);
        assertEquals(8, pattern.Height);
        assertEquals(screen.getString(R.string.default_pattern_name), pattern.PatternName);
        assertEquals("1.2", pattern.AppVersion);
        for (int[] row : pattern.PatternData) {
            for (int cell : row) {
                assertEquals(-1, cell);
            }
        }
        assertEquals(1, pattern.RequiredColours.size());
        assertEquals(-1, pattern.RequiredColours.get(0).getColour());
        assertEquals(68 * 8, pattern.RequiredColours.get(0).getCount());
    }

    @Test
    public void mutationMakesItNarrowAndSmallIsSixHigh() {
        click(R.id.prebuiltsRadio);
        // With no size clicked the starting size applies and gives 6 rows; with the mutation radio
        // the hint is shown and the pattern is 48 wide.
        click(R.id.mutationRadio);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.newpattern_text_radiobutton_hint).getVisibility());
        BeadsPattern pattern = generate();
        assertEquals(48, pattern.Width);
        assertEquals(6, pattern.Height);
    }

    @Test
    public void panelsOpenAndSwapThroughTheRadios() {
        click(R.id.prebuiltsRadio);
        // The prebuilt and manual radios swap the first and third panels between VISIBLE and GONE.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.newpattern_window_first).getVisibility());
        click(R.id.manualRadio);
        assertEquals(View.GONE, screen.findViewById(R.id.newpattern_window_first).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.newpattern_window_third).getVisibility());
        click(R.id.prebuiltsRadio);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.newpattern_window_first).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.newpattern_window_third).getVisibility());
    }

    private void submit(String width, String height) {
        ((EditText) screen.findViewById(R.id.newpattern_input_width)).setText(width);
        ((EditText) screen.findViewById(R.id.newpattern_input_height)).setText(height);
        click(R.id.newpattern_button_submit);
    }

    private void assertRefused(int message) {
        assertEquals(screen.getString(message), dialogMessage());
        // getNextStartedActivity consumes the started intent, so null shows no editor was opened
        // for this input; ShadowDialog.reset clears the latest dialog so the next check cannot
        // read this one.
        assertNull(shadowOf(screen).getNextStartedActivity());
        ShadowDialog.reset();
    }

    @Test
    public void manualSizeIsCheckedThenOpensTheEditor() {
        click(R.id.manualRadio);
        // Width limits: empty, 3 and 121 are refused while 4 and 120 get past the width check;
        // height: empty, 1 and 37 are refused and 36 is accepted.
        submit("", "10");
        assertRefused(R.string.newpattern_dialog_invalid_width);
        submit("3", "10");
        assertRefused(R.string.newpattern_dialog_invalid_width);
        submit("121", "10");
        assertRefused(R.string.newpattern_dialog_invalid_width);
        submit("4", "");
        assertRefused(R.string.newpattern_dialog_invalid_height);
        submit("4", "1");
        assertRefused(R.string.newpattern_dialog_invalid_height);
        submit("120", "37");
        assertRefused(R.string.newpattern_dialog_invalid_height);
        // Eleven digits exceed the int range, and such input is refused with the matching message
        // rather than failing.
        submit("99999999999", "10");
        assertRefused(R.string.newpattern_dialog_invalid_width);
        submit("4", "99999999999");
        assertRefused(R.string.newpattern_dialog_invalid_height);

        // 120 × 36, both at their largest, reaches the editor with those sizes.
        submit("120", "36");
        BeadsPattern pattern = patternOf(shadowOf(screen).getNextStartedActivity());
        assertEquals(120, pattern.Width);
        assertEquals(36, pattern.Height);
    }
}
