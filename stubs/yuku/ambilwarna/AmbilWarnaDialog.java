/*
 * Stand-in for the colour picker dialog of the yuku.ambilwarna library, which no registry serves.
 * A small working picker written for this app: three bars for red, green and blue over a preview
 * swatch; OK reports the chosen colour, Cancel reports the cancel.
 */
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaDialog {

	public interface OnAmbilWarnaListener {
		void onCancel(AmbilWarnaDialog dialog);

		void onOk(AmbilWarnaDialog dialog, int color);
	}

	private final AlertDialog dialog;
	private final SeekBar[] bars = new SeekBar[3];
	private final View preview;
	private final int alpha;

	public AmbilWarnaDialog(Context context, int color, boolean supportsAlpha, final OnAmbilWarnaListener listener) {
		// The given alpha is kept when supportsAlpha is true, but this stub has no bar to change
		// it, while the library's dialog then shows an alpha slider.
		alpha = supportsAlpha ? Color.alpha(color) : 0xff;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		preview = new View(context);
		layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
		int[] start = { Color.red(color), Color.green(color), Color.blue(color) };
		SeekBar.OnSeekBarChangeListener update = new SeekBar.OnSeekBarChangeListener() {
			@Override public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				preview.setBackgroundColor(getColor());
			}

			@Override public void onStartTrackingTouch(SeekBar bar) {
			}

			@Override public void onStopTrackingTouch(SeekBar bar) {
			}
		};
		// Red, green and blue bars from 0 to 255 stand in for the library's hue bar and
		// saturation-value square.
		for (int i = 0; i < bars.length; i++) {
			bars[i] = new SeekBar(context);
			bars[i].setMax(255);
			bars[i].setProgress(start[i]);
			bars[i].setOnSeekBarChangeListener(update);
			layout.addView(bars[i]);
		}
		preview.setBackgroundColor(getColor());

		final AmbilWarnaDialog self = this;
		dialog = new AlertDialog.Builder(context)
				.setView(layout)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface d, int which) {
						listener.onOk(self, getColor());
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface d, int which) {
						listener.onCancel(self);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override public void onCancel(DialogInterface d) {
						listener.onCancel(self);
					}
				})
				.create();
	}

	private int getColor() {
		return Color.argb(alpha, bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
	}

	public void show() {
		dialog.show();
	}
}
