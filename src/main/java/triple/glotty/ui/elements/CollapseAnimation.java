/*
 * Shrinks a NewPatternWindowContainer from its starting height to nothing over the animation, then
 * hides it.
 */
package triple.glotty.ui.elements;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class CollapseAnimation extends Animation {
    final NewPatternWindowContainer container;
    final int targetHeight;

    CollapseAnimation(NewPatternWindowContainer targetView, int targetHeight) {
        this.container = targetView;
        this.targetHeight = targetHeight;
    }

    @Override protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The final frame sets GONE instead of height 0, and earlier frames subtract the elapsed
        // share, e.g. 200 px at time 0.25 gives 200 - 50 = 150.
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
