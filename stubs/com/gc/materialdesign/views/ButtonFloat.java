/*
 * Stand-in for the floating action button of the MaterialDesign view library, which no registry
 * serves: a round, clickable view that shows a "+".
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ButtonFloat extends TextView {

	public ButtonFloat(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Ignores the layout's colour and icon attributes, which the library's button applies.
		GradientDrawable circle = new GradientDrawable();
		circle.setShape(GradientDrawable.OVAL);
		circle.setColor(0xffe91e63);
		setBackground(circle);
		setText("+");
		setTextColor(Color.WHITE);
		setTextSize(28);
		setGravity(Gravity.CENTER);
		setClickable(true);
	}
}
