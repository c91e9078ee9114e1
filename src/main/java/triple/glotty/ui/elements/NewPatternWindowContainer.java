/*
 * A LinearLayout that animates its own height. animateExpand measures, zeroes the height, shows
 * itself and grows with ExpandAnimation. animateCollapse shrinks from the current measured height
 * with CollapseAnimation and ends GONE, and collapse sets height 0 at once. animateSwapWith
 * collapses this container and, through SwapAnimationListener, expands the other one only after
 * the collapse has ended.
 */
package triple.glotty.ui.elements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public class NewPatternWindowContainer extends LinearLayout {

    public NewPatternWindowContainer(Context context) {
        this(context, null);
    }

    public NewPatternWindowContainer(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void animateExpand() {
        measure(MeasureSpec.EXACTLY | LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        final int targetHeight = getMeasuredHeight();

        getLayoutParams().height = 0;
        setVisibility(View.VISIBLE);
        Animation a = new ExpandAnimation(this, targetHeight);

        // Height divided by density is the height in dp, used as milliseconds, e.g. 300 px at
        // density 2 lasts 150 ms; the collapse and swap animations use the same rule.
        a.setDuration((int) (targetHeight / getContext().getResources().getDisplayMetrics().density));
        startAnimation(a);
    }

    public void collapse() {
        getLayoutParams().height = 0;
        requestLayout();
    }

    public void animateCollapse() {
        final int initialHeight = getMeasuredHeight();

        Animation a = new CollapseAnimation(this, initialHeight);
        a.setDuration((int) (initialHeight / getContext().getResources().getDisplayMetrics().density));
        startAnimation(a);
    }

    public void animateSwapWith(final NewPatternWindowContainer container) {
        final int initialHeight = getMeasuredHeight();

        // Collapse this container, then expand the given one
        Animation a = new SwapCollapseAnimation(this, initialHeight);
        a.setDuration((int) (initialHeight / getContext().getResources().getDisplayMetrics().density));
        a.setAnimationListener(new SwapAnimationListener(this, container));
        startAnimation(a);
    }

}
