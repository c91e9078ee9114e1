/*
 * Lets the user name, describe and save a bead pattern received as JSON in the intent. onCreate
 * tallies the colour of every cell into the pattern's RequiredColours, then fills the name,
 * description, size labels and one BeadCountView per colour from the pattern. Saving first checks
 * that name and description are non-empty and copies them into the pattern. It then looks for a
 * stored pattern with the same name; on a match it shows an overwrite dialog handled by
 * StorePatternSaveDialogListener instead of saving at once. savePattern marks the pattern
 * editable, deletes its cached bitmap, adds it to the repository and shows a confirmation dialog.
 */
package triple.glotty.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.LinkedList;

import triple.glotty.R;
import triple.glotty.bead.BeadRequirement;
import triple.glotty.bead.BeadsPattern;
import triple.glotty.data.LocalDataManager;
import triple.glotty.ui.elements.BeadCountView;
import triple.glotty.util.Logger;

public class StorePatternActivity extends ActionBarActivity implements View.OnClickListener {

    //Containers
    private LinearLayout requirementsContainer;

    //Labels
    private TextView heightLabel;
    private TextView widthLabel;

    //Inputs
    private EditText nameField;
    private EditText descriptionField;

    //Buttons
    private Button saveButton;

    //Patterns
    BeadsPattern pattern;

    //Total required colours
    private LinkedList<BeadRequirement> requiredColours;

    //Repository
    private LocalDataManager repository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_pattern);

        //Get intent data
        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            Gson gson = new Gson();
            // The pattern extra is required, because computeRequiredColours and populateFields
            // read this.pattern without a null check.
            this.pattern = gson.fromJson(extras.getString("Intent_Key_Beads_Pattern"), BeadsPattern.class);
        }

        this.repository = LocalDataManager.getInstance();

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeButtonEnabled(true);

        this.bindViews();

        //Initialise and populate categories
        this.requiredColours = new LinkedList<BeadRequirement>();
        // Colours must be computed before populateFields, which builds the requirement views from
        // pattern.RequiredColours.
        this.computeRequiredColours();

        this.populateFields();
    }

    private void bindViews() {
        this.nameField = (EditText)findViewById(R.id.activity_store_pattern_name);
        this.descriptionField = (EditText)findViewById(R.id.activity_store_pattern_description);

        this.saveButton = (Button)findViewById(R.id.activity_store_pattern_save);

        this.requirementsContainer = (LinearLayout)findViewById(R.id.activity_store_pattern_linear_layout);

        this.heightLabel = (TextView)findViewById(R.id.activity_store_pattern_height);
        this.widthLabel = (TextView)findViewById(R.id.activity_store_pattern_width);

        this.saveButton.setOnClickListener(this);
    }

    private void populateFields() {
        //Set name and description from current pattern
        if(!TextUtils.isEmpty(this.pattern.PatternName) && !this.pattern.PatternName.equals(this.getString(R.string.pattern_name_unspecified))) {
            this.nameField.setText(this.pattern.PatternName);
        }
        if(!TextUtils.isEmpty(this.pattern.PatternDescription)) {
            this.descriptionField.setText(this.pattern.PatternDescription);
        }
        // After computeRequiredColours the list is non-null and is empty only if the pattern has
        // no cells; in that case the container's existing children are left in place.
        if(this.pattern.RequiredColours != null && this.pattern.RequiredColours.size() > 0) {
            this.requirementsContainer.removeAllViews();
            for (BeadRequirement b : this.pattern.RequiredColours) {
                BeadCountView beadCountView = new BeadCountView(this);
                beadCountView.setBeadAndCount(b.getColour(), b.getCount());

                this.requirementsContainer.addView(beadCountView);
            }
        }

        //Set width and height
        this.widthLabel.setText(getString(R.string.width) + " " + Integer.toString(this.pattern.Width));
        this.heightLabel.setText(getString(R.string.height) + " " + Integer.toString(this.pattern.Height));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        switch(item.getItemId())
        {
            case android.R.id.home:
                // Home asks before leaving instead of finishing, and StorePatternDialogListener
                // handles the answer.
                this.showDiscardDialog();
                result = true;
                break;

            default:
                Logger.logError("StorePatternActivity", "Unhandled item pressed");
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    private void showDiscardDialog() {

        DialogInterface.OnClickListener listener = new StorePatternDialogListener(this);

        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.save_discard_changes))
                .setPositiveButton(getString(R.string.dialog_confirm), listener)
                .setNegativeButton(R.string.dialog_cancel, listener)
                .show();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.activity_store_pattern_save: this.onSaveClicked();
                break;

            default:
                Logger.logError("StorePatternActivity", "Unhandled button pressed");
                break;
        }
    }

    private void onSaveClicked() {
        // validateInputs writes the typed name into the pattern first, so patternExists compares
        // stored names against the new name.
        if(this.validateInputs()) {
            if(this.patternExists()) {
                showOverwriteDialog();
            }
            else {
                this.savePattern();
            }
        }
    }

    /**
     * Scans the stored patterns for an exact, case-sensitive name match; an empty list gives
     * false.
     */
    private boolean patternExists() {
        //Get my patterns
        LinkedList<BeadsPattern> patterns = this.repository.getMyPatterns();
        if(patterns.size() != 0) {
            //check if a pattern with a duplicate name exists.
            for(BeadsPattern b : patterns) {
                if(b.PatternName.equals(this.pattern.PatternName)) {
                    return true;
                }
            }
            return false;
        }

        return false;
    }

    private void showOverwriteDialog() {

        DialogInterface.OnClickListener listener = new StorePatternSaveDialogListener(this);

        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.save_warn_duplicate))
                .setPositiveButton(getString(R.string.dialog_confirm), listener)
                .setNegativeButton(R.string.dialog_cancel, listener)
                .show();
    }

    /**
     * Marks the pattern Editable and deletes any cached bitmap stored under its name, so a
     * thumbnail is rendered again for the new content; the splash screen renders one for each
     * stored pattern that lacks a saved bitmap. The OK button of the confirmation dialog is
     * handled by StorePatternOpenDetailsListener.
     */
    final void savePattern() {

        this.pattern.Editable = true;

        //Delete the stored bitmap of this pattern.
        this.repository.deleteBitmap(this.pattern.PatternName);

        this.repository.addPattern(this.pattern);

        //Show dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.saved));
        builder.setMessage(getResources().getString(R.string.saved_info));
        builder.setPositiveButton(getResources().getString(R.string.dialog_ok), new StorePatternOpenDetailsListener(this));

        builder.show();
    }

    //Compute the required colours based on all colours used in this pattern.
    private void computeRequiredColours() {
        //Calculate colours:
        for(int i = 0; i < this.pattern.PatternData.length; i++) {
            // Every cell is counted, transparent ones included, so 0 can appear as a requirement.
            // Example: rows [red, red] and [0, blue] give red 2, 0 1 and blue 1, listed in order
            // of first appearance.
            for(int j = 0; j < this.pattern.PatternData[i].length; j++) {
                this.addColourRequirement(this.pattern.PatternData[i][j]);
            }
        }

        //Set requiredcolours
        if(this.pattern.RequiredColours == null) {
            this.pattern.RequiredColours = new LinkedList<BeadRequirement>();
        }

        // Any requirements the pattern already carried are replaced, not added to, so counts are
        // never doubled.
        this.pattern.RequiredColours.clear();
        this.pattern.RequiredColours.addAll(this.requiredColours);
    }

    /**
     * Counts one occurrence of a colour in requiredColours. Entries stay distinct, so at most one
     * matches and the loop, which has no break, increments at most once. A colour not yet present
     * is appended with count 1, and the empty-list branch gives the same result as the loop
     * finding nothing.
     */
    private void addColourRequirement(int colour) {

        //Store distinct colours and add one to the count if it is already in the list
        if(this.requiredColours.size() == 0)
        {
            BeadRequirement br = new BeadRequirement(colour, 1);
            this.requiredColours.add(br);
        }
        else
        {
            //compare with all distinct values
            boolean found = false;

            for(int i = 0; i < this.requiredColours.size(); i++) {
                if(this.requiredColours.get(i).getColour() == colour) {
                    //If match, increment count by 1.
                    this.requiredColours.get(i).incrementCount();
                    found = true;
                }
            }

            //If no match was found, add new
            if(found == false)
            {
                BeadRequirement br = new BeadRequirement(colour, 1);
                this.requiredColours.add(br);
            }
        }
    }

    private boolean validateInputs() {
        // Returns true only if both fields are non-empty, and each failure shows its own dialog.
        // The name is written into the pattern before the description is checked, so a failed
        // description check still leaves the new name on the pattern.
        boolean result = false;
        //If name is filled:
        if(!TextUtils.isEmpty(this.nameField.getText().toString()))
        {
            this.pattern.PatternName = this.nameField.getText().toString();

            //If description is filled:
            if(!TextUtils.isEmpty(this.descriptionField.getText().toString()))
            {
                this.pattern.PatternDescription = this.descriptionField.getText().toString();
                result = true;
            }
            else
            {
                //Show warning
                this.showValidationError(getResources().getString(R.string.no_description));
            }
        }
        else
        {
            //Show warning
            this.showValidationError(getResources().getString(R.string.no_name));
        }

        // On false, onSaveClicked does nothing more, so nothing is saved until both fields are
        // filled.
        return result;
    }

    //Show validation errors;
    private void showValidationError(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.could_not_save));
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.dialog_ok), new StorePatternNoOpListener(this));

        builder.show();
    }

}
