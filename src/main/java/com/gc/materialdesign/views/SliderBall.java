package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import com.gc.materialdesign.R;

class SliderBall extends View {

	float ballX;

	float ballY;

	float ballRadius;

	final Slider slider;

	public SliderBall(Slider slider, Context context) {
		super(context);

		this.slider = slider;

		// In the layout editor preview a platform drawable is shown instead of the app's own one.
		if (!isInEditMode())
			setBackgroundResource(R.drawable.background_switch_ball_uncheck);
		else
			setBackgroundResource(android.R.drawable.radiobutton_off_background);

	}

	/**
	 * Obtiene el shape y cambia el color a la drawable
	 */
	public void updateBackground() {
		if (!isInEditMode()) {
			// When slider.value differs from slider.min the ball gets the colored checkbox
			// background; otherwise the unchecked one.
			if (slider.value != slider.min) {
				setBackgroundResource(R.drawable.background_checkbox); // Restart
																	// drawable
				// Get current drawable
				LayerDrawable ld = (LayerDrawable) getBackground();
				// The cast requires the layer with id shape_bacground to be a GradientDrawable, or
				// it throws.
				GradientDrawable gradientDrawable = (GradientDrawable) ld
						.findDrawableByLayerId(R.id.shape_bacground);
				// Change color
				gradientDrawable.setColor(slider.backgroundColor);
			} else {
				// Apply unchecked drawable
				setBackgroundResource(R.drawable.background_switch_ball_uncheck);
			}
		}
	}

}
