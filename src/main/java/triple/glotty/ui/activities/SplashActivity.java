package triple.glotty.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import java.util.LinkedList;

import triple.glotty.R;
import triple.glotty.bead.BeadsPattern;
import triple.glotty.data.LocalDataManager;
import triple.glotty.ui.elements.PatternView;
import triple.glotty.util.ValnovikApplication;

import com.valraro.framework.core.util.DisplayUtils;

/**
 * Activity class intended to show a splash screen while the app is loading resources.
 */
public class SplashActivity extends Activity {

    //Thumbnail cache items
    private LocalDataManager repository;
    private PatternView thumbnailView;

    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.setContentView(R.layout.activity_splash);

        this.repository = ValnovikApplication.getInstance().getDataManager();

        // startTime is taken before caching so that caching time counts toward the splash
        // duration.
        this.startTime = System.currentTimeMillis();

        this.cacheThumbnails();

        // The splash lasts at least 3000 ms in total. Caching runs synchronously before this
        // check, and only the remaining time is waited.
        if(System.currentTimeMillis() - startTime < 3000L) {
            this.scheduleLaunch(System.currentTimeMillis() - startTime);
        }
        else
        {
            this.openPatternList();
        }
    }

    //Cache json thumbnails to bitmaps.
    private void cacheThumbnails() {
        //Load patterns:
        LinkedList<BeadsPattern> patterns = this.repository.getMyPatterns();

        //Check if pattern names are valid and repair if necessary.
        boolean patternsRepaired = this.repairPatternNames(patterns);

        // Repairs remove and add patterns in the repository, so the list is fetched again to get
        // the renamed ones.
        if(patternsRepaired) {
            patterns = this.repository.getMyPatterns();
        }

        //First run thumbnails:
        for (BeadsPattern b : patterns) {

            //If file does not exist:
            if(!this.repository.hasSavedBitmap(b.PatternName)) {

                //It should be created now.
                //Build thumb pattern view
                this.thumbnailView = new PatternView(this);
                // A new view is built for each missing thumbnail, and the field only keeps the
                // last one.
                this.thumbnailView.setPattern(b);
                this.thumbnailView.setAllowCache(true);

                //Calculate rows and columns for chosen width and height
                int w = (int) (b.Width * dpToPx(14)) + (b.Width * 1);
                // The size is columns times 14 dp plus 1 px per column, and likewise rows times 10
                // dp. Twenty columns at density 2 give 20 × 28 + 20 = 580 px.
                int h = (int) (b.Height * dpToPx(10)) + (b.Height * 1);

                Bitmap b1 = this.thumbnailView.renderPattern(b, w, h);

                this.repository.saveBitmap(b1, b.PatternName);
            }
        }
    }

    //Check if pattern names are matching file system criteria. If not, create new pattern and discard old one.
    private boolean repairPatternNames(LinkedList<BeadsPattern> patterns) {
        boolean patternsToAdd = false;

        //create new lists to make sure we can safely delete / add.
        LinkedList<BeadsPattern> patternsToRemove = new LinkedList<BeadsPattern>();
        LinkedList<BeadsPattern> newPatterns = new LinkedList<BeadsPattern>();

        // Names are used as bitmap file keys, so "/" and '"' are replaced with "-". A name with
        // both only has its slashes replaced in this pass, and its quotes are replaced on a later
        // start.
        for (BeadsPattern b : patterns) {
            //Check if name is valid
            if(b.PatternName.contains("/")) {
                BeadsPattern newPattern = new BeadsPattern(b);
                newPattern.PatternName = newPattern.PatternName.replace("/", "-");

                //put new name pattern in list, old in remove list.
                patternsToRemove.add(b);
                newPatterns.add(newPattern);
            }
            else if(b.PatternName.contains("\"")) {
                BeadsPattern newPattern = new BeadsPattern(b);
                newPattern.PatternName = newPattern.PatternName.replace("\"", "-");

                //put new name pattern in list, old in remove list.
                patternsToRemove.add(b);
                newPatterns.add(newPattern);
            }
        }

        //Delete old name patterns and add new name patterns
        for (int i = 0; i < patternsToRemove.size(); i++) {
            // Old entries are removed before the renamed copies are added.
            this.repository.removePattern(patternsToRemove.get(i));
            patternsToAdd = true;
        }

        for (int i = 0; i < newPatterns.size(); i++) {
            this.repository.addPattern(newPatterns.get(i));
            patternsToAdd = true;
        }

        // This is true only when at least one pattern was renamed.
        return patternsToAdd;
    }

    //Useful functions
    private float dpToPx(int dp) {
        return DisplayUtils.dpToPx(ValnovikApplication.getInstance(), dp);
    }

    private void scheduleLaunch(long executionTime) {
        //wait remaining splashScreenDuration
        final Handler launchHandler = new Handler();
        Runnable r = new SplashLaunchRunnable(this);
        // The delay is the remaining time. If caching took 800 ms, the launch is posted 2200 ms
        // later.
        launchHandler.postDelayed(r, 3000L - executionTime);
    }

    //Goto patternlist
    private void openPatternList() {
        Intent i = new Intent(this, PatternListActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        // Finishing keeps the splash out of the back stack, so back from the pattern list does not
        // return here.
        finish();
    }
}
