/*
 * Sends one channel call to a freshly set up MainActivity and prints what followed, for trying
 * calls by hand outside the assertions of the other tests. With call unset it sends
 * checkWxInstall. Output comes only after the main looper idles: the next started intent with its
 * extras, the latest toast, the latest dialog's title and message, and every queued download URI.
 */
package com.renmerix.calfkk;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;

import io.flutter.plugin.common.MethodCall;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, sends the method call named by -Dcall over MainActivity's
 * channel as the Dart side does, with -Darg=value or -Darg.key=value arguments, and prints the
 * reply and what the app then started or showed. Not part of the test run: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Object arguments = System.getProperty("arg");
        // A plain arg property wins; only without it are the prefixed properties gathered, and
        // with none of them an empty map is sent.
        if (arguments == null) {
            Map<String, String> map = new HashMap<>();
            for (String name : System.getProperties().stringPropertyNames()) {
                if (name.startsWith("arg.")) {
                    // substring(4) drops the four-character arg. prefix, so arg.token=x becomes
                    // the key token with value x.
                    map.put(name.substring(4), System.getProperty(name));
                }
            }
            arguments = map;
        }
        activity.getFlutterEngine().getDartExecutor().send(MainActivity.CHANNEL,
                new MethodCall(System.getProperty("call", "checkWxInstall"), arguments),
                reply -> System.out.println("reply: " + reply));
        // Idling runs work the handler posted to the main looper, so its reply, started activities
        // and dialogs exist before printing.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("started: " + started + " " + started.getExtras());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
        }
        ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
        // Ids run from 0 to the request count, so every queued download is printed, not only the
        // last.
        for (int id = 0; id < downloads.getRequestCount(); id++) {
            System.out.println("download: " + shadowOf(downloads.getRequest(id)).getUri());
        }
    }
}
