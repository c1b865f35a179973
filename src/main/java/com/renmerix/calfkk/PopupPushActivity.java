/*
 * Handles the opening of a push notification by logging its title, summary and extras, starting
 * the app's own launch intent, then copying the extras map into a JSON object and logging that as
 * well.
 */
package com.renmerix.calfkk;

import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PopupPushActivity extends AndroidPopupActivity {
    public PopupPushActivity() {
        new Handler();
    }

    @Override
    public void onSysNoticeOpened(String title, String summary, Map<String, String> extras) throws JSONException {
        // Handle the notification's opening event
        Log.d("dev==PopupPushActivity", "onSysNoticeOpened, title: " + title + ", content: " + summary + ", extMap: " + extras);
        // The intent is the one the package manager lists as this package's launcher entry, so
        // opening the notice brings up the app's main screen.
        startActivity(this.getPackageManager().getLaunchIntentForPackage(this.getPackageName()));
        JSONObject extrasJson = new JSONObject();
        for (String key : extras.keySet()) {
            // putOpt skips any pair whose key or value is null, so null extras are left out of the
            // logged JSON.
            extrasJson.putOpt(key, extras.get(key));
        }
        Log.d("PopupPushActivity", "onSysNoticeOpened extras: " + extrasJson.toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }

}
