/*
 * Lets the user edit a bead pattern drawn as a grid of coloured cells, then preview it or pass it
 * on to be stored. The pattern arrives as JSON under INTENT_KEY_BEADS_PATTERN, and a copy is kept
 * as originalPattern. The integer editMode records the active tool: 1 pen, 2 bucket, 3 eraser, 4
 * text/copy, 5 selecting, 6 pasting. Each edit, resize or text configuration first pushes a copy
 * of the pattern onto undoStack, and undo and redo move states between the two capped stacks. The
 * stacks and recent colours survive rotation through the saved-instance Bundle, and survive
 * ConfigTextActivity through the application object.
 */
package triple.glotty.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Type;
import java.util.LinkedList;

import com.google.gson.Gson;
import triple.glotty.R;
import triple.glotty.bead.BeadsPattern;
import triple.glotty.ui.adapters.PatternGridAdapter;
import triple.glotty.util.ValnovikApplication;
import triple.glotty.util.GridUtils;
import triple.glotty.util.Logger;
import com.valraro.framework.core.util.DisplayUtils;
import yuku.ambilwarna.AmbilWarnaDialog;

public class EditPatternActivity extends ActionBarActivity implements View.OnClickListener {

    private static final String LOG_TAG = "EditPatternActivity";

    /**
     * One key serves several purposes: the incoming extra, the saved instance state, the extras
     * sent to the store, preview and text screens, and the extra read back in onActivityResult.
     */
    private static final String INTENT_KEY_BEADS_PATTERN = "Intent_Key_Beads_Pattern";
    /**
     * The undo and redo stacks are saved as JSON strings under these keys and read back in
     * onRestoreInstanceState.
     */
    private static final String INSTANCE_KEY_UNDO_HISTORY = "Instance_Key_Undo_History";
    private static final String INSTANCE_KEY_REDO_HISTORY = "Instance_Key_Redo_History";

    private PatternGridAdapter patternAdapter;
    /**
     * Used as a carrier for the undo stack, redo stack and recent colours while ConfigTextActivity
     * is open, through its selected key, name and value setters.
     */
    private ValnovikApplication app;
    /**
     * Grid coordinates, from GridUtils.getTagPosition, of the first and last cells of the copy
     * selection.
     */
    private Point dragStart, dragEnd;

    //Controls
    private ImageView undoButton;
    private ImageView redoButton;
    private ImageView storeButton;
    private ImageView previewButton;
    private GridView patternGrid;

    private ImageView penButton;
    private ImageView eraserButton;
    private ImageView bucketButton;
    private ImageView textButton;
    private ImageView configTextButton;

    private ImageView colorSwatchView;
    private LinearLayout recentColorsLayout;

    private LinearLayout textToolsLayout, toolsLayout;
    private TextView widthLabelTop, heightLabelLeft;
    private TextView widthLabelBottom, heightLabelRight;
    private TextView statusText;
    private GradientDrawable swatchDrawable;

    // Buffer for saving Graph State using Undo and Redo Stacks
    private BeadsPattern pattern, originalPattern;
    /**
     * The newest state is at the head. Each stack holds at most 200 entries, and the oldest entry
     * is dropped from the tail.
     */
    private LinkedList<BeadsPattern> undoStack, redoStack;
    /**
     * The block copied by setSelectionEnd, which pastePattern later overlays onto the grid.
     */
    private int[][] copiedData;

    /**
     * Newest colour first, with no duplicates and at most 20 entries.
     */
    private LinkedList<Integer> recentColors;
    /**
     * Set by pushUndoState and cleared when undo empties the stack; it decides whether back or up
     * asks for discard confirmation.
     */
    private boolean hasUndo = false;

    /**
     * Cell edge in dp; the grid's pixel size is this value converted to px and multiplied by the
     * cell count.
     */
    final float beadSize = 38;
    int editMode, currentColor = Color.BLACK;

    //Listener to select recent colors
    private final View.OnClickListener recentColorListener = new EditPatternClickListener(this);

    //Listener on each cell of the grid
    private final View.OnClickListener cellClickListener = new EditPatternToolClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Steps run in a fixed order. The pattern is parsed first because initState reads its
        // size. currentColor is set before initState because applyColor seeds recentColors from
        // it. initViews runs first because applyColor draws into the swatch views.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_pattern);

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        Bundle extras = getIntent().getExtras();

        app = ValnovikApplication.getInstance();
        if (extras != null) {
            pattern = new Gson().fromJson(extras.getString(INTENT_KEY_BEADS_PATTERN), BeadsPattern.class);
            // This copy is the fallback state when undo or redo is asked to pop from an empty
            // stack.
            originalPattern = new BeadsPattern(pattern);
        }

        currentColor = getResources().getColor(R.color.primary_dark);

        initViews();
        initState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Everything is stored as JSON strings, so on restore the whole pattern and every saved
        // stack entry are rebuilt by Gson.
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        outState.putString(INTENT_KEY_BEADS_PATTERN, gson.toJson(pattern));
        outState.putString(INSTANCE_KEY_UNDO_HISTORY, gson.toJson(undoStack));
        outState.putString(INSTANCE_KEY_REDO_HISTORY, gson.toJson(redoStack));
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs before onResume, so the pattern restored here is what onResume then pushes
        // into the adapter. It replaces the pattern parsed from the intent in onCreate.
        super.onRestoreInstanceState(savedInstanceState);
        Gson gson = new Gson();
        pattern = gson.fromJson(savedInstanceState.getString(INTENT_KEY_BEADS_PATTERN), BeadsPattern.class);

        // The type token gives Gson the generic list type, so each stack element is built as a
        // BeadsPattern.
        Type patternListType = new EditPatternBeadsListSnapshotTypeToken(this).getType();
        if (undoStack == null) {
            undoStack = new LinkedList<>();
        }
        if (redoStack == null) {
            redoStack = new LinkedList<>();
        }
        undoStack = gson.fromJson(savedInstanceState.getString(INSTANCE_KEY_UNDO_HISTORY), patternListType);
        redoStack = gson.fromJson(savedInstanceState.getString(INSTANCE_KEY_REDO_HISTORY), patternListType);

        // Gson returns null when the saved string is null, so both stacks are null-checked before
        // their buttons are shown.
        if (undoStack != null && undoStack.size() > 0) {
            undoButton.setVisibility(View.VISIBLE);
            hasUndo = true;
        }
        if (redoStack != null && redoStack.size() > 0) {
            redoButton.setVisibility(View.VISIBLE);
        }
        updateSizeViews();
    }

    private void initViews() {
        // Binds the views and registers this activity as the click handler for every tool button.
        // The adapter receives cellClickListener, so cell clicks go to that listener rather than
        // to onClick.
        undoButton = (ImageView) findViewById(R.id.undo);
        redoButton = (ImageView) findViewById(R.id.redo);
        previewButton = (ImageView) findViewById(R.id.preview);

        penButton = (ImageView) findViewById(R.id.pencil);
        bucketButton = (ImageView) findViewById(R.id.bucket);
        configTextButton = (ImageView) findViewById(R.id.configureText);
        colorSwatchView = (ImageView) findViewById(R.id.colorSwatch);
        swatchDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.color_swatch);

        patternGrid = (GridView) findViewById(R.id.grid);

        eraserButton = (ImageView) findViewById(R.id.eraser);
        storeButton = (ImageView) findViewById(R.id.store);

        recentColorsLayout = (LinearLayout) findViewById(R.id.recentColorsLayout);

        textButton = (ImageView) findViewById(R.id.textTool);
        textToolsLayout = (LinearLayout) findViewById(R.id.textToolsLayout);
        toolsLayout = (LinearLayout) findViewById(R.id.toolsLayout);
        statusText = (TextView) findViewById(R.id.statusText);

        widthLabelTop = (TextView) findViewById(R.id.widthLabelTop);
        widthLabelBottom = (TextView) findViewById(R.id.widthLabelBottom);
        heightLabelLeft = (TextView) findViewById(R.id.heightLabelLeft);
        heightLabelRight = (TextView) findViewById(R.id.heightLabelRight);

        patternAdapter = new PatternGridAdapter(this, cellClickListener);
        patternGrid.setAdapter(patternAdapter);

        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        penButton.setOnClickListener(this);
        bucketButton.setOnClickListener(this);
        configTextButton.setOnClickListener(this);
        colorSwatchView.setOnClickListener(this);
        eraserButton.setOnClickListener(this);
        storeButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
    }

    private void initState() {
        // Each container is created only if it is still absent.
        if (undoStack == null) {
            undoStack = new LinkedList<>();
        }
        if (redoStack == null) {
            redoStack = new LinkedList<>();
        }
        if (recentColors == null) {
            recentColors = new LinkedList<>();
        }
        // This puts the starting colour into recentColors as its first entry.
        applyColor(currentColor);
        editMode = 1;
        penButton.setSelected(true);

        widthLabelTop.setText(Integer.toString(pattern.Width));
        widthLabelBottom.setText(Integer.toString(pattern.Width));
        heightLabelLeft.setText(Integer.toString(pattern.Height));
        heightLabelRight.setText(Integer.toString(pattern.Height));
    }

    @Override
    public void onBackPressed() {
        // An unsaved edit exists whenever hasUndo is true, so leaving asks for confirmation first.
        if (hasUndo) {
            confirmDiscard();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        // onActivityResult runs before this, so a pattern returned from ConfigTextActivity is
        // applied here. The tool also resets to pen, which drops any copy or paste that was in
        // progress.
        super.onResume();

        patternGrid.setNumColumns(pattern.Width);
        patternAdapter.setPattern(pattern);

        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(calcWidthPx(), calcHeightPx());

        patternGrid.setLayoutParams(layoutParams);
        patternGrid.postInvalidate();

        penButton.setSelected(true);
        bucketButton.setSelected(false);
        eraserButton.setSelected(false);
        textButton.setSelected(false);
        editMode = 1;
    }

    private int calcWidthPx() {
        // For example, if dpToPx(this, 38) returns 76, a pattern 10 beads wide is 760 px wide.
        return pattern.Width * DisplayUtils.dpToPx(this, beadSize);
    }

    private int calcHeightPx() {
        return pattern.Height * DisplayUtils.dpToPx(this, beadSize);
    }

    /**
     * Prompts the user to confirm leaving without saving
     */
    private void confirmDiscard() {
        // One listener object handles both the yes and the no buttons.
        EditPatternDialogListener listener = new EditPatternDialogListener(this);
        new AlertDialog.Builder(this)
            .setMessage(getString(R.string.message_confirm_discard))
                .setPositiveButton(getString(R.string.button_yes), listener)
                    .setNegativeButton(R.string.button_no, listener)
                        .show();
    }

    /**
     * Gets the current grid data and goes to store pattern form
     */
    final void openStore() {
        // The current, possibly unsaved pattern is sent as JSON under the shared key.
        Intent intent = new Intent(this, StorePatternActivity.class);
        intent.putExtra(INTENT_KEY_BEADS_PATTERN, new Gson().toJson(pattern));
        startActivity(intent);
    }

    /**
     * Applies the drawable to colorSwatchView. Makes sure
     * recentColors just has one of each color, newest first.
     *
     * @param newColor
     */
    final void applyColor(int newColor) {
        // Example: with recent colours [red, blue, green], picking blue removes index 1 and then
        // adds blue at the head, giving [blue, red, green]. A new colour with 20 entries present
        // drops the oldest first, so the list stays at 20.
        currentColor = newColor;
        swatchDrawable.setColor(newColor);
        colorSwatchView.setImageDrawable(swatchDrawable);

        // prevent duplicates in recentColors
        if (recentColors.contains(newColor)) {
            // The code looks up the index and removes by position. Calling remove with the int
            // colour directly would also treat the colour as an index.
            int index = recentColors.indexOf(newColor);
            recentColors.remove(index);
        }
        else if (recentColors.size() >= 20) {
            recentColors.removeLast();
        }
        recentColors.addFirst(currentColor);

        if (recentColors != null && recentColors.size() > 0) {
            // The whole row of swatches is rebuilt on every call. Each swatch carries its colour
            // in the color_tag_key tag, and recentColorListener reads it from there.
            recentColorsLayout.removeAllViews();
            for (int color : recentColors) {
                ImageView iv = new ImageView(this);
                // mutate() gives this drawable its own state. Without it, drawables loaded from
                // the same resource share state, and setColor would recolour every swatch.
                GradientDrawable gd = (GradientDrawable)getResources().getDrawable(R.drawable.color_swatch_simple).mutate();
                gd.setColor(color);
                iv.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                DisplayUtils.dpToPx(this, 35.0F),
                                DisplayUtils.dpToPx(this, 35.0F)));
                iv.setOnClickListener(recentColorListener);
                iv.setTag(R.string.color_tag_key, color);
                int padding = DisplayUtils.dpToPx(this, 5.0F);
                iv.setPadding(padding, padding, padding, padding);
                iv.setImageDrawable(gd);
                recentColorsLayout.addView(iv);
            }
        }
        recentColorsLayout.requestLayout();
    }

    //Listeners for the tool buttons
    @Override
    public void onClick(View v) {
        // One Gson instance serves all the branches that serialise the pattern.
        Gson gson = new Gson();
        switch (v.getId()) {
            case R.id.undo:
                undo();
                break;
            case R.id.redo:
                redo();
                break;
            case R.id.store:
                // Store and preview both restore the main toolbar and hide the text toolbar before
                // leaving.
                toolsLayout.setVisibility(View.VISIBLE);
                textToolsLayout.setVisibility(View.INVISIBLE);
                openStore();
                break;
            case R.id.preview:
                toolsLayout.setVisibility(View.VISIBLE);
                textToolsLayout.setVisibility(View.INVISIBLE);
                Intent intent = new Intent(this, PreviewActivity.class);
                intent.putExtra(INTENT_KEY_BEADS_PATTERN, gson.toJson(pattern));
                startActivity(intent);
                break;
            case R.id.pencil:
                // Modes 4 to 6 may have left highlight drawables on cells, so reloading the
                // adapter redraws every cell from the pattern data.
                if (editMode == 4 || editMode == 5 || editMode == 6) {
                    patternAdapter.setPattern(pattern);
                }
                editMode = 1;
                penButton.setSelected(true);
                bucketButton.setSelected(false);
                eraserButton.setSelected(false);
                textButton.setSelected(false);
                toolsLayout.setVisibility(View.VISIBLE);
                textToolsLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.bucket:
                if (editMode == 4 || editMode == 5 || editMode == 6) {
                    patternAdapter.setPattern(pattern);
                }
                editMode = 2;
                bucketButton.setSelected(true);
                penButton.setSelected(false);
                eraserButton.setSelected(false);
                textButton.setSelected(false);
                toolsLayout.setVisibility(View.VISIBLE);
                textToolsLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.eraser:
                if (editMode == 4 || editMode == 5 || editMode == 6) {
                    patternAdapter.setPattern(pattern);
                }
                editMode = 3;
                eraserButton.setSelected(true);
                bucketButton.setSelected(false);
                penButton.setSelected(false);
                textButton.setSelected(false);
                toolsLayout.setVisibility(View.VISIBLE);
                textToolsLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.textTool:
                if (editMode == 4 || editMode == 5 || editMode == 6) {
                    patternAdapter.setPattern(pattern);
                }
                textButton.setSelected(true);
                bucketButton.setSelected(false);
                penButton.setSelected(false);
                eraserButton.setSelected(false);
                toolsLayout.setVisibility(View.INVISIBLE);
                textToolsLayout.setVisibility(View.VISIBLE);
                // Mode 4 starts the copy flow: the next cell chosen becomes the selection start.
                editMode = 4;
                statusText.setText(getString(R.string.status_label_copy));
                break;
            case R.id.configureText:
                // Text needs at least 7 rows, so shorter patterns get an error instead.
                if (pattern.Height < 7) {
                    showError(getResources().getString(R.string.error_no_text_height));
                    break;
                }
                Intent textIntent = new Intent(this, ConfigTextActivity.class);
                textIntent.putExtra(INTENT_KEY_BEADS_PATTERN, gson.toJson(pattern));
                // The state is pushed before leaving so the text change can be undone. The stacks
                // and colours are then parked on the application object and read back in
                // onActivityResult under request code 1.
                pushUndoState(pattern);
                app.setSelectedKey(gson.toJson(undoStack));
                app.setSelectedName(gson.toJson(redoStack));
                app.setSelectedValue(gson.toJson(recentColors));
                startActivityForResult(textIntent, 1);
                break;
            case R.id.colorSwatch:
                openColorPicker();
                break;
            default:
                Logger.logError(LOG_TAG, "Unhandled button pressed");
                break;
        }
    }

    /**
     * Show an error dialog
     *
     * @param errorMessage
     */
    private void showError(String errorMessage) {
        // The message is logged as well as shown, and the single OK button uses a dedicated
        // dismiss listener.
        Logger.logError(LOG_TAG, "errorMessage: " + errorMessage);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.error));
        builder.setMessage(errorMessage);
        builder.setPositiveButton(getResources().getString(R.string.button_ok),
                new EditPatternDismissListener(this))
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from request 1 is handled. Each value is replaced only when its
        // JSON is non-empty; otherwise the current value is kept.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Gson gson = new Gson();
            Type patternListType = new EditPatternBeadsListTypeToken(this).getType();

            String json = app.getSelectedKey();
            if (!TextUtils.isEmpty(json))
                undoStack = gson.fromJson(json, patternListType);
            json = app.getSelectedName();
            if (!TextUtils.isEmpty(json))
                redoStack = gson.fromJson(json, patternListType);
            json = app.getSelectedValue();
            Type colorListType = new EditPatternIntListTypeToken(this).getType();
            if (!TextUtils.isEmpty(json))
                recentColors = gson.fromJson(json, colorListType);
            json = data.getStringExtra(INTENT_KEY_BEADS_PATTERN);
            if (!TextUtils.isEmpty(json))
                pattern = gson.fromJson(json, BeadsPattern.class);
        }
    }

    //Resizing Controls

    /**
     * Generalized event handler for resizing buttons
     *
     * @param v resizing button
     */
    public void resizeClick(View v) {
        // Resizing is ignored while a copy is starting or a selection is being made (modes 4 and
        // 5).
        if (editMode == 4 || editMode == 5 ) { return; }
        switch (v.getId()) {
            case R.id.widen1:
                addRightColumn();
                break;
            case R.id.widen2:
                addLeftColumn();
                break;
            case R.id.placeMarker1:
                removeRightColumn();
                break;
            case R.id.placeMarker2:
                removeLeftColumn();
                break;
            case R.id.heighten1:
                addTopRow();
                break;
            case R.id.heighten2:
                addBottomRow();
                break;
            case R.id.placeMarker3:
                removeTopRow();
                break;
            case R.id.placeMarker4:
                removeBottomRow();
                break;
            default:
                Logger.logError(LOG_TAG, "Unhandled resize pressed");
                break;
        }
    }

    /**
     * Removes the top/0 row.
     */
    private void removeTopRow() {
        // Height never drops below 4. copyRegion takes the column range and then the row range,
        // with exclusive ends, so rows 1 to the end are kept. For example, 6 rows become 5 and
        // Height goes from 6 to 5. Height and Width are kept in step with the array by hand.
        if (pattern.Height > 4) {
            pushUndoState(pattern);
            int[][] temp = GridUtils.copyRegion(
                    pattern.PatternData, 0, pattern.PatternData[0].length, 1, pattern.PatternData.length);
            pattern.PatternData = GridUtils.copyRegion(
                     temp, 0, temp[0].length, 0, temp.length);
            pattern.Height--;
            patternAdapter.setPattern(pattern);
            updateSizeViews();
        }
    }

    /**
     * Removes the left/0 column.
     */
    private void removeLeftColumn() {
        // Copies columns 1 to the end, so the left column goes. Width changes also need
        // setNumColumns so the GridView wraps rows at the new width.
        if (pattern.Width > 4) {
            pushUndoState(pattern);
            int[][] temp = GridUtils.copyRegion(
                    pattern.PatternData, 1, pattern.PatternData[0].length, 0, pattern.PatternData.length);
            pattern.PatternData = GridUtils.copyRegion(
                    temp, 0, temp[0].length, 0, temp.length);
            pattern.Width--;
            patternAdapter.setPattern(pattern);
            patternGrid.setNumColumns(pattern.Width);
            updateSizeViews();
        }
    }

    /**
     * Removes the bottom/height -1 row.
     */
    private void removeBottomRow() {
        // Keeps rows 0 to length-1, which drops the last row. The minimum height is 4.
        if (pattern.Height > 4) {
            pushUndoState(pattern);
            int[][] temp = GridUtils.copyRegion(
                    pattern.PatternData, 0, pattern.PatternData[0].length, 0, pattern.PatternData.length-1);
            pattern.PatternData = GridUtils.copyRegion(
                    temp, 0, temp[0].length, 0, temp.length);
            pattern.Height--;
            patternAdapter.setPattern(pattern);
            updateSizeViews();
        }
    }

    /**
     * Removes the right/width -1 column.
     */
    private void removeRightColumn() {
        // Keeps columns 0 to width-1, which drops the last column. The minimum width is 4.
        if (pattern.Width > 4) {
            pushUndoState(pattern);
            int[][] temp = GridUtils.copyRegion(
                    pattern.PatternData, 0, pattern.PatternData[0].length-1, 0, pattern.PatternData.length);
            pattern.PatternData = GridUtils.copyRegion(
                    temp, 0, temp[0].length, 0, temp.length);
            pattern.Width--;
            patternAdapter.setPattern(pattern);
            patternGrid.setNumColumns(pattern.Width);
            updateSizeViews();
        }
    }

    /**
     * Adds a right/width -1 column.
     */
    private void addRightColumn() {
        // Width grows up to at most 999. The padGrid call differs from the one in addLeftColumn
        // only in its second argument (0 here, 1 there), and that argument decides which side
        // receives the new column.
        if (pattern.Width < 999) {
            //we're about to alter the pattern so save a copy
            pushUndoState(pattern);
            int[][] temp = GridUtils.padGrid(pattern.PatternData, 0, 0, 0, 1, -1);
            pattern.PatternData = GridUtils.copyRegion(temp, 0, temp[0].length, 0, temp.length);
            pattern.Width++;
            patternGrid.setNumColumns(pattern.Width);
            patternAdapter.setPattern(pattern);
            updateSizeViews();
            patternGrid.smoothScrollToPosition(patternGrid.getChildCount());
        }
    }

    /**
     * Adds a left/0 column.
     */
    private void addLeftColumn() {
        // The same as addRightColumn, except the second padGrid argument is 1, which adds the
        // column on the left.
        if (pattern.Width < 999) {
            //we're about to alter the pattern so save a copy
            pushUndoState(pattern);
            int[][] temp = GridUtils.padGrid(pattern.PatternData, 0, 1, 0, 1, -1);
            pattern.PatternData = GridUtils.copyRegion(temp, 0, temp[0].length, 0, temp.length);
            pattern.Width++;
            patternGrid.setNumColumns(pattern.Width);
            patternAdapter.setPattern(pattern);
            updateSizeViews();
        }
    }

    /**
     * Adds a top/0 row.
     */
    private void addTopRow() {
        // Height grows up to at most 99. Compared with addBottomRow, the only difference is the
        // second argument of padGrid, 1 here, which adds the row at the top.
        if (pattern.Height < 99) {
            pushUndoState(pattern);
            int[][] temp = GridUtils.padGrid(pattern.PatternData, 1, 0, 1, 0, -1);
            pattern.PatternData = GridUtils.copyRegion(temp, 0, temp[0].length, 0, temp.length);
            pattern.Height++;
            patternAdapter.setPattern(pattern);
            updateSizeViews();
        }
    }

    /**
     * Adds a bottom/height -1 row.
     */
    private void addBottomRow() {
        // Height is capped at 99. Passing 0 as the second padGrid argument adds the row at the
        // bottom.
        if (pattern.Height < 99 ) {
            pushUndoState(pattern);
            int[][] temp = GridUtils.padGrid(pattern.PatternData, 0, 0, 1, 0, -1);
            pattern.PatternData = GridUtils.copyRegion(temp, 0, temp[0].length, 0, temp.length);
            pattern.Height++;
            patternAdapter.setPattern(pattern);
            updateSizeViews();
        }
    }

    /**
     * Must run after any change of dimensions. The grid's pixel size is fixed through
     * LayoutParams, so without this call it would keep its old size, and the four labels would
     * show stale numbers.
     */
    private void updateSizeViews() {
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(calcWidthPx(), calcHeightPx());

        patternGrid.setLayoutParams(layoutParams);
        patternGrid.postInvalidate();

        widthLabelTop.setText(Integer.toString(pattern.Width));
        widthLabelBottom.setText(Integer.toString(pattern.Width));
        heightLabelLeft.setText(Integer.toString(pattern.Height));
        heightLabelRight.setText(Integer.toString(pattern.Height));
    }
    //Color Picker

    /**
     * Open a color picker dialog with the current color and listen for user selection
     */
    private void openColorPicker() {
        // The dialog opens at currentColor, and the picked colour is reported to
        // EditPatternColorListener.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, currentColor, false,
                new EditPatternColorListener(this));
        dialog.show();
    }

    //Editing grid
    final void paintCell(ImageView clickedCell) {
        // The position tag is a row-major index. For example, with Width 10 and position 23, y = 2
        // and 23 % 20 = 3, giving column 3. Positions in the first row keep their value as the
        // column. Only this cell's view is redrawn, and its colour tag is updated for later fills
        // and picks.
        int position = (Integer) clickedCell.getTag(R.string.position_tag_key);
        pushUndoState(pattern);
        // convert the cell's position into row and column
        int y = 0;
        if (position > pattern.Width - 1) {
            y = (int) Math.floor(position / pattern.Width);
            position = position % (pattern.Width * y);
        }
        else if (position <= 0) { position = 0; }

        GradientDrawable swatch = (GradientDrawable) getResources().getDrawable(R.drawable.color_swatch_simple).mutate();
        swatch.setColor(currentColor);
        clickedCell.setImageDrawable(swatch);
        clickedCell.setTag(R.string.color_tag_key, currentColor);

        pattern.PatternData[y][position] = currentColor;
    }

    /**
     * The same position-to-row-and-column conversion is used as in paintCell. The colour to
     * replace comes from the cell's tag, and GridUtils.floodFill receives the column before the
     * row. The adapter is reloaded because any number of cells may change.
     */
    final void floodFill(ImageView clickedCell) {
        int position = (Integer) clickedCell.getTag(R.string.position_tag_key);
        pushUndoState(pattern);
        // convert the cell's position into row and column
        int y = 0;
        if (position > pattern.Width - 1) {
            y = (int) Math.floor(position / pattern.Width);
            position = position % (pattern.Width * y);
        }
        else if (position <= 0) {
            position = 0;
        }
        int clickedColor = (Integer)clickedCell.getTag(R.string.color_tag_key);
        GridUtils.floodFill(pattern.PatternData, position, y, clickedColor, currentColor);
        patternAdapter.setPattern(pattern);
    }

    /**
     * Makes the color stored on the clicked view the current color
     *
     * @param clickedCell
     */
    final void pickColor(ImageView clickedCell) {
        // The chosen colour also moves to the front of the recent colours.
        applyColor((Integer) clickedCell.getTag(R.string.color_tag_key));
    }

    /**
     * The up button behaves like back: it asks for confirmation only when there is something to
     * undo.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                if (hasUndo) {
                    confirmDiscard();
                }
                else {
                    finish();
                }
                break;
            default:
                Logger.logError(LOG_TAG, "Unhandled item pressed");
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Visibility is decided before the pop. With one entry or none, the pop leaves the stack
     * empty, so the button hides and hasUndo clears. The current state goes to redo first. An
     * empty stack falls back to a copy of originalPattern. Columns and size are refreshed because
     * the restored state may have different dimensions.
     */
    private void undo() {
        synchronized (this) {
            if (undoStack.size() <= 1) {
                undoButton.setVisibility(View.INVISIBLE);
                hasUndo = false;
            }
            else { undoButton.setVisibility(View.VISIBLE); }
            pushRedoState(pattern);
            pattern = popUndo();
            if (pattern == null) { pattern = new BeadsPattern(originalPattern); }
            patternGrid.setNumColumns(pattern.Width);
            updateSizeViews();
            patternAdapter.setPattern(pattern);
        }
    }

    /**
     * Stores a new BeadsPattern built from the given state rather than the live object, which
     * edits change in place. At 200 entries the oldest entry is dropped before the new one is
     * added.
     */
    private void pushUndoState(BeadsPattern currentState) {
        if (undoStack.size() >= 200) {
            undoStack.removeLast();
        }
        undoStack.addFirst(new BeadsPattern(currentState));
        undoButton.setVisibility(View.VISIBLE);
        hasUndo = true;
    }

    /**
     * Returns null on an empty stack; callers replace null with originalPattern.
     */
    private BeadsPattern popUndo() {
        BeadsPattern returnPattern = null;
        if (undoStack.size() > 0) {
            returnPattern = new BeadsPattern(undoStack.removeFirst());
        }
        return returnPattern;
    }

    /**
     * The current state goes back onto the undo stack, which also shows undo and sets hasUndo. An
     * empty redo stack falls back to originalPattern.
     */
    private void redo() {
        synchronized (this) {
            pushUndoState(pattern);
            pattern = popRedo();
            if (pattern == null) { pattern = new BeadsPattern(originalPattern); }
            patternGrid.setNumColumns(pattern.Width);
            updateSizeViews();
            patternAdapter.setPattern(pattern);
        }
    }

    /**
     * Mirrors pushUndoState, with the same cap of 200 and the oldest entry dropped, but it does
     * not touch hasUndo.
     */
    private void pushRedoState(BeadsPattern currentState) {
        if (redoStack.size() >= 200) { redoStack.removeLast(); }
        redoStack.addFirst(new BeadsPattern(currentState));
        redoButton.setVisibility(View.VISIBLE);
    }

    /**
     * After the pop, the redo button is shown only if entries remain.
     */
    private BeadsPattern popRedo() {
        BeadsPattern returnState = null;
        if (redoStack.size() > 0) {
            returnState = new BeadsPattern(redoStack.removeFirst());
        }
        if (redoStack.size() == 0) {
            redoButton.setVisibility(View.INVISIBLE);
        }
        else {
            redoButton.setVisibility(View.VISIBLE);
        }
        return returnState;
    }

    /**
     * Records the top-left corner of the copy, highlights that cell, and enters mode 5.
     */
    final void setSelectionStart(ImageView _v) {
        dragStart = GridUtils.getTagPosition(_v, pattern.Width);
        _v.setImageDrawable(getResources().getDrawable(R.drawable.blank_32_selected));
        startSelection();
    }

    /**
     * The end must be level with or below and to the right of the start; otherwise a status
     * message is shown and mode 5 remains. Both ends are inclusive: a start of (2,1) and an end of
     * (4,3) copy columns 2 to 4 and rows 1 to 3, a 3×3 block.
     */
    final void setSelectionEnd(ImageView _v) {
        dragEnd = GridUtils.getTagPosition(_v, pattern.Width);
        if (dragEnd.y < dragStart.y) {
            statusText.setText(getString(R.string.status_label_copy_not_up));
        }
        else if (dragEnd.x < dragStart.x) {
            statusText.setText(getString(R.string.status_label_copy_not_left));
        }
        else {
            _v.setImageDrawable(getResources().getDrawable(R.drawable.blank_preview));
            copiedData = GridUtils.copyRegion(
                    pattern.PatternData, dragStart.x, dragEnd.x + 1, dragStart.y, dragEnd.y + 1);
            startPasting();
        }
    }

    /**
     * The clicked cell becomes the top-left of the pasted block, and the state is pushed first so
     * the paste can be undone.
     */
    final void pastePattern(ImageView _v) {
        Point _pasteCoord = GridUtils.getTagPosition(_v, pattern.Width);
        pushUndoState(pattern);
        pattern.PatternData = overlayPattern(copiedData, _pasteCoord.x, _pasteCoord.y);
        endSelection();
    }

    private void startSelection() {
        editMode = 5;
        statusText.setText(getString(R.string.status_label_select));
    }

    private void startPasting() {
        editMode = 6;
        statusText.setText(getString(R.string.status_label_paste));
    }

    /**
     * Restores the same toolbar state as the pencil branch of onClick, and reloads the adapter so
     * the selection highlights disappear.
     */
    private void endSelection() {
        editMode = 1; // default to pen
        textToolsLayout.setVisibility(View.INVISIBLE);
        statusText.setText(getString(R.string.status_label_copy));
        toolsLayout.setVisibility(View.VISIBLE);
        penButton.setSelected(true);
        bucketButton.setSelected(false);
        eraserButton.setSelected(false);
        textButton.setSelected(false);
        patternAdapter.setPattern(pattern);
    }

    /**
     * Works on a copy of the grid and returns it. A block that is too wide is cut at the right
     * edge: with width 10, a 4-wide block and startX 8, 2 columns are copied. Rows stop at the
     * bottom: with 10 rows and startY 8, only rows 8 and 9 are written before the loop breaks.
     */
    private int[][] overlayPattern(int[][] _pattern, int _startX, int _startY) {
        int[][] result = GridUtils.copyRegion(
                pattern.PatternData, 0, pattern.PatternData[0].length, 0, pattern.PatternData.length);

        for (int y = 0; y < _pattern.length; y++) {
            if (_pattern[0].length > result[0].length - _startX) {
                System.arraycopy(_pattern[y], 0, result[_startY + y], _startX, result[0].length - _startX);
            }
            else {
                System.arraycopy(_pattern[y], 0, result[_startY + y], _startX, _pattern[y].length);
            }
            if ((y + 1 + _startY) > result.length - 1) {
                break;
            }
        }
        return result;
    }
}
