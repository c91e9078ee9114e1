/*
 * Shows a bead pattern, received as JSON in the intent's beads-pattern extra, in a single
 * PatternView with no editing; the action bar's home button leaves the screen the way back does.
 */
package triple.glotty.ui.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import com.google.gson.Gson;

import triple.glotty.R;
import triple.glotty.bead.BeadsPattern;
import triple.glotty.ui.elements.PatternView;

public class PreviewActivity extends ActionBarActivity {

    private PatternView patternView;
    private BeadsPattern pattern;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            Gson gson = new Gson();
            this.pattern = gson.fromJson(extras.getString("Intent_Key_Beads_Pattern"), BeadsPattern.class);
        }

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeButtonEnabled(true);

        this.bindViews();
    }

    private void bindViews() {

        this.patternView = (PatternView)findViewById(R.id.activity_preview_pattern_view);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Pattern and bead size are set again on every resume; if the intent had no extras,
        // pattern is still null at this point.
        this.patternView.setPattern(this.pattern);
        this.patternView.setBeadSize(14, 10, 1, 4);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        switch(item.getItemId())
        {
            // Home runs the superclass back handling rather than navigating up, and the item is
            // reported as handled.
            case android.R.id.home:
                super.onBackPressed(); 
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }
}
