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
	NumberIndicatorDialog a_3;
	/** Colour of the ball and the indicator. */
	int g_2 = 0xff4caf50;
	/** Current value. */
	int d = 0;
	/** Minimum and maximum value. */
	int l = 0;
	int max = 100;
	/** The ball. */
	SliderBall m;

	public Slider(Context context, AttributeSet attrs) {
		super(context, attrs);
		m = new SliderBall(this, context);
		addView(m, new RelativeLayout.LayoutParams(40, 40));
		a_3 = new NumberIndicatorDialog(this, context);
	}

	/**
	 * Sets the value, kept between the minimum and the maximum, and places the ball along the
	 * width. Before the first layout the placing waits for it.
	 */
	void a(int value, boolean animate) {
		if (getWidth() == 0) {
			post(new SliderUpdateTask(this, value, animate));
			return;
		}
		d = Math.max(l, Math.min(max, value));
		float share = (float) (d - l) / (max - l);
		m.setX(share * (getWidth() - m.getWidth()));
		m.updateBackground();
	}
}
