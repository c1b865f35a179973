/*
 * Checks the click listeners behind the download-failed and upgrade dialogs: which clicks finish
 * the activity and which post event 98 on the default EventBus. The test object subscribes to
 * Integer events between setup and teardown, so events records every code posted during one test.
 * CheckerState.current decides whether the upgrade dialog's update click downloads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import com.allenliu.versionchecklib.v2.ui.DownloadFailedActivity;
import com.allenliu.versionchecklib.v2.ui.UIActivity;

import i.b.a.d.a.CheckerState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckDialogTest {
    /**
     * Filled by onEvent in post order and compared by value with List.of.
     */
    public final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Integer code) {
        events.add(code);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
        // Clearing the static state keeps one test's active check from reaching the next test.
        CheckerState.current = null;
    }

    private static <T extends Activity> T clickIn(Class<T> activityClass, int button) {
        T activity = Robolectric.buildActivity(activityClass).setup().get();
        // Each call builds a new activity, so the latest dialog is the one it just showed; idling
        // then runs work the click posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void downloadFailedDialogRetriesOrCancels() {
        assertTrue(clickIn(DownloadFailedActivity.class, DialogInterface.BUTTON_POSITIVE).isFinishing());
        assertEquals(List.of(98), events);
        // Cancel finishes without posting, so events still holds the single 98 from retry.
        assertTrue(clickIn(DownloadFailedActivity.class, DialogInterface.BUTTON_NEGATIVE).isFinishing());
        assertEquals(List.of(98), events);
    }

    @Test
    public void upgradeDialogCancelsOrDownloadsWhileACheckIsActive() {
        assertTrue(clickIn(UIActivity.class, DialogInterface.BUTTON_NEGATIVE).isFinishing());
        // Without an active check the update button neither finishes nor posts.
        assertFalse(clickIn(UIActivity.class, DialogInterface.BUTTON_POSITIVE).isFinishing());
        assertEquals(List.of(), events);
        CheckerState.current = new Object();
        // Once current is non-null the same click posts 98 and finishes the activity.
        assertTrue(clickIn(UIActivity.class, DialogInterface.BUTTON_POSITIVE).isFinishing());
        assertEquals(List.of(98), events);
    }

    @Test
    public void otherKindsThrow() {
        // A kind outside those the dialogs pass, with a null activity, throws NullPointerException
        // on click.
        assertThrows(NullPointerException.class, () -> new DownloadFailedClickListener(2, null).onClick(null, 0));
        assertThrows(NullPointerException.class, () -> new UIActivityClickListener(2, null).onClick(null, 0));
    }
}
