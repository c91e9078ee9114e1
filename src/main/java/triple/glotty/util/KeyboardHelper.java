/*
 * A single static utility that passes the focused view's window token to the input method
 * service's hideSoftInputFromWindow, with no flags.
 */
package triple.glotty.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {

	/**
	 * Hides the soft keyboard from whichever view of the activity holds the focus.
	 */
	public static void hideKeyboard(Activity activity) {
		View focused = activity.getCurrentFocus();
		// Without a focused view there is no window token to pass, so the call is skipped.
		if (focused != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
		}
	}
}
