// Stand-in for the Aliyun push SDK's popup activity (the SDK is not served). The activity is
// started for an opened notification: it takes the notification's title, summary and extras map
// from its launching intent and hands them to onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public abstract class AndroidPopupActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_MAP = "extMap";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Map<String, String> extras = (Map<String, String>) intent.getSerializableExtra(EXTRA_MAP);
        try {
            onSysNoticeOpened(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUMMARY),
                    extras == null ? new HashMap<>() : extras);
        } catch (JSONException e) {
            Log.e("AndroidPopupActivity", "onSysNoticeOpened", e);
        }
    }

    public abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extras) throws JSONException;
}
