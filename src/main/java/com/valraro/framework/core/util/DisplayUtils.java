/*
 * Converts dp to whole pixels by screen density, rounding to nearest and never below 1.
 */
package com.valraro.framework.core.util;

import android.content.Context;

public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 0.2 dp at density 2 gives 0.9, raised to 1.
        return (int) Math.max(1.0f, dp * scale + 0.5f);
    }

}
