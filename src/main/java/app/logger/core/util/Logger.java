/*
 * Passes a tag and message straight to Android's debug log.
 */
package app.logger.core.util;

import android.util.Log;

public final class Logger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
