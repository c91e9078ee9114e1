/*
 * Draws the slider's value bubble: a circle in the slider's background color that starts below
 * baseY, rises and grows each frame until its radius reaches maxRadius, then has the dialog's
 * value text placed over it and filled with the slider's value. Each onDraw advances one animation
 * step and ends by calling invalidate, so drawing repeats for as long as the view is shown. The
 * dialog's dismiss resets circleY, circleRadius and animating so the next show animates again.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gc.materialdesign.utils.Utils;
import com.nineoldandroids.view.ViewHelper;

class IndicatorView extends RelativeLayout {

	final Slider slider;
	float offsetX = 0;
	float circleY = 0;
	float circleRadius = 0;
	float baseY = 0;
	float maxRadius = 0;
	boolean animating = true;
	private boolean layoutAdjusted = false;
	
	public IndicatorView(Slider slider, Context context) {
		super(context);
		this.slider = slider;
		setBackgroundColor(getResources().getColor(android.R.color.transparent));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (!layoutAdjusted) {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)slider.numberIndicator.valueText.getLayoutParams();
			// The cast binds before the multiply, so a maxRadius of 20.7 gives a 40-pixel square
			// label.
			lp.height = (int) maxRadius * 2;
			lp.width = (int) maxRadius * 2;
			slider.numberIndicator.valueText.setLayoutParams(lp);
		}

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(slider.backgroundColor);
		
		if (animating) {
			// A circleY of 0 marks a fresh start, placing the circle two radii below baseY.
			if (circleY == 0) {
				circleY = baseY + maxRadius * 2;
			}
			// Each frame moves 6 dp up and grows 2 dp, so a 20 dp maxRadius is reached after 10
			// frames, 60 dp higher than it began.
			circleY -= Utils.dpToPx(6, getResources());
			circleRadius += Utils.dpToPx(2, getResources());
		}
		
		float left = ViewHelper.getX(slider.ball);
		canvas.drawCircle(left + Utils.getRelativeLeft((View)slider.ball.getParent()) + slider.ball.getWidth() / 2, circleY, circleRadius, paint);
		
		if (animating && circleRadius >= maxRadius) {
			animating = false;
		}
		
		// set value
		if (!animating) {
			TextView valueText = slider.numberIndicator.valueText;
			left = ViewHelper.getX(slider.ball);
			// The label is a square one diameter wide, so shifting its corner one radius left and
			// up from the circle's center centers the text on the circle.
			ViewHelper.setX(valueText, left + Utils.getRelativeLeft((View)slider.ball.getParent()) + slider.ball.getWidth() / 2 - circleRadius);
			ViewHelper.setY(slider.numberIndicator.valueText, circleY - circleRadius);
			slider.numberIndicator.valueText.setText("" + slider.value);
		}
		invalidate();
	}
}
