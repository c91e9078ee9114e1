/*
 * Static helpers shared by the Robolectric tests. pattern and filled build BeadsPattern objects by
 * hand, store and writeStore put a Gson JSON list into the app's private store file, withPattern
 * and patternOf move a pattern through an intent extra, and the dialog and view helpers click
 * through the UI, calling idle() so the main looper's queued work runs before assertions. Every
 * look-up goes through the Robolectric application context.
 */
package triple.glotty;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.gson.Gson;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import triple.glotty.bead.BeadRequirement;
import triple.glotty.bead.BeadsPattern;

/**
 * Patterns made by the tests, the store they are written into, and small view look-ups.
 */
public final class TestPatterns {

    /**
     * Both withPattern and patternOf use this key; patternOf on an intent lacking it hands Gson a
     * null string and returns null.
     */
    public static final String KEY = "Intent_Key_Beads_Pattern";

    private TestPatterns() {
    }

    /** A pattern of the given rows, with one requirement per distinct colour. */
    public static BeadsPattern pattern(String name, String description, int[][] rows) {
        BeadsPattern p = new BeadsPattern();
        p.PatternName = name;
        p.PatternDescription = description;
        p.PatternData = rows;
        // Height and Width are taken from the array, so rows must be non-empty and all as long as
        // the first.
        p.Height = rows.length;
        p.Width = rows[0].length;
        p.AppVersion = "1.2";
        p.Editable = true;
        p.RequiredColours = new LinkedList<>();
        for (int[] row : rows) {
            for (int colour : row) {
                // The scan keeps the last match, which is the only one because each colour is
                // added once. Example: rows {{RED, RED, BLUE}} give RED with count 2, then BLUE
                // with count 1.
                BeadRequirement found = null;
                for (BeadRequirement r : p.RequiredColours) {
                    found = r.getColour() == colour ? r : found;
                }
                if (found == null) {
                    p.RequiredColours.add(new BeadRequirement(colour, 1));
                } else {
                    found.incrementCount();
                }
            }
        }
        return p;
    }

    /** A pattern of one colour. */
    public static BeadsPattern filled(String name, int width, int height, int colour) {
        // int[height][width] gives height rows of width cells, the PatternData[row][column] layout
        // the editor tests index.
        int[][] rows = new int[height][width];
        for (int[] row : rows) {
            Arrays.fill(row, colour);
        }
        return pattern(name, name + " description", rows);
    }

    /** Writes the store file as the app does and marks the bundled patterns as copied. */
    public static void store(BeadsPattern... patterns) {
        writeStore(new Gson().toJson(new LinkedList<>(Arrays.asList(patterns))));
        // commit() writes the flag synchronously, so it is in place before any activity under test
        // reads preferences.
        context().getSharedPreferences("ValnovikPreferences", Context.MODE_PRIVATE)
                .edit().putBoolean("StaticPatternsLoaded", true).commit();
    }

    public static void writeStore(String json) {
        // MODE_PRIVATE overwrites any earlier contents, so the file holds exactly this JSON.
        try (FileOutputStream out = context().openFileOutput("ValnovikMyPatterns", Context.MODE_PRIVATE)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Rethrowing as AssertionError fails the test at once and spares callers a throws
            // clause.
            throw new AssertionError(e);
        }
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static Intent withPattern(Class<?> activity, BeadsPattern pattern) {
        // The pattern travels as JSON text, so the receiving screen decodes its own copy rather
        // than sharing this object.
        return new Intent(context(), activity).putExtra(KEY, new Gson().toJson(pattern));
    }

    public static BeadsPattern patternOf(Intent intent) {
        return new Gson().fromJson(intent.getStringExtra(KEY), BeadsPattern.class);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button of the newest alert dialog and lets its handler run. */
    public static void clickDialog(int which) {
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(which).performClick();
        idle();
    }

    /** The message of the newest alert dialog. */
    public static String dialogMessage() {
        return shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Opens the colour picker through the given swatch, sets red, green and blue, and presses OK. */
    public static void pickColour(android.app.Activity screen, int swatchId, int colour) {
        screen.findViewById(swatchId).performClick();
        View picker = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        ViewGroup bars = (ViewGroup) find(picker, SeekBar.class).getParent();
        // Children 1 to 3 of the seek bars' parent take red, green and blue; the alpha byte is
        // never set. Example: 0xff336699 sets 0x33, 0x66 and 0x99.
        for (int i = 0; i < 3; i++) {
            ((SeekBar) bars.getChildAt(i + 1)).setProgress((colour >> (16 - 8 * i)) & 0xff);
        }
        clickDialog(android.content.DialogInterface.BUTTON_POSITIVE);
    }

    /** The first view of the given type below root, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        // root itself is returned when it matches, so the search includes the root; null means
        // nothing matched.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
