/*
 * Drives MainActivity under Robolectric by sending method calls over its channel and checking the
 * replies and what the app then starts, shows or downloads. Robolectric shadows let a test set
 * installed packages, keyguard state and secure settings before a call, and read toasts, dialogs,
 * started intents and the download queue after it. Every reply is appended to replies, so a test
 * compares the outcomes of its calls in send order.
 */
package com.renmerix.calfkk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;

import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    /**
     * Holds each reply of the current test in the order it arrives.
     */
    private final List<Object> replies = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // Sends the call over MainActivity's channel as the Dart side does.
    private void send(String method, Object arguments) {
        // The call reaches the handler MainActivity registered on CHANNEL, and its reply is added
        // to replies.
        activity.getFlutterEngine().getDartExecutor()
                .send(MainActivity.CHANNEL, new MethodCall(method, arguments), replies::add);
    }

    private ShadowDownloadManager.ShadowRequest lastDownload() {
        ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
        // Requests are read by index, so count - 1 is the one queued last.
        return shadowOf(downloads.getRequest(downloads.getRequestCount() - 1));
    }

    @Test
    public void checkInstallRepliesWhetherThePackageIsInstalled() {
        // checkWxInstall replies false since its package was never installed here.
        send("checkWxInstall", null);
        PackageInfo parent = new PackageInfo();
        parent.packageName = "com.renmerix.smartsleepingparent";
        // Installing through the PackageManager shadow makes the package count as installed for
        // the next call.
        shadowOf(activity.getPackageManager()).installPackage(parent);
        send("checkParentControlInstall", null);
        assertEquals(List.of(false, true), replies);
    }

    @Test
    public void tokenIsHandedToTheParentApp() {
        send("postParentControlData2Native", Map.of("token", "t-1"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The intent names the parent app's io.flutter.MainActivity explicitly and carries only
        // FLAG_ACTIVITY_NEW_TASK.
        assertEquals(new ComponentName("com.renmerix.smartsleepingparent", "io.flutter.MainActivity"), started.getComponent());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        assertEquals("t-1", started.getStringExtra("token"));
    }

    @Test
    public void navigationStartsSettingsHomeAndApps() {
        send("goSetting", null);
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        send("back2Home", null);
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // Opening this app's own package resolves to MainActivity.
        send("openApp", "com.renmerix.calfkk");
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openAppWithAnUnknownPackageStartsNothing() {
        send("openApp", "com.unknown.app");
        // For a package that isn't installed nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void keyguardNotSecureVerifiesAtOnce() {
        // At the shadow's default keyguard state hasPhonePwd replies false and verifyKeyguard
        // replies true at once, without a confirm screen.
        send("hasPhonePwd", null);
        send("verifyKeyguard", null);
        assertEquals(List.of(false, true), replies);
    }

    @Test
    public void keyguardSecureRepliesWithTheConfirmScreensOutcome() {
        KeyguardManager keyguard = activity.getSystemService(KeyguardManager.class);
        // Both the keyguard and device flags are set so verifyKeyguard starts the confirm screen
        // instead of replying at once.
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        send("hasPhonePwd", null);
        send("verifyKeyguard", null);
        ShadowActivity.IntentForResult confirm = shadowOf(activity).getNextStartedActivityForResult();
        // The confirm screen is started with request code 10000, the code
        // MainActivity.onActivityResult checks.
        assertEquals(10000, confirm.requestCode);
        // RESULT_OK passes through onActivityResult and completes the pending call with true; the
        // later RESULT_CANCELED completes it with false.
        shadowOf(activity).receiveResult(confirm.intent, Activity.RESULT_OK, null);
        send("verifyKeyguard", null);
        confirm = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(confirm.intent, Activity.RESULT_CANCELED, null);
        // The first true answers hasPhonePwd, then one reply follows per verification.
        assertEquals(List.of(true, true, false), replies);
    }

    @Test
    public void androidIdIsTheSecureSetting() {
        // The reply is the value stored under Settings.Secure.ANDROID_ID, returned unchanged.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        send("getAndroidId", null);
        assertEquals(List.of("9774d56d682e549c"), replies);
    }

    @Test
    public void toastShowsToastAndDialog() {
        send("toast", null);
        // One toast call shows both a toast and an alert dialog with fixed texts.
        assertEquals("测试通信", ShadowToast.getTextOfLatestToast());
        assertEquals("我是title", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void versionUpgradeDialogDownloadsTheUrl() {
        // force is sent as the string false, which leaves the dialog cancelable.
        send("versionUpgrade", Map.of("updateUrl", "https://x.example/apk/new.apk", "title", "t",
                "content", "修复问题", "force", "false"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title is fixed text, not the title argument t, while the message is the content
        // argument.
        assertEquals("发现新版本", shadowOf(dialog).getTitle());
        assertEquals("修复问题", shadowOf(dialog).getMessage());
        assertTrue(shadowOf(dialog).isCancelable());
        // Clicking update queues the URL with the APK MIME type and a file named after its last
        // segment, notifies on completion, and dismisses the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://x.example/apk/new.apk", lastDownload().getUri().toString());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, lastDownload().getNotificationVisibility());
        assertEquals("application/vnd.android.package-archive", lastDownload().getMimeType());
        assertTrue(lastDownload().getDestination().toString().endsWith("/new.apk"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void versionUpgradeWithAnEmptyUrlDownloadsTheDefault() {
        // An empty updateUrl is replaced by a fixed address before the download is queued.
        send("versionUpgrade", Map.of("updateUrl", "", "content", "c", "force", "false"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://downloads.example/apk/app.apk", lastDownload().getUri().toString());
    }

    @Test
    public void forcedVersionUpgradeCannotBeDismissed() {
        // force as the string true makes the dialog uncancelable, hides its negative button and
        // keeps it open after the download is queued.
        send("versionUpgrade", Map.of("updateUrl", "https://x.example/a.apk", "content", "c", "force", "true"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        // AlertDialog keeps a negative button view even when none was set, hidden as GONE.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://x.example/a.apk", lastDownload().getUri().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void parentControlDownloadStartsAtOnce() {
        send("downloadParentControl", null);
        // No dialog is shown; the download is queued at once with a notification on completion.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("https://parent.example/apk/parent.apk", lastDownload().getUri().toString());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, lastDownload().getNotificationVisibility());
    }
}
