// Stand-in for Meizu push's logger (Meizu push is not served): writes to the Android log.
package com.meizu.cloud.pushinternal;

import android.util.Log;

public final class DebugLogger {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
