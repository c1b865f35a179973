/*
 * Opens PopupPushActivity as for a tapped notification, with a title, summary and extras map in
 * its launching intent. It checks that MainActivity is started next and that the extras are logged
 * as JSON under the activity's tag.
 */
package com.renmerix.calfkk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PopupPushActivityTest {
    @Test
    public void openedNotificationStartsTheAppAndLogsItsExtras() {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("page", "home");
        // The null-valued entry is left out of the logged JSON, which holds only page.
        extras.put("empty", null);
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), PopupPushActivity.class)
                .putExtra("title", "标题").putExtra("summary", "内容").putExtra("extMap", extras);
        PopupPushActivity activity = Robolectric.buildActivity(PopupPushActivity.class, opened).setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PopupPushActivity");
        // Reads the newest entry under the tag, since setup may log before it.
        assertEquals("onSysNoticeOpened extras: {\"page\":\"home\"}", logs.get(logs.size() - 1).msg);
    }
}
