/*
 * Shows one bead pattern that arrives as Gson JSON in the intent extra Intent_Key_Beads_Pattern,
 * and refills the detail views from it on every resume. onClick routes taps by view id. Edit, use
 * and preview pass the same JSON onward under that key, delete asks for confirmation, the website
 * button opens a browser, and share builds a composite picture. shareImage renders the pattern and
 * stacks a footer under it. It draws that rotated onto a ribbon image, adds a logo and a website
 * strip, saves the result as a JPEG and offers it through a send chooser.
 */
package triple.glotty.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import triple.glotty.R;
import triple.glotty.bead.BeadRequirement;
import triple.glotty.bead.BeadsPattern;
import triple.glotty.data.LocalDataManager;
import triple.glotty.ui.elements.BeadCountView;
import triple.glotty.ui.elements.PatternView;
import triple.glotty.util.BeadRenderer;
import triple.glotty.util.Logger;

public class PatternDetailsActivity extends ActionBarActivity implements View.OnClickListener {

    private PatternView patternView;
    private ImageView shareButton;
    private ImageView editButton;
    private ImageView useButton;
    private ImageView deleteButton;
    private TextView descriptionText;
    private TextView heightText;
    private TextView widthText;
    private TextView currentColumnText;
    private TextView noDescriptionText;
    private TextView beadCountText;
    private LinearLayout colourContainer;
    private LinearLayout detailsLayout;
    private ImageView websiteButton;
    /**
     * Set while shareImage runs, so the share branch of onClick ignores a tap that arrives before
     * the flag is cleared. Each normal return of shareImage and every onResume clear it.
     */
    private boolean sharing;
    LocalDataManager storage;
    BeadsPattern pattern;
    private BeadRenderer imageRenderer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pattern_details);

        storage = LocalDataManager.getInstance();

        imageRenderer = new BeadRenderer(this);

        // The pattern is read only from the launching intent's extras, not from
        // savedInstanceState.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            Gson gson = new Gson();
            String patternJson = extras.getString("Intent_Key_Beads_Pattern");
            pattern = gson.fromJson(patternJson, BeadsPattern.class);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        initViews();

        // Keeps the action bar's default title when the pattern has no name.
        if(!TextUtils.isEmpty(pattern.PatternName)) {
            getSupportActionBar().setTitle(pattern.PatternName);
        }
    }

    private void initViews() {
        descriptionText = (TextView)findViewById(R.id.patterndetails_textview_description);
        patternView = (PatternView)findViewById(R.id.patterndetails_patternview_thumbnail);
        shareButton = (ImageView)findViewById(R.id.patterndetails_button_save);
        editButton = (ImageView)findViewById(R.id.patterndetails_button_edit);
        useButton = (ImageView)findViewById(R.id.patterndetails_button_use);
        colourContainer = (LinearLayout)findViewById(R.id.patterndetails_container_colours);
        deleteButton = (ImageView)findViewById(R.id.patterndetails_button_delete);
        widthText = (TextView)findViewById(R.id.patterndetails_text_width);
        heightText = (TextView)findViewById(R.id.patterndetails_text_height);
        noDescriptionText = (TextView)findViewById(R.id.patterndetails_text_no_description);
        currentColumnText = (TextView)findViewById(R.id.patterndetails_text_current_column);
        detailsLayout = (LinearLayout)findViewById(R.id.patterndetails_container_details);
        websiteButton = (ImageView)findViewById(R.id.patterndetails_button_website);
        beadCountText = (TextView)findViewById(R.id.patterndetails_text_number_of_beads);

        shareButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        useButton.setOnClickListener(this);
        websiteButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        patternView.setOnClickListener(this);
    }

    /**
     * Redraws every view from the pattern field, and does nothing when pattern is null.
     */
    private void populateDetails() {
        if(pattern != null) {
            if(!TextUtils.isEmpty(pattern.PatternDescription)) {
                descriptionText.setText(pattern.PatternDescription);
                descriptionText.setVisibility(View.VISIBLE);
                noDescriptionText.setVisibility(View.GONE);
            } else {
                noDescriptionText.setVisibility(View.VISIBLE);
                descriptionText.setVisibility(View.GONE);
            }
            detailsLayout.setVisibility(View.VISIBLE);
            // CurrentTrackingColumn counts from 0, so 1 is added for display; a stored 0 reads as
            // column 1.
            currentColumnText.setText(getString(R.string.currently_on_column, pattern.CurrentTrackingColumn + 1));
            patternView.setBeadSize(18, 14, 1, 5);
            patternView.setPattern(pattern);

            if (pattern.RequiredColours != null && pattern.RequiredColours.size() > 0) {
                // Old rows are removed first because this runs on every resume and would otherwise
                // append the colours again.
                colourContainer.removeAllViews();
                colourContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // Three colours per line
                int linesToShow = pattern.RequiredColours.size() < 3 ? 1 : pattern.RequiredColours.size() / 3;
                linesToShow = pattern.RequiredColours.size() >= 3 && pattern.RequiredColours.size() % 3 != 0 ? linesToShow + 1 : linesToShow;
                int currentBeadCount = 0;

                for (int line = 0; line < linesToShow; line++) {
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                    // currentBeadCount runs across all rows, so each row starts where the previous
                    // one stopped, and the size check ends the last row early when the list runs
                    // out.
                    for (int bead = 0; bead < 3 && pattern.RequiredColours.size() - currentBeadCount > 0; bead++, currentBeadCount++) {
                        BeadRequirement beadRequirement = pattern.RequiredColours.get(currentBeadCount);
                        BeadCountView beadCountView = new BeadCountView(this);
                        beadCountView.setBeadAndCount(beadRequirement.getColour(), beadRequirement.getCount());
                        linearLayout.addView(beadCountView);
                    }

                    colourContainer.addView(linearLayout);
                }
            }
            heightText.setText(getString(R.string.patterndetails_title_height) + " " + Integer.toString(pattern.Height));
            widthText.setText(getString(R.string.patterndetails_title_width) + " " + Integer.toString(pattern.Width));
            // The total bead count is every cell of the grid, Width times Height, whatever the
            // colours.
            beadCountText.setText(Integer.toString(pattern.Width * pattern.Height));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        populateDetails();
        sharing = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;

        switch (item.getItemId()) {
            case android.R.id.home:
                // CLEAR_TOP with SINGLE_TOP closes the screens above the list activity and reuses it
                // instead of stacking a new one.
                Intent intent = new Intent(this, PatternListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // NEW_TASK is added as well, and finish() removes this screen even when the list
                // was not below it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                returnValue = true;
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }

        return returnValue;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Gson gson = new Gson();
        // Writes the current pattern as JSON into the saved state, under the intent extra's key.
        outState.putString("Intent_Key_Beads_Pattern", gson.toJson(pattern));
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Gson gson = new Gson();
        switch(v.getId()) {
            case R.id.patterndetails_button_edit:
                intent = new Intent(this, EditPatternActivity.class);
                intent.putExtra("Intent_Key_Beads_Pattern", gson.toJson(pattern));
                startActivity(intent);
                break;
            case R.id.patterndetails_button_use:
                intent = new Intent(this, UsePatternActivity.class);
                intent.putExtra("Intent_Key_Beads_Pattern", gson.toJson(pattern));
                startActivity(intent);
                // Using the pattern finishes this screen, unlike edit and preview, so Back from
                // UsePatternActivity does not return here.
                finish();
                break;
            case R.id.patterndetails_button_delete:
                confirmDelete();
                break;
            case R.id.patterndetails_patternview_thumbnail:
                intent = new Intent(this,  PreviewActivity.class);
                intent.putExtra("Intent_Key_Beads_Pattern", gson.toJson(pattern));
                startActivity(intent);
                break;
            case R.id.patterndetails_button_save:
                // only accept one tap
                if(!sharing) {
                    sharing = true;
                    shareImage();
                    sharing = false;
                }
                break;
            case  R.id.patterndetails_button_website:
                openWebsite();
                break;
            default:
                Logger.logError("PatternDetailsActivity", "Unhandled button pressed");
                break;
        }
    }

    /**
     * Hands an ACTION_VIEW intent for the site's address to startActivity, so the system picks the
     * app that opens it.
     */
    private void openWebsite() {
        Intent launchBrowserIntent = new Intent(Intent.ACTION_VIEW);
        launchBrowserIntent.setData(Uri.parse("http://www.beadstudio.example"));
        startActivity(launchBrowserIntent);
    }

    /**
     * Returns a new bitmap the size of baseImage, in the overlay's pixel config. baseImage is
     * drawn at the origin and bitmapToLayOnTop at (left, top). With rotate set, the canvas turns
     * 25 degrees counterclockwise about its centre for the overlay only, so the offsets apply in
     * the rotated frame. Anything outside the base's bounds is cut off.
     */
    private Bitmap overlayBitmap(Bitmap baseImage, Bitmap bitmapToLayOnTop, int top, boolean rotate, int left) {

        Bitmap compositeImage = Bitmap.createBitmap(baseImage.getWidth(), baseImage.getHeight(), bitmapToLayOnTop.getConfig());

        Canvas canvas = new Canvas(compositeImage);

        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.accent));

        canvas.drawBitmap(baseImage, 0f, 0f, null);

        Paint paintRibbon = new Paint();
        paintRibbon.setAntiAlias(true);
        paintRibbon.setFilterBitmap(true);

        if (rotate) {
            canvas.save(Canvas.MATRIX_SAVE_FLAG);
            canvas.rotate(-25f, canvas.getWidth() / 2, canvas.getHeight() / 2);
            canvas.drawBitmap(bitmapToLayOnTop, left, top, paintRibbon);
            canvas.restore();
        } else {
            canvas.drawBitmap(bitmapToLayOnTop, left, top, paintRibbon);
        }

        return compositeImage;
    }
    private void shareImage() {
        Bitmap source = imageRenderer.renderPattern(pattern);
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap ribbon = BitmapFactory.decodeResource(getResources(), R.drawable.ribbon_diagonal, options);
        Bitmap footer = BitmapFactory.decodeResource(getResources(), R.drawable.footer, options);

        // Footer sizing: for a render narrower than 1200 px, the footer is stretched to the
        // render's width minus 2 and capped at the render's height. For a wider render, it is
        // resized only when the render is shorter than it, to its own width plus 300 and the
        // render's height. For example, an 800 by 600 render with a 1000 by 200 footer gives a 798
        // by 200 footer.
        if (source.getWidth() < 1200) {
            if (source.getHeight() < footer.getHeight()) {
                footer = Bitmap.createScaledBitmap(footer, source.getWidth() - 2, source.getHeight(), false);
            } else {
                footer = Bitmap.createScaledBitmap(footer, source.getWidth() - 2, footer.getHeight(), false);
            }
        } else {
            if (source.getHeight() < footer.getHeight()) {
                footer = Bitmap.createScaledBitmap(footer, footer.getWidth() + 300, source.getHeight(), false);
            }
        }

        // The footer overlaps the render's last 40 px. In the example above, the canvas is 800 by
        // 760 and the footer is drawn at y 560. The render, drawn afterwards, covers the
        // overlapping strip.
        int resultHeight = source.getHeight() + footer.getHeight() - 40;

        Bitmap imageToShare = Bitmap.createBitmap(source.getWidth(), resultHeight, Bitmap.Config.ARGB_8888);
        Canvas sharePatternCanvas = new Canvas(imageToShare);
        sharePatternCanvas.drawBitmap(footer, 0f, sharePatternCanvas.getHeight() - footer.getHeight(), null);
        sharePatternCanvas.drawBitmap(source, 0f, 0f, null);

        footer.recycle();
        source.recycle();

        // math to calculate necessary left margin
        double angle = 25;
        double angle1 = 90 - angle / 2;
        double angle2 = 90 - angle1;
        // By the law of cosines, c is the chord joining the ends of two sides of length width set
        // 25 degrees apart, equal to 2 times width times sin 12.5 degrees. h and p3 are its parts
        // at 77.5 and 12.5 degrees. For a width of 1000 px, c is about 433, h about 423, p3 about
        // 94 and diff about 906.
        double c = Math.sqrt(-2 * source.getWidth() * source.getWidth() * Math.cos(Math.toRadians(angle)) + Math.pow(source.getWidth(), 2) + Math.pow(source.getWidth(), 2));
        double h = c * Math.sin(Math.toRadians(angle1));
        double p3 = c * Math.sin(Math.toRadians(angle2));
        double diff = source.getWidth() - p3;

        // margin is half of h plus half the render height, and then half the ribbon height is
        // added.
        int margin = (int) (h / 2) + source.getHeight() / 2;
        int left;

        margin += ribbon.getHeight() / 2;

        // When diff exceeds the ribbon width, left is minus half the surplus; otherwise it is half
        // the ribbon width minus half of diff. A quarter of margin is then subtracted, and the
        // compound assignment truncates the float result to int.
        if (diff > ribbon.getWidth()) {
            left = (int) (diff - ribbon.getWidth()) / 2;
            left = left / -1;
        } else {
            left = (int) (ribbon.getWidth()/ 2 - diff / 2);
        }

        left -= margin * 0.25f;

        // The ribbon image is the base here, so the composite takes the ribbon's size. The stacked
        // render is drawn rotated on it, shifted 100 px right of left and 100 px above the
        // position that would centre it vertically on the ribbon.
        Bitmap result = overlayBitmap(ribbon, imageToShare, ribbon.getHeight() / 2 - source.getHeight() / 2 - 100, true, left + 100);

        ribbon.recycle();

        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.share_logo);

        // The logo goes 75 px in from the top-left corner without rotation. The website strip is
        // then laid flush with the bottom edge at x 0.
        Bitmap whatWeLove = overlayBitmap(result, logo, 75, false, 75);

        logo.recycle();

        Bitmap websiteFooter = BitmapFactory.decodeResource(getResources(), R.drawable.footer_website);
        Bitmap finalImage = overlayBitmap(whatWeLove, websiteFooter, whatWeLove.getHeight() - websiteFooter.getHeight(), false, 0);

        // The picture is written only when external storage is both mounted and usable; otherwise
        // the tap logs an error and clears the guard.
        if (LocalDataManager.isExternalStorageMounted() && LocalDataManager.isExternalStorageUsable()) {
            File dir = LocalDataManager.getPicturesFolder("BeadStudio");

            // The file is named after the pattern, so sharing the same pattern again writes over
            // the earlier picture; FileOutputStream replaces any existing content.
            File photo = new File(dir, pattern.PatternName + ".jpeg");

            if (!photo.exists()) {
                try {
                    if (!photo.createNewFile()) {
                        Logger.logError("PatternDetailsActivity", "couldn't create new file");
                    }
                } catch (IOException e) {
                    sharing = false;
                    e.printStackTrace();
                }
            }
            if (photo.exists()) {

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The JPEG is encoded at quality 92 entirely in memory before the file is opened,
                // so the file write is a single call.
                finalImage.compress(Bitmap.CompressFormat.JPEG, 92, baos);

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(photo);
                    fos.write(baos.toByteArray());
                    fos.close();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    sharing = false;
                    return;
                } catch (IOException e) {
                    // The picture is incomplete: the stream is closed and nothing is offered.
                    e.printStackTrace();
                    try {
                        fos.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    sharing = false;
                    return;
                }

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The saved file is passed as a file-scheme Uri, and the chooser lists apps that
                // accept an image/jpeg stream.
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
                shareIntent.setType("image/jpeg");
                sharing = false;

                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.patterndetails_sharing_option)));
            }else {
                sharing = false;
                Logger.logError("PatternDetailsActivity", "photo doesn't exist");
            }
        } else {
            sharing = false;
            Logger.logError("PatternDetailsActivity", "Storage not accessible");
        }
    }

    /**
     * Both dialog buttons share one PatternDetailsDialogListener given this activity; the pressed
     * button reaches it as the which argument of onClick.
     */
    private void confirmDelete() {
        DialogInterface.OnClickListener onClickListener =
                new PatternDetailsDialogListener(this);

        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.patterndetails_confirmdelete_message))
                .setPositiveButton(getString(R.string.patterndetails_confirmdelete_ok), onClickListener)
                .setNegativeButton(R.string.patterndetails_confirmdelete_cancel, onClickListener)
                .show();
    }
}
