/*
 * Draws a whole bead pattern as one bitmap. renderPattern sizes a canvas from the pattern's grid
 * and prepares one shared overlay image. It then builds a small bead tile in each cell's color and
 * draws it at that cell's offset. The overlay is scaled to one bead and rounded by roundBitmap
 * before any tile is made, because createBead stamps it onto every tile. patternBitmap, beadImage
 * and the current position are fields that each call overwrites.
 */
package triple.glotty.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import triple.glotty.R;
import triple.glotty.bead.BeadsPattern;

public class BeadRenderer {
	private int beadWidth = 25;
	private int beadHeight = 19;
	private int currentX;
	private int currentY;
	private int beadSpacing = 1;
	private float cornerRadius = 5f;
	private Bitmap patternBitmap;
	private Bitmap beadImage;

	private final Context context;

	public BeadRenderer(Context context) {
		this.context = context;
	}

	public Bitmap renderPattern(BeadsPattern pattern) {
		Config conf = Bitmap.Config.ARGB_8888;
		Paint paint = new Paint();

		// Each cell takes beadWidth plus beadSpacing pixels, so a 10-wide pattern is 10*25 + 10*1
		// = 260 px wide, with spacing also left after the last column and row.
		patternBitmap = Bitmap.createBitmap(pattern.Width*beadWidth + pattern.Width*beadSpacing, pattern.Height*beadHeight + pattern.Height*beadSpacing, conf);
		beadImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.beadoverlay);
		beadImage = Bitmap.createScaledBitmap(beadImage, beadWidth, beadHeight, true);
		beadImage = roundBitmap(beadImage);

		Canvas canvas = new Canvas(patternBitmap);
		currentX = 0;
		currentY = 0;

		for (int row = 0; row < pattern.Height; row++) {
			// Row 3, for example, starts at 3*19 + 3*1 = 60 px.
			currentY = (beadHeight * row) + (beadSpacing * row);

			for (int col = 0; col < pattern.Width; col++) {
				currentX = (beadWidth * col) + (beadSpacing * col);

				// PatternData is indexed by row first, then column.
				int color = pattern.PatternData[row][col];
				Bitmap bead = createBead(color);

				canvas.drawBitmap(bead, currentX, currentY, paint);
			}
		}

		return patternBitmap;
	}

	private Bitmap createBead(int color) {
		Config conf = Bitmap.Config.ARGB_8888;
		Paint paintBackground = new Paint();
		
		paintBackground.setDither(false);
		paintBackground.setAntiAlias(true);
		paintBackground.setStrokeJoin(Join.ROUND);
		paintBackground.setStrokeCap(Paint.Cap.ROUND);
		paintBackground.setStyle(Style.FILL_AND_STROKE);
		
		Bitmap beadBitmap = Bitmap.createBitmap(beadWidth, beadHeight, conf);
		Canvas canvas = new Canvas(beadBitmap);
		
		paintBackground.setColor(context.getResources().getColor(R.color.background));
		RectF rect2 = new RectF(0, 0, beadWidth, beadHeight);
		paintBackground.setColor(color);
		// The colored rounded rectangle is drawn first so the overlay drawn next lies on top of
		// it.
		canvas.drawRoundRect(rect2, cornerRadius, cornerRadius, paintBackground);
		canvas.drawBitmap(beadImage, 0, 0, null);

		return beadBitmap;
	}
	
	private Bitmap roundBitmap(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xFF424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

		// SRC_IN keeps the source pixels only where the rounded rectangle was already painted, so
		// the image gets transparent rounded corners.
		paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}
}
