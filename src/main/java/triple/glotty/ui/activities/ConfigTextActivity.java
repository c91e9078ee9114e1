/*
 * Collects a line of text and a colour to place on a bead pattern, then hands both on to
 * PositionTextActivity. onCreate reads the pattern (as JSON) and the undo and redo strings from
 * the intent extras. onResume derives the longest allowed text from the pattern width. Pressing OK
 * validates the text and either shows an error dialog or starts the next activity with the
 * pattern, text, colour and both stacks. Whatever result that activity returns is passed straight
 * back to this activity's caller.
 */
package triple.glotty.ui.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import triple.glotty.R;
import triple.glotty.bead.BeadsPattern;
import triple.glotty.util.Logger;
import yuku.ambilwarna.AmbilWarnaDialog;

public class ConfigTextActivity extends ActionBarActivity implements View.OnClickListener {

    Button okButton;
    TextView hintLabel;
    private TextView textInput;
    private TextView beadCountLabel;
    private ImageView colourPreview;
    private GradientDrawable colourDrawable;

    /**
     * Default colour, replaced by a colour restored from saved state before onResume shows it.
     */
    private int textColour = Color.WHITE;
    private int maxTextLength = 50;

    private String textToPlace;
    /**
     * Parsed from the incoming extras; onResume and validateText read its Width and Height.
     */
    private BeadsPattern beadsPattern;
    /**
     * Carried through unchanged from the incoming extras to the next activity.
     */
    private String undoStack;
    private String redoStack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_configtext);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            String beadsPatternAsString = b.getString("Intent_Key_Beads_Pattern");
            Gson gson = new Gson();
            beadsPattern = gson.fromJson(beadsPatternAsString, BeadsPattern.class);
            undoStack = b.getString("Intent_Key_Undo_Stack");
            redoStack = b.getString("Intent_Key_Redo_Stack");
        }

        initViews();

    }

    private void initViews() {
        textInput = (TextView) findViewById(R.id.configTextTextToAdd);
        okButton = (Button) findViewById(R.id.configTextOKButton);
        colourPreview = (ImageView) findViewById(R.id.configTextColour);
        colourDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.shape_small_oval);
        beadCountLabel = (TextView) findViewById(R.id.configTextBeadCount);
        hintLabel = (TextView) findViewById(R.id.configTextHintLabel);

        okButton.setVisibility(View.GONE);
        
        okButton.setOnClickListener(this);
        colourPreview.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        colourDrawable.setColor(textColour);
        colourPreview.setImageDrawable(colourDrawable);

        // Floor of Width / 6, found by removing the remainder first; for example Width 40 gives
        // (40 - 4) / 6 = 6 characters.
        maxTextLength = (beadsPattern.Width - (beadsPattern.Width % 6)) / 6;

        final String beadCountLabelText = getString(R.string.addText_beadCountLabel, maxTextLength);
        beadCountLabel.setText(beadCountLabelText);
    }

    /**
     * Handles all button-presses on this page
     *
     * @param v The view with which the user has interacted
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.configTextOKButton:
                textToPlace = textInput.getText().toString();
                final String validateResult = validateText(textToPlace);
                // validateText returns the literal "ok" on success and a localised message
                // otherwise.
                final boolean allInputIsOK = validateResult.equals("ok");

                // Intent and/or error dialog
                if (allInputIsOK) {
                    startPositionActivity();
                } else {
                    showError(validateResult);
                }
                break;
            case R.id.configTextColour:
                openColourPicker();
                break;
            default:
                Logger.logError("AddTextActivity", "Unhandled button pressed");
                break;
        }
    }

    private void openColourPicker() {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, textColour, false, new ConfigTextColorListener(this));
        dialog.show();
    }

    private void showError(String errorMessage) {
        Logger.logError("AddTextActivity", "errorMessage: " + errorMessage);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.addText_errorTitle));
        builder.setMessage(errorMessage);
        builder.setPositiveButton(getResources().getString(R.string.diag_Ok), new ConfigTextDialogListener(this));
        builder.show();
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // Only the colour is saved; the typed text is left to the views' own state.
        state.putInt("Intent_Key_Text_To_Place_Colour", textColour);
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        // Android calls this after onCreate and before onResume, so onResume applies the restored
        // colour to the preview.
        this.textColour = state.getInt("Intent_Key_Text_To_Place_Colour");
    }

    public void setTextColour(int textColour) {
        this.textColour = textColour;
        colourDrawable.setColor(textColour);
        colourPreview.setImageDrawable(colourDrawable);
        // Stores the chosen colour on the preview view as a tag as well as in the field.
        colourPreview.setTag(R.string.tag_textColour, this.textColour);
    }

    /**
     * Returns "ok" or one error message. Later checks overwrite earlier ones: empty text gives
     * only the empty-text message, while for non-empty text a pattern under 7 rows wins over the
     * too-long message. For example, 8 characters with maxTextLength 6 and Height 5 reports only
     * the too-small error.
     */
    private String validateText(String suggestedText) {
        String errorMessage = "ok";
        if (TextUtils.isEmpty(suggestedText)) {
            errorMessage = getResources().getString(R.string.addText_hintEmpty);
        }

        if (!TextUtils.isEmpty(suggestedText)) { // Text may not be longer than the maximum number of beads
            if (suggestedText.length() > maxTextLength) {
                errorMessage = getResources().getString(R.string.addText_hintTooMuch);
            }

            if (beadsPattern.Height < 7) { // Image should be at least 7 beads in height
                errorMessage = getResources().getString(R.string.addText_imageTooSmall);
            }
        }


        return errorMessage;
    }

    private void startPositionActivity() {
        Intent intent = new Intent(this, PositionTextActivity.class);
        Gson gson = new Gson();
        // The pattern is serialised again under the same key onCreate reads, so the next activity
        // gets it in the same JSON form.
        String beadsAsJson = gson.toJson(beadsPattern);
        Bundle b = new Bundle();
        b.putString("Intent_Key_Beads_Pattern", beadsAsJson);
        b.putString("Intent_Key_Text_To_Place", textToPlace);
        b.putString("Intent_Key_Undo_Stack", undoStack);
        b.putString("Intent_Key_Redo_Stack", redoStack);
        // Same key used for the saved instance state, here carrying the chosen colour forward.
        b.putInt("Intent_Key_Text_To_Place_Colour", textColour);
        intent.putExtras(b);
        // 1 is the identifier of the activityForResult-call
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded whatever the request code, and finishing returns it to whoever
        // started this activity.
        setResult(resultCode, data);
        finish();
    }
}
