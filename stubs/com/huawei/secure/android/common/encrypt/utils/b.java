// Stand-in for Huawei's secure library logger (not served): writes to the Android log.
package com.huawei.secure.android.common.encrypt.utils;

import android.util.Log;

public final class b {
    public static void f(String tag, String message) {
        Log.i(tag, message);
    }
}
