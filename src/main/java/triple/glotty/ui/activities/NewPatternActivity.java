/*
 * Starts a new bead pattern in one of two ways: the generate button picks a preset width and
 * height from the checked radio buttons, and the submit button checks a typed width and height.
 * Both paths end in createPattern, which builds an empty BeadsPattern, sends it as Gson JSON in an
 * intent extra to EditPatternActivity, and finishes this screen. Radio clicks move three
 * NewPatternWindowContainer panels through expand, collapse and swap animations, and each
 * animation is followed by a delayed NewPatternScrollRunnable. The size choices and the spinner
 * each show the matching entry of the description string array.
 */
package triple.glotty.ui.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.LinkedList;

import triple.glotty.R;
import triple.glotty.bead.BeadRequirement;
import triple.glotty.bead.BeadsPattern;
import triple.glotty.ui.elements.NewPatternWindowContainer;
import triple.glotty.util.Logger;

public class NewPatternActivity extends ActionBarActivity implements Button.OnClickListener, AdapterView.OnItemSelectedListener {

    private Button generateButton;
    private Button submitButton;
    private EditText heightInput;
    private EditText widthInput;
    private BeadsPattern pattern;
    ScrollView scrollView;
    private TextView hintText;
    private TextView descriptionText;
    /**
     * Heights a panel must reach to count as fully expanded. onRadioButtonClicked compares each
     * panel's current height with these, so a panel below its target is treated as not open. This
     * class only reads them.
     */
    float firstWindowTargetHeight;
    float secondWindowTargetHeight;
    float thirdWindowTargetHeight;
    /**
     * The three animated panels. initViews hides them and registers one layout listener per panel,
     * each given this activity.
     */
    NewPatternWindowContainer firstWindow;
    NewPatternWindowContainer secondWindow;
    NewPatternWindowContainer thirdWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_pattern);

        initViews();
        // Index 0 is the small-size text, which matches the small radio button that onResume
        // checks.
        descriptionText.setText(getResources().getStringArray(R.array.newPatternRandomDescriptionArray)[0]);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume resets the size choice to small, whatever was picked before the activity
        // was paused, and shows the small size's text with it.
        RadioButton smallSizeButton = (RadioButton)findViewById(R.id.randomSmallRadio);
        smallSizeButton.setChecked(true);
        descriptionText.setText(getResources().getStringArray(R.array.newPatternRandomDescriptionArray)[0]);

    }

    /**
     * Handler for the back button in the action bar
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;

        // The up arrow in the action bar arrives as android.R.id.home, and finishing returns to
        // whichever activity started this one.
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                returnValue = true;
                break;
            default:
                Logger.logError("NewPatternActivity", "Unhandled item pressed");
                // Any other item is logged as an error and then passed to the base class, whose
                // return value is passed back.
                returnValue = super.onOptionsItemSelected(item);
                break;
        }

        return returnValue;
    }

    private void initViews() {
        generateButton = (Button)findViewById(R.id.newpattern_button_generate);
        submitButton = (Button)findViewById(R.id.newpattern_button_submit);
        heightInput = (EditText)findViewById(R.id.newpattern_input_height);
        widthInput = (EditText)findViewById(R.id.newpattern_input_width);
        scrollView = (ScrollView)findViewById(R.id.newpattern_scrollview);
        hintText = (TextView)findViewById(R.id.newpattern_text_radiobutton_hint);
        descriptionText = (TextView)findViewById(R.id.newpattern_text_description);
        firstWindow = (NewPatternWindowContainer)findViewById(R.id.newpattern_window_first);
        secondWindow = (NewPatternWindowContainer)findViewById(R.id.newpattern_window_second);
        thirdWindow = (NewPatternWindowContainer)findViewById(R.id.newpattern_window_third);

        // Make them all invisible to start with
        firstWindow.setVisibility(View.INVISIBLE);
        secondWindow.setVisibility(View.INVISIBLE);
        thirdWindow.setVisibility(View.INVISIBLE);

        // These will be used for the animations
        firstWindow.getViewTreeObserver().addOnGlobalLayoutListener(new NewPatternFirstLayoutListener(this));
        secondWindow.getViewTreeObserver().addOnGlobalLayoutListener(new NewPatternSecondLayoutListener(this));
        thirdWindow.getViewTreeObserver().addOnGlobalLayoutListener(new NewPatternThirdLayoutListener(this));


        // Both buttons share onClick, which tells them apart by view id.
        generateButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * Handles a radio button by its view id. The prebuilt and manual choices open or swap the
     * first and third panels. The mutation and mirror choices open the second panel and set a
     * hint. The three size choices set the description from array indices 0, 1 and 2. Each branch
     * that animates also schedules a scroll: 300 ms after a single expand and 600 ms after a swap.
     */
    public void onRadioButtonClicked(View view) {
        switch(view.getId()) {
            case R.id.prebuiltsRadio:
                // If neither the first nor the third window is fully expanded yet
                if (thirdWindow.getHeight() < thirdWindowTargetHeight && firstWindow.getHeight() < firstWindowTargetHeight) {
                    firstWindow.animateExpand();
                    runAfterDelay(300); // Wait a while before scrolling to make sure the window has been expanded
                } else {
                    // We need to swap the old window with the new one when closing
                    thirdWindow.animateSwapWith(firstWindow);
                    runAfterDelay(600);
                }
                break;
            case R.id.manualRadio:
                // If neither the first nor the third window is fully expanded yet
                if (firstWindow.getHeight() < firstWindowTargetHeight && thirdWindow.getHeight() < thirdWindowTargetHeight) {
                    thirdWindow.animateExpand();
                    runAfterDelay(300); // Wait a while before scrolling to make sure the window has been expanded
                } else {
                    // The second panel is collapsed only when it sits exactly at its target
                    // height. Leaving for the manual path also unchecks the mutation and mirror
                    // buttons and hides the hint text they set.
                    if (secondWindow.getHeight() == secondWindowTargetHeight) {
                        secondWindow.animateCollapse();
                    }
                    RadioButton mutationButton = ((RadioButton)findViewById(R.id.mutationRadio));
                    RadioButton mirrorButton = ((RadioButton)findViewById(R.id.mirrorRadio));
                    mirrorButton.setChecked(false);
                    mutationButton.setChecked(false);

                    hintText.setVisibility(View.INVISIBLE);

                    // We need to swap the old window with the new one when closing
                    firstWindow.animateSwapWith(thirdWindow);
                    runAfterDelay(600);


                }
                break;
            case R.id.mutationRadio:
                // Expands the second panel only when it is not already at its target height.
                // Switching between mutation and mirror therefore only changes the hint text,
                // without animating again.
                if (secondWindow.getHeight() != secondWindowTargetHeight) {
                    secondWindow.animateExpand();
                    runAfterDelay(300);
                }
                // The hint is the shared prefix followed by the mutation text; the mirror case
                // uses the same prefix with its own text.
                hintText.setText(getString(R.string.newpattern_hint_prefix) + getString(R.string.newpattern_random_description_mutate));
                hintText.setVisibility(View.VISIBLE);
                break;
            case R.id.mirrorRadio:
                if (secondWindow.getHeight() != secondWindowTargetHeight) {
                    secondWindow.animateExpand();
                    runAfterDelay(300);
                }
                hintText.setText(getString(R.string.newpattern_hint_prefix) + getString(R.string.newpattern_random_description_combine));
                hintText.setVisibility(View.VISIBLE);
                break;
            case R.id.randomSmallRadio:
                descriptionText.setText(getResources().getStringArray(R.array.newPatternRandomDescriptionArray)[0]);
                break;
            case R.id.randomMediumRadio:
                descriptionText.setText(getResources().getStringArray(R.array.newPatternRandomDescriptionArray)[1]);
                break;
            case R.id.randomLargeRadio:
                descriptionText.setText(getResources().getStringArray(R.array.newPatternRandomDescriptionArray)[2]);
                break;
            default:
                Logger.logError("NewPatternActivity", "Unhandled radio button pressed");
                break;
        }
    }

    /**
     * Creates a new Handler on the calling thread's looper and posts a NewPatternScrollRunnable
     * for this activity after delay milliseconds. Earlier posts are not cancelled, so quick taps
     * can queue several scrolls.
     */
    private void runAfterDelay(int delay) {
        NewPatternScrollRunnable scrollRunnable = new NewPatternScrollRunnable(this);
        Handler handler = new Handler();
        handler.postDelayed(scrollRunnable, delay);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.newpattern_button_generate:
                // Preset sizes: width is 48 when mutation is checked and 68 otherwise. Height is 6
                // for small, 8 for medium, and stays 10 in any other case, including large. For
                // example, mutation with medium gives 48 by 8, and mirror with large gives 68 by
                // 10.
                int width = ((RadioButton)findViewById(R.id.mutationRadio)).isChecked() ? 48 : 68;
                int height = 10;

                // randomSmallRadio is selected
                if(((RadioButton)findViewById(R.id.randomSmallRadio)).isChecked()) {
                    height = 6;
                }
                // randomMediumRadio is selected
                else if ((((RadioButton)findViewById(R.id.randomMediumRadio)).isChecked())) {
                    height = 8;
                }

                createPattern(width, height);

                break;
            case R.id.newpattern_button_submit:

                // Width must be a whole number from 4 to 120 inclusive. An empty field or an
                // out-of-range value shows the width error, and the break leaves the switch before
                // height is read, so only one dialog appears. For example, 3 or 121 is rejected
                // and 120 passes.
                String widthStr = widthInput.getText().toString();
                int enteredWidth = 0;
                if (!TextUtils.isEmpty(widthStr)) {
                    try {
                        enteredWidth = Integer.parseInt(widthStr);
                    } catch (NumberFormatException e) {
                        // Too many digits for an int: enteredWidth stays 0 and gets the range error.
                    }
                    if(enteredWidth < 4 || enteredWidth > 120) {
                        showErrorDialog(getString(R.string.newpattern_dialog_invalid_width));
                        break;
                    }
                } else {
                    showErrorDialog(getString(R.string.newpattern_dialog_invalid_width));
                    break;
                }

                // Height is checked the same way, with the range 2 to 36 inclusive, and only after
                // width has passed.
                String heightStr = heightInput.getText().toString();
                int enteredHeight = 0;
                if (!TextUtils.isEmpty(heightStr)) {
                    try {
                        enteredHeight = Integer.parseInt(heightStr);
                    } catch (NumberFormatException e) {
                        // Too many digits for an int: enteredHeight stays 0 and gets the range error.
                    }
                    if(enteredHeight < 2 || enteredHeight > 36) {
                        showErrorDialog(getString(R.string.newpattern_dialog_invalid_height));
                        break;
                    }
                } else {
                    showErrorDialog(getString(R.string.newpattern_dialog_invalid_height));
                    break;
                }

                createPattern(enteredWidth, enteredHeight);

                break;
            default:
                Logger.logError("NewPatternActivity", "Unhandled button pressed");
                break;
        }
    }

    /**
     * Shows a modal error with a single OK button whose handler is a NewPatternDismissListener
     * given this activity. Because the caller breaks afterwards, no pattern is created for that
     * tap.
     */
    private void showErrorDialog(String errorMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.dialog_title_general_error));
        builder.setMessage(errorMessage);

        builder.setPositiveButton(
                getResources().getString(R.string.dialog_button_ok),
                new NewPatternDismissListener(this));

        builder.show();

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        descriptionText.setText(getResources().getStringArray(R.array.newPatternRandomDescriptionArray)[i]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Builds a blank pattern of height rows by width columns and sets every cell to -1. It records
     * the app's version name and lists one requirement of colour -1 covering every cell; for 68 by
     * 10 that is one entry with count 680. The JSON travels under the same key
     * PatternDetailsActivity uses. Finishing here means Back from the editor skips this screen.
     */
    private void createPattern(int width, int height) {
        pattern = new BeadsPattern();
        pattern.Height = height;
        pattern.Width = width;
        pattern.PatternName = getString(R.string.default_pattern_name);
        // Rows come first: PatternData[y][x], with y below Height and x below Width.
        pattern.PatternData = new int[pattern.Height][pattern.Width];
        for(int i = 0; i < pattern.PatternData.length; i++) {
            Arrays.fill(pattern.PatternData[i], -1);
        }

        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // If the package lookup fails or has no version name, the four-letter text null is stored
        // rather than a null reference.
        String version = "null";
        if (info != null && info.versionName != null) {
            version = info.versionName;
        }

        pattern.AppVersion = version;

        BeadRequirement required = new BeadRequirement(-1, pattern.Height * pattern.Width);
        pattern.RequiredColours = new LinkedList<BeadRequirement>();
        pattern.RequiredColours.add(required);
        Gson gson = new Gson();
        Intent newPatternIntent = new Intent(this, EditPatternActivity.class);
        newPatternIntent.putExtra("Intent_Key_Beads_Pattern", gson.toJson(pattern));
        startActivity(newPatternIntent);
        finish();
    }

}
