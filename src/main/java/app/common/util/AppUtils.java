/*
 * Shares one OkHttpClient, cancels its queued and running calls by Integer tag, and logs JSON
 * errors under the AppUtils tag.
 */
package app.common.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class AppUtils {
    private static final OkHttpClient httpClient = new OkHttpClient();

    public static void logJsonError(JSONException exception, String first, String second) {
        Log.e("AppUtils", first + second, exception);
    }

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    public static void cancelByTag(int tag) {
        List<Call> calls = new ArrayList<>(httpClient.dispatcher().queuedCalls());
        calls.addAll(httpClient.dispatcher().runningCalls());
        for (Call call : calls) {
            // Integer.equals is false for a missing or non-Integer tag, so only calls tagged with
            // the same int value are cancelled.
            if (Integer.valueOf(tag).equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
