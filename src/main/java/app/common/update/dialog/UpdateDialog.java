/*
 * Prompts for an app update from a Bundle's title, content and download_url, then queues the APK
 * through DownloadManager. The caller sets the public flags after construction and show reads
 * them: showDialog picks the dialog, autoDownload downloads with no prompt, and showNotification
 * with silent decides the download notification. A non-null callback makes the upgrade forced: the
 * dialog can't be cancelled, has no later button and stays open after the update button is
 * pressed.
 */
package app.common.update.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import app.common.update.listener.UpdateListener;

public class UpdateDialog {
    public boolean showNotification;
    public boolean autoDownload;
    public boolean showDialog;
    public boolean silent;
    // 强制升级时设置，对话框不能关闭
    public UpdateListener callback;

    private final Bundle bundle;

    public UpdateDialog(UpdateParams params) {
        this.bundle = params.bundle;
    }

    public void show(final Activity activity) {
        // With neither showDialog nor autoDownload set, show does nothing.
        if (showDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(bundle.getString("title"))
                    .setMessage(bundle.getString("content"))
                    .setPositiveButton("立即更新", null)
                    .setCancelable(callback == null);
            if (callback == null) {
                builder.setNegativeButton("以后再说", null);
            }
            // The click listener is attached to the button after show, since getButton has a
            // button only once the dialog is shown and a builder listener would dismiss on every
            // click.
            final AlertDialog dialog = builder.show();
            // 强制升级时点击更新后对话框保留
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                download(activity);
                if (callback == null) {
                    dialog.dismiss();
                }
            });
        } else if (autoDownload) {
            download(activity);
        }
    }

    private void download(Activity activity) {
        Uri uri = Uri.parse(bundle.getString("download_url"));
        // The file is saved in the app's external Downloads directory under the URL's last path
        // segment, so a URL ending in /new.apk gives new.apk; silent hides the notification even
        // when showNotification is set.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(bundle.getString("title"))
                .setDescription(bundle.getString("content"))
                .setMimeType("application/vnd.android.package-archive")
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment())
                .setNotificationVisibility(showNotification && !silent
                        ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        : DownloadManager.Request.VISIBILITY_HIDDEN);
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
