/*
 * Thin wrapper over Android's Log that sends errors and discards debug messages.
 */
package triple.glotty.util;

import android.util.Log;

public class Logger {
	
	public static void logError(String tag, String message) {
		Log.e(tag, message);
    }
    
    // Debug logging is disabled
    public static void logDebug(String tag, String message) {
    }
   
}
