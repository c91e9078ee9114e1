package triple.glotty.ui.elements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * Panel that opens and shuts by animating its layout height.
 */
public class NewPatternWindowContainer extends LinearLayout {

    public NewPatternWindowContainer(Context context) {
        this(context, null);
    }

    public NewPatternWindowContainer(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void animateExpand() {
        final NewPatternWindowContainer container = this;
        // The natural content height is measured first and becomes the end height of the expand.
        measure(MeasureSpec.EXACTLY | LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        final int targetHeight = container.getMeasuredHeight();

        // Height is set to 0 before showing, so the panel grows from nothing rather than appearing
        // at full size.
        container.getLayoutParams().height = 0;
        container.setVisibility(View.VISIBLE);
        Animation a = new ExpandAnimation(container, targetHeight);

        // Duration in ms equals the height in dp, e.g. 300 px at density 2 gives 150 ms.
        a.setDuration((int) (targetHeight / getContext().getResources().getDisplayMetrics().density));
        container.startAnimation(a);
    }

    public void collapse() {
        final NewPatternWindowContainer container = this;
        container.getLayoutParams().height = 0;
        container.requestLayout();
    }

    public void animateCollapse() {
        final NewPatternWindowContainer container = this;
        // Uses the last measured height, so the panel must already have been laid out, or the
        // collapse runs over 0 px.
        final int initialHeight = container.getMeasuredHeight();

        Animation a = new CollapseAnimation(container, initialHeight);
        a.setDuration((int) (initialHeight / getContext().getResources().getDisplayMetrics().density));
        container.startAnimation(a);
    }

    public void animateSwapWith(final NewPatternWindowContainer container) {
        final int initialHeight = getMeasuredHeight();
        final NewPatternWindowContainer sourceContainer = this;

        // Collapse this container, then expand the given one
        Animation a = new SwapCollapseAnimation(sourceContainer, initialHeight);
        a.setDuration((int) (initialHeight / getContext().getResources().getDisplayMetrics().density));
        // The expand waits for the end of the collapse, so the two panels never change height at
        // the same time.
        a.setAnimationListener(new SwapAnimationListener(sourceContainer, container));
        sourceContainer.startAnimation(a);
    }

}
