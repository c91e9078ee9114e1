/*
 * Shows a small bead swatch next to an "x N" count label, using views from an inflated layout.
 * setBeadAndCount stores the color and count and invalidates the view. onDraw then writes the
 * label text and renders a new icon bitmap: a rounded rectangle in the action bar color, with a
 * second rounded rectangle in the bead color inset by a one pixel border on top of it. Icon size
 * and corner radius are converted from dp once in the constructor and stay fixed.
 */
package triple.glotty.ui.elements;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valraro.framework.core.util.DisplayUtils;

import triple.glotty.R;

public class BeadCountView extends LinearLayout {
	private final Context context;
	private final View root;
	private final ImageView icon;
	private final TextView countLabel;
	private final int iconWidth;
	private final int iconHeight;
	private int beadColor;
	private int count;
	private final int borderWidth;
	private final float cornerRadius;

	public BeadCountView(Context context) {
		this(context, null);
	}

    public BeadCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the parent attaches the layout's views directly under this
        // LinearLayout, so root is this view itself and the lookups below search its children.
        root = li.inflate(R.layout.view_bead_count, this);
        icon = (ImageView)root.findViewById(R.id.beadIcon);
        countLabel = (TextView)root.findViewById(R.id.beadCount);
        iconWidth = (int)dpToPx(22);
        iconHeight = (int)dpToPx(16);
        cornerRadius = dpToPx(6);
        borderWidth = 1;

        // A LinearLayout skips onDraw by default, and clearing that flag is what lets the label
        // and icon be refreshed in onDraw.
        this.setWillNotDraw(false);
    }
    
    public void setBeadAndCount(int color, int beadCount) {
    	beadColor = color;
    	count = beadCount;
    	// Only marks the view dirty; the label text and icon change on the next onDraw, not here.
    	this.invalidate();
    }

	@Override public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		countLabel.setText("x " + Integer.toString(count));
		icon.setImageBitmap(renderIcon(beadColor));
	}

	private Bitmap renderIcon(int beadColor) {
		Bitmap.Config conf = Bitmap.Config.ARGB_8888;
		final Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
		
		Bitmap iconImage = Bitmap.createBitmap(iconWidth, iconHeight, conf);
		Canvas iconDrawer = new Canvas(iconImage);
		
		paint.setColor(context.getResources().getColor(R.color.action_bar));
		RectF containingRectangle = new RectF(0, 0, iconWidth, iconHeight);
		iconDrawer.drawRoundRect(containingRectangle, cornerRadius, cornerRadius, paint);		
		
		int innerWidth = iconWidth - (borderWidth * 2);
		int innerHeight = iconHeight - (borderWidth * 2);
		paint.setColor(beadColor);
		// The inner rect is inset by the border on every side, e.g. a 44 x 32 px icon gives an
		// inner rect from (1,1) to (43,31).
		containingRectangle = new RectF(borderWidth, borderWidth, borderWidth + innerWidth, borderWidth + innerHeight);
		iconDrawer.drawRoundRect(containingRectangle, cornerRadius, cornerRadius, paint);

		return iconImage;
	}

	private float dpToPx(int dp) {
		return DisplayUtils.dpToPx(context, dp);
	}

}
