/*
 * Hosts the Flutter UI and sends every method call on CHANNEL to a NativeMethodHandler bound to
 * this activity. A result with request code 10000 completes the handler's static pendingResult
 * with whether the user returned RESULT_OK.
 */
package com.renmerix.calfkk;

import android.content.Intent;

import app.flutter.channel.NativeMethodHandler;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public class MainActivity extends FlutterActivity {
    public static final String CHANNEL = "com.renmerix.calfkk/native";

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL)
                .setMethodCallHandler(new NativeMethodHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 锁屏验证结果
        if (requestCode == 10000) {
            // pendingResult must be set before this result arrives, or this call throws
            // NullPointerException.
            NativeMethodHandler.pendingResult.success(resultCode == RESULT_OK);
        }
    }
}
