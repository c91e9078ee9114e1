/*
 * Grows a NewPatternWindowContainer from zero toward a measured target height while the animation
 * runs.
 */
package triple.glotty.ui.elements;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandAnimation extends Animation {

    final NewPatternWindowContainer container;
    final int targetHeight;

    ExpandAnimation(NewPatternWindowContainer targetView, int targetHeight) {
        this.container = targetView;
        this.targetHeight = targetHeight;
    }

    @Override protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Intermediate frames use a share of the target, e.g. 200 px at time 0.5 gives 100, and
        // the last frame switches to WRAP_CONTENT so the container keeps sizing to its content.
        container.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int)(targetHeight * interpolatedTime);
        container.requestLayout();
    }

    @Override public boolean willChangeBounds() {
        return true;
    }
    
}
