/*
 * Guides the user through a bead pattern one column at a time. A grid shows the pattern inside a
 * horizontal scroll view, and a tracker image is moved over the current column while the view
 * scrolls to keep it in sight. The previous and next buttons change the pattern's
 * CurrentTrackingColumn within its bounds, and scrollToColumn moves the tracker and refreshes the
 * 1-based label and the button visibility. The pattern comes from the intent, or from saved
 * instance state after a recreation. Leaving by back or home with a column different from the one
 * at launch shows a save dialog; otherwise the activity simply finishes.
 */
package triple.glotty.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import triple.glotty.R;
import triple.glotty.bead.BeadsPattern;
import triple.glotty.data.LocalDataManager;
import triple.glotty.ui.adapters.SmallPatternGridAdapter;
import triple.glotty.util.Logger;

import com.valraro.framework.core.util.DisplayUtils;

public class UsePatternActivity extends ActionBarActivity implements View.OnClickListener {

    //Buttons
    private ImageView previousButton;
    private ImageView nextButton;

    //Layout elements
    private GridView gridView;
    private TextView columnLabel;
    private TextView nameLabel;
    private ImageView trackerView;
    private HorizontalScrollView scrollView;

    //Panels
    LinearLayout leftPanel;
    LinearLayout rightPanel;
    TextView leftLabel;
    TextView rightLabel;

    //Patterns
    BeadsPattern pattern;

    //Repository
    LocalDataManager repository;

    //Gridadapter
    private SmallPatternGridAdapter gridAdapter;

    //Initial positioning
    private float trackerWidthPx;
    private float gridHeightPx;
    private float trackerOffsetPx;

    //Original tracking column
    private int originalColumn;

    //Handler passed to the grid adapter.
    private final Handler handler = new Handler(new UsePatternMessageHandler(this));

    //Listener for grid.
    private final View.OnTouchListener touchListener = new UsePatternTouchListener(this);

    //Logic

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_pattern);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            Gson gson = new Gson();
            this.pattern = gson.fromJson(extras.getString("Intent_Key_Beads_Pattern"), BeadsPattern.class);
        }

        this.repository = LocalDataManager.getInstance();
        // originalColumn is read from the intent's pattern before any saved state replaces it, so
        // after a recreation the dirty check still compares against the column at launch. The
        // intent extra is required, because this.pattern is read here without a null check.
        this.originalColumn = this.pattern.CurrentTrackingColumn;
        if (savedInstanceState != null) {
            // Restored state takes precedence over the intent, keeping the column the user had
            // reached.
            this.pattern = new Gson().fromJson(savedInstanceState.getString("Intent_Key_Beads_Pattern"), BeadsPattern.class);
        }

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeButtonEnabled(true);

        this.bindViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Gson gson = new Gson();
        // The whole pattern, CurrentTrackingColumn included, is stored as JSON under the same key
        // that onCreate restores from.
        outState.putString("Intent_Key_Beads_Pattern", gson.toJson(this.pattern));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        switch(item.getItemId())
        {
            case android.R.id.home:
                // Leaving with a changed column goes through the save dialog; with an unchanged
                // column the activity just finishes.
                if(this.originalColumn != this.pattern.CurrentTrackingColumn) {
                    showDiscardDialog();
                }
                else
                {
                    this.finish();
                }

                result = true;
                break;

            default:
                Logger.logError("UserPatternActivity", "Unhandled item pressed");
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    private void bindViews() {
        this.previousButton = (ImageView)findViewById(R.id.activity_use_pattern_previous);
        this.nextButton = (ImageView)findViewById(R.id.activity_use_pattern_next);

        this.gridView = (GridView)findViewById(R.id.activity_use_pattern_grid);

        this.trackerView = (ImageView)findViewById(R.id.activity_use_pattern_tracker);
        this.scrollView = (HorizontalScrollView)findViewById(R.id.activity_use_pattern_scroll);

        this.columnLabel = (TextView)findViewById(R.id.activity_use_pattern_column_info);
        this.nameLabel = (TextView)findViewById(R.id.activity_use_pattern_name);

        this.leftPanel = (LinearLayout)findViewById(R.id.activity_use_pattern_left_panel);
        this.rightPanel = (LinearLayout)findViewById(R.id.activity_use_pattern_right_panel);
        this.leftLabel = (TextView)findViewById(R.id.activity_use_pattern_left_label);
        this.rightLabel = (TextView)findViewById(R.id.activity_use_pattern_right_type);

        // The adapter receives the handler and touch listener, both of which are built around this
        // activity.
        this.gridAdapter = new SmallPatternGridAdapter(this, this.handler, this.touchListener);
        this.gridView.setAdapter(this.gridAdapter);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.gridWidth(), this.gridHeight());
        this.gridView.setLayoutParams(params);
        this.gridView.postInvalidate();

        this.gridHeightPx = gridHeight();
        // The tracker is one 35dp column plus 5dp wide and as tall as the grid. scrollToColumn
        // places it trackerOffsetPx (5dp) left of the column's x, so it covers the column plus a
        // 5dp margin on its left.
        this.trackerWidthPx = DisplayUtils.dpToPx(this, 35.0F)
                +  DisplayUtils.dpToPx(this, 5.0F);

        this.trackerOffsetPx = DisplayUtils.dpToPx(this, 5.0F);

        params = new FrameLayout.LayoutParams((int)trackerWidthPx, (int)gridHeightPx);
        this.trackerView.setLayoutParams(params);
        this.trackerView.postInvalidate();

        this.previousButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);

        this.gridView.requestLayout();

        // Before the grid is laid out, getChildAt can return null, and then only the label and
        // buttons are updated; onResume calls this again.
        this.scrollToColumn();
    }

    private int gridWidth() {
        // 35dp per column plus 20dp on each side. Example: at 2 px per dp, a 10-column pattern is
        // 10*70 + 2*40 = 780 px wide.
        return (this.pattern.Width * DisplayUtils.dpToPx(this, 35.0F)) +  (DisplayUtils.dpToPx(this, 20.0F) * 2);
    }

    private int gridHeight() {
        // 35dp per row plus a single 20dp margin.
        return (this.pattern.Height * DisplayUtils.dpToPx(this, 35.0F)) +  DisplayUtils.dpToPx(this, 20.0F);
    }

    @Override
    public void onResume() {
        super.onResume();

        //Adjust grid columns to match size
        this.gridView.setNumColumns(this.pattern.Width);

        // Set again on every resume, so a pattern restored from saved state is the one shown.
        this.gridAdapter.setPattern(this.pattern);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.gridWidth(), this.gridHeight());
        this.gridView.setLayoutParams(params);
        this.gridView.postInvalidate();
        this.scrollView.postInvalidate();

        this.nameLabel.setText(this.pattern.PatternName);

        this.updateColumnLabel();
        this.scrollToColumn();
    }

    private void updateColumnLabel() {
        //Update info label
        this.columnLabel.setText(Integer.toString(this.pattern.CurrentTrackingColumn + 1));

        //Disable and enable buttons when in last or first column
        if(this.pattern.CurrentTrackingColumn + 1 == this.pattern.Width) {
            this.nextButton.setVisibility(View.INVISIBLE);
        }
        else
        {
            this.nextButton.setVisibility(View.VISIBLE);
        }

        if(this.pattern.CurrentTrackingColumn == 0) {
            this.previousButton.setVisibility(View.INVISIBLE);
        }
        else
        {
            this.previousButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.activity_use_pattern_previous:
                // These bounds keep CurrentTrackingColumn within 0 to Width-1; scrollToColumn also
                // refreshes the label and button visibility.
                if(this.pattern.CurrentTrackingColumn > 0)
                {
                    this.pattern.CurrentTrackingColumn -=1;

                    //Update label
                    this.scrollToColumn();
                }
                break;

            case R.id.activity_use_pattern_next:
                if(this.pattern.CurrentTrackingColumn < this.pattern.Width - 1 )
                {
                    this.pattern.CurrentTrackingColumn +=1;

                    //Update label
                    this.scrollToColumn();
                }
                break;

            default:
                Logger.logError("UserPatternActivity", "Unhandled button pressed");
                break;
        }
    }

    //Moves the tracker to the current column, scrolls it into view and updates the label
    final void scrollToColumn() {
        // The child index equals the column, because the first grid row holds columns 0 to
        // Width-1.
        View view = this.gridView.getChildAt(this.pattern.CurrentTrackingColumn);
        if(view != null) {
            float elementX = view.getX();
            //Scroll to element and adjust tracker view to it
            this.trackerView.setX(elementX - this.trackerOffsetPx);

            //Ensure visibility of bead
            this.scrollView.smoothScrollTo((int)this.trackerView.getX() - DisplayUtils.dpToPx(this, 35.0F) * 4, 0);

            this.trackerView.invalidate();
        }

        this.updateColumnLabel();
    }

    //Present discard dialog
    @Override
    public void onBackPressed() {
        //If dirty (column changed), present dialog.
        if(this.originalColumn != this.pattern.CurrentTrackingColumn) {
            // The same dirty check as the home button, so both ways out behave alike.
            showDiscardDialog();
        }
        else
        {
            super.onBackPressed();
        }
    }
    private void showDiscardDialog() {

        DialogInterface.OnClickListener listener = new UsePatternConfirmListener(this);

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.save_item))
                .setMessage(getString(R.string.start_save_info))
                .setPositiveButton(getString(R.string.dialog_confirm), listener)
                .setNegativeButton(R.string.dialog_cancel, listener)
                .show();
    }

    //Present saved dialog
    final void showSaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.progress_saved));
        builder.setMessage(getResources().getString(R.string.progress_saved_info));
        builder.setPositiveButton(getResources().getString(R.string.dialog_ok), new UsePatternExitListener(this));

        builder.show();
    }

}
