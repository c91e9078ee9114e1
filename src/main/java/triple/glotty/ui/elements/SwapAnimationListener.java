/*
 * Chains a swap: when the source container's collapse animation ends, the target container's
 * expand animation starts; start and repeat events do nothing.
 */
package triple.glotty.ui.elements;

import android.view.animation.Animation;

class SwapAnimationListener implements Animation.AnimationListener {
	final NewPatternWindowContainer source;
	final NewPatternWindowContainer target;

	SwapAnimationListener(final NewPatternWindowContainer source, final NewPatternWindowContainer target) {
		this.source = source;
		this.target = target;
	}

    @Override public void onAnimationStart(Animation animation) {
    	// Ignored
    }

    @Override public void onAnimationEnd(Animation animation) {
    	target.animateExpand();
    }

    @Override public void onAnimationRepeat(Animation animation) {
    	// Ignored
    }
}
