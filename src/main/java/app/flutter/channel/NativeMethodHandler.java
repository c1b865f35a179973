/*
 * Answers calls arriving on a Flutter MethodChannel by switching on the method name and running an
 * Android action: checking whether packages are installed, starting download dialogs, launching
 * other apps, settings or the home screen, querying the lock-screen state, reading the Android ID
 * and restarting the app. The constructor stores the host Activity, which every branch except the
 * default uses as context or to start activities. Most branches reply on the passed Result at
 * once, and the Result of each call is also kept in a static field so it stays reachable after
 * onMethodCall returns.
 */
package app.flutter.channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.renmerix.calfkk.MainActivity;

import app.common.AppUtils;
import app.common.update.dialog.UpdateDialog;
import app.common.update.dialog.UpdateParams;
import app.flutter.util.Logger;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

//原生方法调用处理
public class NativeMethodHandler implements MethodChannel.MethodCallHandler {
    public Activity activity;
    public KeyguardManager keyguardManager;
    /**
     * Static, so it is shared by all handler instances; each incoming call overwrites it with that
     * call's Result, whether or not the branch replies immediately.
     */
    public static MethodChannel.Result pendingResult;

    @Override
    public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
        pendingResult = result;
        switch (call.method) {
            case "checkWxInstall":
                result.success(AppUtils.isAppInstalled(activity, "com.tencent.mm"));
                break;
            case "versionUpgrade":
                String url = call.argument("updateUrl");
                String title = call.argument("title");
                String content = call.argument("content");
                // The force flag arrives as a string rather than a boolean and is compared with
                // "true" below.
                String forceStatus = call.argument("force");
                Logger.log("Android 原生 versionUpgrade url:" + url);
                UpdateParams updateParams = new UpdateParams();
                //url
                if ("".equals(url)) {
                    // Only an empty string selects this fallback address; a null updateUrl is
                    // passed on unchanged as the download URL.
                    url = "https://downloads.example/apk/app.apk";
                }
                updateParams.bundle.putString("download_url", url);
                //title
                updateParams.bundle.putString("title", "发现新版本");
                //content
                updateParams.bundle.putString("content", content);

                UpdateDialog updateDialog = new UpdateDialog(updateParams);
                updateDialog.showNotification =
                        true; // 是否显示通知
                updateDialog.autoDownload =
                        true; // 是否自动继续下载
                updateDialog.showDialog =
                        true; // 是否显示更新对话框(更新进度框，升级提示框)

                updateDialog.silent = false; // 是否使用静默模式下载（即后台下载）

                // Only the exact string "true" assigns the forced-upgrade listener; null, "false"
                // or any other value leaves callback untouched.
                if ("true".equals(forceStatus)) {
                    updateDialog.callback = DefaultCallback.INSTANCE;
                }
                updateDialog.show(activity);
                result.success(null);

                break;
            case "toast":
                // Shows a fixed toast and a dialog, then replies null, exercising the channel from
                // both ends.
                Toast.makeText(activity, "测试通信", Toast.LENGTH_SHORT).show();
                new AlertDialog.Builder(activity)
                        .setTitle("我是title")
                        .setMessage("我是message")
                        .show();
                result.success(null);
                break;
            case "downloadParentControl":
                UpdateParams parentParams = new UpdateParams();
                //url
                parentParams.bundle.putString("download_url", "https://parent.example/apk/parent.apk");
                //title
                parentParams.bundle.putString("title", "温馨提示");
                //content
                parentParams.bundle.putString("content", "即将下载星河手机呵护");
                UpdateDialog parentDialog = new UpdateDialog(parentParams);
                parentDialog.showNotification = true; // 是否显示通知
                parentDialog.autoDownload = true; // 是否自动继续下载
                // Unlike versionUpgrade, showDialog is false here, so by the flag meanings above
                // only the notification reports the download.
                parentDialog.showDialog = false; // 是否显示更新对话框(更新进度框，升级提示框)
                parentDialog.silent = false; // 是否使用静默模式下载（即后台下载）
                parentDialog.show(activity);
                result.success(null);
                break;
            case "postParentControlData2Native":
                String token = call.argument("token");

                // Names an explicit activity in another package, and the token from Dart goes with
                // it as an extra; NEW_TASK starts it in its own task.
                ComponentName parentComponent = new ComponentName(
                        "com.renmerix.smartsleepingparent",
                        "io.flutter.MainActivity"
                );
                Intent parentIntent = new Intent();
                parentIntent.setComponent(parentComponent);
                parentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                parentIntent.putExtra("token",token);
                activity.startActivity(parentIntent);
                result.success(null);
                break;
            case "checkParentControlInstall":
                result.success(AppUtils.isAppInstalled(activity, "com.renmerix.smartsleepingparent"));
                break;
            case "goSetting":
                Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                activity.startActivity(settingsIntent);
                result.success(null);
                break;
            case "openApp":
                // The whole argument is the package name, not a map entry; any exception thrown
                // while looking up or starting the launch intent is returned as error code openApp
                // instead of escaping the channel.
                String packageName = call.arguments();
                try {
                    activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(packageName));
                    result.success(null);
                } catch (Exception e) {
                    result.error("openApp", e.toString(), null);
                }
                break;
            case "verifyKeyguard":
                keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
                // With no secure lock (no PIN, pattern or password) there is nothing to confirm,
                // so true is returned at once.
                if (!keyguardManager.isKeyguardSecure()) {
                    result.success(true);
                } else {
                    Intent keyguardIntent = keyguardManager.createConfirmDeviceCredentialIntent(null, null);

                    if (keyguardIntent != null) {
                        // Starts the system credential confirmation under request code 10000; this
                        // branch sends no reply itself, leaving the call's Result in
                        // pendingResult.
                        activity.startActivityForResult(keyguardIntent, 10000);
                    }
                }
                break;
            case "restart":
                Logger.log("收到restart");
                // Closes every activity in this task, starts a fresh MainActivity in a new task,
                // then ends the process, so no reply is sent and the break below is never reached.
                activity.finishAffinity();
                Intent restartIntent = new Intent(activity, MainActivity.class);
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(restartIntent);
                System.exit(0);
                break;
            case "getAndroidId":
                String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID); //得到结果
                Log.d("dev===ANDROID_ID", androidId);
                result.success(androidId);
                break;
            case "back2Home":
                Intent homeIntent = new Intent();
                homeIntent.setAction(Intent.ACTION_MAIN);
                homeIntent.addCategory(Intent.CATEGORY_HOME);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(homeIntent);
                result.success(null);
                break;
            // Same lock-screen check as verifyKeyguard, but only reports it and never prompts the
            // user.
            case "hasPhonePwd":
                keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
                result.success(keyguardManager.isKeyguardSecure());
                break;
            default:
                // Unknown method names reply notImplemented, which the Dart side receives as a
                // MissingPluginException.
                result.notImplemented();
        }
    }


    /**
     * The activity is used by every branch except the default, so it has to be set before calls
     * arrive.
     */
    public NativeMethodHandler(Activity activity) {
        this.activity = activity;
    }
}
