/*
 * Shows the slider's value bubble in a full-screen translucent dialog. onCreate inflates the
 * layout, adds an IndicatorView that fills it and a centered white TextView on top; IndicatorView
 * then positions and fills that text. Back presses are ignored and outside touches do not cancel,
 * so the dialog closes only through dismiss.
 */
package com.gc.materialdesign.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gc.materialdesign.R;

public class NumberIndicatorDialog extends Dialog {
        final Slider slider;
	IndicatorView indicatorView;
	TextView valueText;
	
	public NumberIndicatorDialog(Slider slider, Context context) {
		super(context, android.R.style.Theme_Translucent);
		this.slider = slider;
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		
		// Window features must be requested before setContentView adds the content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.number_indicator_spinner);
        setCanceledOnTouchOutside(false);
        
        RelativeLayout content = (RelativeLayout) findViewById(R.id.number_indicator_spinner_content);
        indicatorView = new IndicatorView(slider, getContext());
        content.addView(indicatorView);
        valueText = new TextView(getContext());
        valueText.setTextColor(Color.WHITE);
        valueText.setGravity(Gravity.CENTER);
        content.addView(valueText);
        // Match-parent lets the bubble be drawn anywhere over the screen, following the ball.
        indicatorView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
       
        
    }
    
    @Override
    public void onBackPressed() {
    }
    
    @Override
    public void dismiss() {
    	super.dismiss();
    	// Zeroing circleY makes IndicatorView restart the rise from below baseY on the next show.
    	indicatorView.circleY = 0;
    	indicatorView.circleRadius = 0;
    	indicatorView.animating = true;
    }
    
}
