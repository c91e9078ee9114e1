/*
 * Shrinks a NewPatternWindowContainer to nothing and hides it as the first half of
 * animateSwapWith; the SwapAnimationListener set on it starts the expansion that follows.
 */
package triple.glotty.ui.elements;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class SwapCollapseAnimation extends Animation {
    final NewPatternWindowContainer container;
    final int targetHeight;
    
    SwapCollapseAnimation(NewPatternWindowContainer targetView, int targetHeight) {
        this.container = targetView;
        this.targetHeight = targetHeight;
    }

    @Override protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The final frame sets GONE, and earlier frames subtract the elapsed share, e.g. 120 px at
        // time 0.5 gives 60.
        if (interpolatedTime == 1) {
        	container.setVisibility(View.GONE);
        } else {
        	container.getLayoutParams().height = targetHeight - (int)(targetHeight * interpolatedTime);
        	container.requestLayout();
        }
    }

    @Override public boolean willChangeBounds() {
        return true;
    }
}
