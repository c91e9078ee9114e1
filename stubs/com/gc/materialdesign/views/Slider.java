/*
 * Stand-in for the slider of the MaterialDesign view library, which no registry serves. It holds
 * only the members that the library's own parts in this project (SliderBall, IndicatorView,
 * NumberIndicatorDialog, SliderUpdateTask) call: a value between a minimum and a maximum, a colour,
 * the ball and the number indicator.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class Slider extends RelativeLayout {

	/** Number indicator shown above the ball. */
	NumberIndicatorDialog numberIndicator;
	/** Colour of the ball and the indicator. */
	int backgroundColor = 0xff4caf50;
	/** Current value. */
	int value = 0;
	/** Minimum and maximum value. */
	int min = 0;
	int max = 100;
	/** The ball. */
	SliderBall ball;

	public Slider(Context context, AttributeSet attrs) {
		// Layout attributes are ignored here, so the range stays 0 to 100 and the value starts at
		// 0; the library's slider reads min, max and value from the layout.
		super(context, attrs);
		ball = new SliderBall(this, context);
		addView(ball, new RelativeLayout.LayoutParams(40, 40));
		numberIndicator = new NumberIndicatorDialog(this, context);
	}

	/**
	 * Sets the value, kept between the minimum and the maximum, and places the ball along the
	 * width. Before the first layout the placing waits for it.
	 */
	void setValue(int value, boolean animate) {
		if (getWidth() == 0) {
			post(new SliderUpdateTask(this, value, animate));
			return;
		}
		this.value = Math.max(min, Math.min(max, value));
		float share = (float) (this.value - min) / (max - min);
		ball.setX(share * (getWidth() - ball.getWidth()));
		ball.updateBackground();
	}
}
