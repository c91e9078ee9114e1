/*
 * Stand-in for the small helper class of the MaterialDesign view library, which no registry
 * serves: dp to pixels, and a view's left edge on the screen.
 */
package com.gc.materialdesign.utils;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public class Utils {

	public static int dpToPx(float dp, Resources resources) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
	}

	public static int getRelativeLeft(View view) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		return location[0];
	}
}
