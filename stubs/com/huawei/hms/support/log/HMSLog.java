// Stand-in for Huawei HMS's logger (HMS is not served): writes to the Android log.
package com.huawei.hms.support.log;

import android.util.Log;

public final class HMSLog {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
