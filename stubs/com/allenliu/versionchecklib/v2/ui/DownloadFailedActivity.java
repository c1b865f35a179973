// Stand-in for the version-check library's download-failed dialog activity: its dialog retries
// the download (m) or cancels (onCancel) through DownloadFailedClickListener.
package com.allenliu.versionchecklib.v2.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import i.b.a.AppUtils;
import unnamed.DownloadFailedClickListener;

public class DownloadFailedActivity extends Activity implements DialogInterface.OnCancelListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage("下载失败")
                .setPositiveButton("重试", new DownloadFailedClickListener(0, this))
                .setNegativeButton("取消", new DownloadFailedClickListener(1, this))
                .show();
    }

    // Asks for the download again (event 98, as UIActivity's update button) and closes.
    public static void m(DownloadFailedActivity activity) {
        AppUtils.sendEvent(98);
        activity.finish();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        finish();
    }
}
