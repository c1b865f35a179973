// Stand-in for the version-check library's upgrade dialog activity: its dialog cancels or starts
// the download through UIActivityClickListener.
package com.allenliu.versionchecklib.v2.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import unnamed.UIActivityClickListener;

public class UIActivity extends Activity implements DialogInterface.OnCancelListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage("发现新版本")
                .setPositiveButton("立即更新", new UIActivityClickListener(1, this))
                .setNegativeButton("取消", new UIActivityClickListener(0, this))
                .show();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        finish();
    }
}
