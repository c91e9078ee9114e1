/*
 * Places a text string over a bead pattern and then writes it into that pattern. The base pattern,
 * text, colour and undo/redo stacks arrive as intent extras. onCreate loads the glyph font, and
 * the first onResume renders the text into a 7-row overlay pattern with buildTextPattern. The
 * arrow buttons move the text by adding or removing blank rows and columns at the overlay's top
 * and left, counted by rowOffset and columnOffset, so each text cell already sits at the index it
 * will take in the base. Confirm copies the overlay's coloured cells onto the base and returns it,
 * with the untouched stacks, as the activity result.
 */
package triple.glotty.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;

import java.util.LinkedList;

import org.json.JSONException;

import triple.glotty.R;
import triple.glotty.bead.BeadsPattern;
import triple.glotty.bead.CharacterPattern;
import triple.glotty.data.LocalDataManager;
import triple.glotty.ui.elements.PatternView;
import triple.glotty.util.GridUtils;
import triple.glotty.util.Logger;

//NB: use loadcharacterset to prepare the charactersets for use with buildtextpattern!
public class PositionTextActivity extends ActionBarActivity implements View.OnClickListener {

    //Buttons
    private ImageView upButton;
    private ImageView downButton;
    private ImageView leftButton;
    private ImageView rightButton;
    private ImageView confirmButton;

    //Pattern views
    private PatternView beadsPatternView;
    private PatternView overlayPatternView;

    //Patterns
    private BeadsPattern basePattern;
    private BeadsPattern overlayPattern;

    //Intent extras
    private String overlayText;
    private int overlayColour;
    /**
     * The undo and redo stacks arrive as strings and are not read here; returnResult hands them
     * back unchanged so the caller keeps its history.
     */
    private String undoStack;
    private String redoStack;

    //Offsets
    private int columnOffset = 0; //contains offset of overlay compared to base.
    /**
     * rowOffset and columnOffset count the blank rows and columns padded onto the top and left of
     * the overlay. They never drop below zero, so shiftUp and shrinkLeft can only remove padding,
     * never rows or columns of the text itself.
     */
    private int rowOffset = 0;

    //Repository
    private LocalDataManager repository;

    //Characterset
    private LinkedList<CharacterPattern> characterPatterns;

    //Logic

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_position);

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            Gson gson = new Gson();
            basePattern = gson.fromJson(extras.getString("Intent_Key_Beads_Pattern"), BeadsPattern.class);
            overlayText = extras.getString("Intent_Key_Text_To_Place");
            overlayColour = extras.getInt("Intent_Key_Text_To_Place_Colour");
            undoStack = extras.getString("Intent_Key_Undo_Stack");
            redoStack = extras.getString("Intent_Key_Redo_Stack");
        }

        this.repository = LocalDataManager.getInstance();

        bindViews();
        // The character set must be loaded here, before onResume first calls buildTextPattern;
        // otherwise buildTextPattern only logs an error and returns a pattern with no data.
        loadCharacterSet();
    }

    private void bindViews() {
        this.upButton = (ImageView)findViewById(R.id.activity_text_position_up);
        this.downButton = (ImageView)findViewById(R.id.activity_text_position_down);
        this.leftButton = (ImageView)findViewById(R.id.activity_text_position_left);
        this.rightButton = (ImageView)findViewById(R.id.activity_text_position_right);
        this.confirmButton = (ImageView)findViewById(R.id.activity_text_position_confirm);

        this.beadsPatternView = (PatternView)findViewById(R.id.activity_text_position_beads_pattern);
        this.overlayPatternView = (PatternView)findViewById(R.id.activity_text_position_text_pattern);

        this.upButton.setOnClickListener(this);
        this.downButton.setOnClickListener(this);
        this.leftButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);

        this.beadsPatternView.setAllowCache(false);
        this.overlayPatternView.setAllowCache(false);
    }

    @Override
    public void onClick(View view) {
        // Each arrow moves the text by one bead: up removes a top padding row, down adds one, left
        // removes a left padding column, right adds one. Confirm stamps the text onto the base and
        // returns.
        switch(view.getId())
        {
            case R.id.activity_text_position_up: shiftUp();
                break;

            case R.id.activity_text_position_down: expandDown();
                break;

            case R.id.activity_text_position_left: shrinkLeft();
                break;

            case R.id.activity_text_position_right: expandRight();
                break;

            case R.id.activity_text_position_confirm: applyOverlay();
                break;

            default:
                Logger.logError("PositionTextActivity", "Unhandled button pressed");
                break;
        }
    }

    //Start building the pattern and displaying it.
    @Override
    public void onResume() {
        super.onResume();

        // Both patterns are set again on every resume. The overlay is built from overlayText on
        // the first resume only, so it keeps the rows and columns the arrows gave it.
        this.beadsPatternView.setPattern(this.basePattern);
        this.beadsPatternView.setBeadSize(14, 10, 1, 4);

        //Convert inputted string to a 2d array.
        if (this.overlayPattern == null) {
            this.overlayPattern = buildTextPattern(this.overlayText);
        }
        this.overlayPatternView.setBeadSize(14, 10, 1, 4);
        this.overlayPatternView.setBackground(false, 255, 255, 255, 255);
        this.overlayPatternView.setPattern(this.overlayPattern);
    }

    @Override public void onBackPressed() {
        this.showBackDialog();
    }

    private void showBackDialog() {

        // Back does not leave directly; it goes through this confirmation, and
        // PositionTextDialogListener handles the answer.
        DialogInterface.OnClickListener listener = new PositionTextDialogListener(this);

        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.dialog_discard_changes))
                .setPositiveButton(getString(R.string.dialog_confirm), listener)
                .setNegativeButton(R.string.dialog_cancel, listener)
                .show();
    }

    //Load the default character set.
    private void loadCharacterSet() {
        try {
            // Glyphs come from the raw font resource. On a JSON error the list stays null, and
            // buildTextPattern then logs and returns an unfilled pattern.
            this.characterPatterns = this.repository.loadCharacterPatterns(this, R.raw.font);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Renders text as a 7-row grid in which each character gets a 6-column slot: 5 columns for its
     * glyph and one blank spacer. Set glyph cells take overlayColour and unset ones
     * Color.TRANSPARENT. Spacer columns, and the slots of characters missing from the set, stay 0,
     * which is also transparent. For "AB" the grid is 7x12 and B starts at column 6. Glyph data
     * must fit 7 rows by 6 columns, or the writes run past the array. Empty text gives a 7x0 grid.
     */
    private BeadsPattern buildTextPattern(String text) {
        BeadsPattern computedPattern = new BeadsPattern();

        CharacterPattern c;
        if(this.characterPatterns == null || this.characterPatterns.size() == 0) {
            Logger.logError("PositionTextActivity", "Forgot to load characterset first!");
        }
        else {
            // 6 columns per character; for example, 3 characters give width 18.
            computedPattern.Width = ((text.length() * 5) + text.length());
            computedPattern.Height = 7;

            int[][] patternData = new int[computedPattern.Height][computedPattern.Width];


            //Populate data
            for (int i = 0; i < text.length(); i++) {
                char currentChar = text.charAt(i);

                //Load proper character data based on letter
                c = null;
                // Linear search by Name, which must equal the one-character string of the glyph;
                // the first match wins.
                for (int j = 0; j < this.characterPatterns.size(); j++) {
                    if (this.characterPatterns.get(j).Name.equals(Character.toString(currentChar))) {
                        c = this.characterPatterns.get(j);
                        break;
                    }
                }

                //X should start at i * the width of a character + the number of spaces already placed in front of this character.
                final int X_START = (i * 5) + (i * 1);
                int currentX = X_START;
                int currentY = 0;

                if (c != null) {
                    //Write into cell
                    for (int y = 0; y < c.Characterdata.length; y++) {
                        for (int x = 0; x < c.Characterdata[y].length; x++) {
                            if (c.Characterdata[y][x] != false) {
                                patternData[currentY][currentX] = this.overlayColour;
                            } else {
                                patternData[currentY][currentX] = Color.TRANSPARENT;
                            }

                            currentX++;
                        }

                        // Return to the slot's left edge for the glyph's next row.
                        currentX = X_START;
                        currentY++;
                    }
                } else {
                    Logger.logError("PositionTextActivity", "Couldn't find characterPattern for character: " + currentChar);
                }
            }

            computedPattern.PatternData = patternData;
            computedPattern.PatternName = "CharacterOverlay";
            // Width and Height are read back from the array, which gives the same 6 times the
            // length and 7 set above.
            computedPattern.Width = computedPattern.PatternData[0].length;
            computedPattern.Height = computedPattern.PatternData.length;
        }

        return computedPattern;
    }

    /**
     * Overlay cell (row i, column j) maps to the same cell of the base. The padding rows and
     * columns added by the arrows already shift the text inside the overlay array, so no offset is
     * added here. Only cells equal to overlayColour are copied, and transparent cells leave the
     * base as it was. Example: with two padded rows, the text's top row sits at overlay row 2 and
     * lands on base row 2.
     */
    final void applyOverlay() {
        //Iterate through pixels in overlayPattern and map them onto the basePattern. When bead has selected colour:
        for(int i  = 0; i < this.overlayPattern.PatternData.length; i++) {
            for(int j = 0; j < this.overlayPattern.PatternData[i].length; j++) {
                if(this.overlayPattern.PatternData[i][j] == this.overlayColour) {
                    Point p = new Point();
                    p.x = j;
                    p.y = i;
                    this.setBeadAt(p);
                }
            }
        }

        returnResult();
    }

    /**
     * Only upper bounds are checked, and cells past the base's last row or column are dropped. The
     * column bound is taken from row 0, so all base rows are assumed to be the same length.
     */
    private void setBeadAt(Point p) {
        //check boundary
        if(p.y < this.basePattern.PatternData.length && p.x < this.basePattern.PatternData[0].length){
            //Set new bead
            this.basePattern.PatternData[p.y][p.x] = this.overlayColour;
        }
    }

    private void returnResult() {
        // The intent names ConfigTextActivity but is only passed to setResult, not started; the
        // caller receives the updated base pattern and the unchanged undo and redo stacks.
        Intent i = new Intent(this, ConfigTextActivity.class);

        Gson gson = new Gson();
        i.putExtra("Intent_Key_Beads_Pattern", gson.toJson(this.basePattern));
        i.putExtra("Intent_Key_Undo_Stack", this.undoStack);
        i.putExtra("Intent_Key_Redo_Stack", this.redoStack);

        this.setResult(Activity.RESULT_OK, i);
        this.finish();
    }

    private void expandRight() {
        // Allowed only while the overlay is narrower than the base. Example: a base of width 20
        // and the text "AB" (width 12) allow 8 presses, after which the overlay spans the full
        // base width.
        if(this.overlayPattern.Width < this.basePattern.Width) {
            this.columnOffset++;
            addLeftColumn();
        }
    }

    private void shrinkLeft() {
        // columnOffset of at least 1 means a padded column exists, so only padding is ever
        // removed.
        if(this.overlayPattern.Width - 1 >= 0) {
            if(this.columnOffset - 1 >= 0) {
                this.columnOffset--;
                this.removeLeftColumn();
            }
        }
    }

    private void shiftUp() {
        // rowOffset of at least 1 means a padded row exists, so no text row is lost.
        if(this.rowOffset - 1 >= 0) {
            this.rowOffset--;
            this.removeTopRow();
        }
    }

    private void expandDown() {
        // The text starts 7 rows tall, so a base of height 10 allows 3 presses.
        if(this.overlayPattern.Height < this.basePattern.Height) {
            this.rowOffset++;
            this.addTopRow();
        }
    }

    /**
     * requestLayout makes the view measure again, because every arrow changes the overlay's size.
     */
    private void refreshOverlay() {
        this.overlayPatternView.setPattern(this.overlayPattern);
        this.overlayPatternView.requestLayout();
    }

    //Util functions

    private void removeTopRow() {
        int[][] currentData = this.overlayPattern.PatternData;

        //Drop the top row
        currentData = GridUtils.copyRegion(currentData, 0, currentData[0].length, 1, currentData.length);

        //Store a copy of the result
        this.overlayPattern.PatternData = GridUtils.copyRegion(currentData, 0, currentData[0].length, 0, currentData.length);
        // Height is kept equal to the array's row count, because expandDown compares it with the
        // base height.
        this.overlayPattern.Height--;

        this.refreshOverlay();
    }

    private void removeLeftColumn() {
        int[][] currentData = this.overlayPattern.PatternData;

        //Drop the left column
        currentData = GridUtils.copyRegion(currentData, 1, currentData[0].length, 0, currentData.length);

        //Store a copy of the result
        this.overlayPattern.PatternData = GridUtils.copyRegion(currentData, 0, currentData[0].length, 0, currentData.length);
        // Width is kept equal to the column count, because expandRight compares it with the base
        // width.
        this.overlayPattern.Width--;

        this.refreshOverlay();
    }

    private void addLeftColumn() {
        //Pad the grid with an extra column
        int[][] currentData = GridUtils.padGrid(this.overlayPattern.PatternData, 0, 1, 0, 1, 0);

        //Store a copy of the result
        this.overlayPattern.PatternData = GridUtils.copyRegion(currentData, 0,currentData[0].length, 0, currentData.length);
        // Keeps Width in step with the wider padded grid, so expandRight's bound keeps working.
        this.overlayPattern.Width++;

        this.refreshOverlay();
    }

    private void addTopRow() {
        //Pad the grid with an extra row
        int[][] currentData = GridUtils.padGrid(this.overlayPattern.PatternData, 1, 0, 1, 0, 0);

        //Store a copy of the result
        this.overlayPattern.PatternData = GridUtils.copyRegion(currentData, 0,currentData[0].length, 0, currentData.length);
        this.overlayPattern.Height++;

        this.refreshOverlay();
    }
}
