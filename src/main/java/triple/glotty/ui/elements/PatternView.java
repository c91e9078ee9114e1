/*
 * Draws a BeadsPattern as a grid of rounded, highlighted beads into a bitmap and shows it as this
 * ImageView's image. setPattern stores the pattern and requests layout. onMeasure then sizes the
 * view from the grid and either renders straight away or, when caching is allowed, renders once
 * into the LocalDataManager store under the pattern name and loads the bitmap back from there.
 * setBeadSize and setBackground change later renders, and bead size, spacing and the highlight
 * bitmap are fields shared by every render.
 */
package triple.glotty.ui.elements;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;

import triple.glotty.R;
import triple.glotty.bead.BeadsPattern;
import triple.glotty.data.LocalDataManager;
import triple.glotty.util.ValnovikApplication;

import com.valraro.framework.core.util.DisplayUtils;

public class PatternView extends ImageView {

	private BeadsPattern pattern;
	private final Context context;
	private final LocalDataManager patternStore;

	private int measuredWidth;
	private int measuredHeight;
	
	private int beadWidth;
	private int beadHeight;
	private float cornerRadius;
	private int spacing;

	private File cacheFile;
	private boolean allowCache = true;
	private boolean drawBackground = true;
	private int backgroundRed = 255;
	private int backgroundGreen = 255;
	private int backgroundBlue = 255;
	private int backgroundAlpha = 255;

	private Bitmap highlight;
	
	private int cellX;
	private int cellY;

	public PatternView(Context context) {
		this(context, null);
	}

	public PatternView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		this.setWillNotDraw(false);

		beadWidth = (int) dpToPx(14);
		beadHeight = (int)dpToPx(10);
		cornerRadius = (int)dpToPx(4);
		spacing = 1;

		highlight = BitmapFactory.decodeResource(getResources(), R.drawable.bead_highlight);

		patternStore = ValnovikApplication.getInstance().getDataManager();
	}

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Without a pattern the incoming measure specs are passed through
		int desiredWidth = widthMeasureSpec;
		int desiredHeight = heightMeasureSpec;
		
		// Each bead takes its size plus one spacing, e.g. a 20 x 15 pattern with 28 x 20 px beads
		// and spacing 1 measures 20*29 = 580 by 15*21 = 315 px.
		if(pattern != null) {
			desiredWidth = (pattern.Width * beadWidth) + (pattern.Width * spacing);
			measuredWidth = desiredWidth;
			desiredHeight = (pattern.Height * beadHeight) + (pattern.Height * spacing);
			measuredHeight = desiredHeight;
			
			if(allowCache) {
				// Rendering and saving happen only when nothing is stored under the pattern name;
				// later measures load the stored bitmap whatever the current bead size or
				// background is.
				if(!patternStore.hasSavedBitmap(pattern.PatternName)) {
					Bitmap cacheImage = renderPattern(pattern, measuredWidth, measuredHeight);
		        	patternStore.saveBitmap(cacheImage, pattern.PatternName);
				}
				
				Bitmap b = patternStore.loadBitmap(this.pattern.PatternName);
				this.setImageBitmap(b);
			} else {
				Bitmap image = renderPattern(pattern, measuredWidth, measuredHeight);
				this.setImageBitmap(image);
			}
		}
		
		setMeasuredDimension(desiredWidth, desiredHeight);
    }

	public void setPattern(BeadsPattern pattern) {
		this.pattern = pattern;
		cacheFile = new File(patternStore.getFilesDirPath() + "/" + this.pattern.PatternName + ".jpeg");
		this.requestLayout();
	}

	public void setBeadSize(int beadWidth, int beadHeight, int spacing, int cornerRadius) {
		this.beadWidth = (int) dpToPx(beadWidth);
		this.beadHeight = (int) dpToPx(beadHeight);
		this.cornerRadius = (int) dpToPx(cornerRadius);
		this.spacing = spacing;
		// With caching off, onMeasure renders at these sizes instead of loading the stored bitmap;
		// calling setAllowCache(true) afterwards turns caching back on, so call order matters.
		this.allowCache = false;
	}

	public void setBackground(boolean drawBackground, int red, int green, int blue, int alpha) {
		this.drawBackground = drawBackground;
		backgroundRed = red;
		backgroundGreen = green;
		backgroundBlue = blue;
		backgroundAlpha = alpha;
	}

	public void setAllowCache(boolean _allowCache) {
		allowCache = _allowCache;
	}

	private float dpToPx(int dp) {
		return DisplayUtils.dpToPx(ValnovikApplication.getInstance(), dp);
	}

	public Bitmap renderPattern(BeadsPattern pattern, int width, int height) {
		Paint paint = new Paint();
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		
		// drawARGB fills the whole bitmap with the chosen background; when the background is off,
		// gaps and empty cells stay transparent.
		if(drawBackground) {
			canvas.drawARGB(backgroundAlpha, backgroundRed, backgroundGreen, backgroundBlue);
		}

		int beadColor = 0x00000000;
		
		cellX = 0;
		cellY = 0;

		// The highlight is scaled to one bead and clipped to its rounded shape, and the field is
		// replaced with the result so that renderBead can draw it over each bead.
		Bitmap roundHighlight = Bitmap.createScaledBitmap(highlight, beadWidth, beadHeight, true);
		highlight = roundCorners(roundHighlight);
		
		for(int row = 0 ; row < pattern.Height ; row++) {
			cellY = (beadHeight * row) + (spacing * row);
			for(int col = 0 ; col < pattern.Width ; col++) {
				// Cells sit at col*(beadWidth+spacing) and row*(beadHeight+spacing); a color of 0
				// leaves the cell empty, so only the background shows there.
				cellX = (beadWidth * col) + (spacing * col);
				beadColor = pattern.PatternData[row][col];
					
				if(beadColor != 0) {
					Bitmap currentBead = renderBead(beadColor);					
					canvas.drawBitmap(currentBead, cellX, cellY, paint);
				}
			}
		}

		return result;
	}
	
    private Bitmap roundCorners(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = cornerRadius;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps the source bitmap only where the rounded rectangle was painted, so the
        // corners outside it end up transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

	private Bitmap renderBead(int beadColor) {
		Bitmap.Config conf = Bitmap.Config.ARGB_8888;
		Paint paint = new Paint();
		paint.setDither(false);
		paint.setAntiAlias(true);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		
		Bitmap beadImage = Bitmap.createBitmap(beadWidth, beadHeight, conf);
		Canvas beadCanvas = new Canvas(beadImage);
		
		// The background fill goes in first, so bead corners outside the rounded rectangle show
		// that color instead of transparency.
		if(drawBackground) {
			beadCanvas.drawARGB(backgroundAlpha, backgroundRed, backgroundGreen, backgroundBlue);
		}

		paint.setColor(context.getResources().getColor(R.color.action_bar));
		RectF containingRectangle = new RectF(0, 0, beadWidth, beadHeight);
		paint.setColor(beadColor);
		beadCanvas.drawRoundRect(containingRectangle, cornerRadius, cornerRadius, paint);		

		// The highlight is drawn at the bead's origin with no paint, on top of the bead color; it
		// must already be bead sized, which renderPattern ensures before its loop.
		beadCanvas.drawBitmap(highlight, 0, 0, null);
		return beadImage;
	}

}
