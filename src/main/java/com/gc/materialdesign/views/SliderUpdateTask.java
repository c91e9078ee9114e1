package com.gc.materialdesign.views;

/**
 * Runnable that holds a position and animate flag so slider.setValue can be called later.
 */
class SliderUpdateTask implements Runnable {
	
	final Slider slider;
	final int position;
	final boolean animate;
	
	SliderUpdateTask (final Slider slider, final int position, final boolean animate) {
		this.slider = slider;
		this.position = position;
		this.animate = animate;
	}

	@Override
	public void run() {
		slider.setValue(position, animate);
	}
}
