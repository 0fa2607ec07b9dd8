/*
 * Static entry points that hand SDK calls to the SdkWrapper singleton. Login, payment and exit are
 * posted to the activity's UI thread. Role submission and account change run on the caller's
 * thread. The class also builds a small device-info JSON string and relaunches the app.
 */
package org.cocos2dx.javascript;

import android.content.Intent;

public class PlatformHelper {

    public static void loginBySdk() {
        AppActivity.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkWrapper.getInstance().loginBySdk();
            }
        });

    }

    public static void showPayView(final String roleStr, final String orderStr)
    {
        AppActivity.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkWrapper.getInstance().showPayView(roleStr, orderStr);
            }
        });
    }

    public static void submitRoleInfo(final String roleInfoStr)
    {
        // Unlike the methods around it, this runs on whatever thread calls it, not on the UI
        // thread.
        SdkWrapper.getInstance().submitRoleInfo(roleInfoStr);
    }

    public static void sdkExit()
    {
        AppActivity.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkWrapper.getInstance().sdkExit();
            }
        });
    }

    public static void sdkChangeAccount()
    {
        SdkWrapper.getInstance().sdkChangeAccount();
    }

    public static String getPhoneInfo() {
        // deviceId is always the four-character string "null", not JSON null; only platformId
        // varies.
        return "{\"deviceId\":\"null\",\"platformId\":" + PhoneInfoUtil.getPlatformId() + "}";
    }

    public static void restartApp() {
        // The launch intent for this app's own package, with FLAG_ACTIVITY_CLEAR_TOP, brings the
        // entry activity back to the top of the task.
        Intent intent = AppActivity.getContext().getPackageManager().getLaunchIntentForPackage(AppActivity.getContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppActivity.getContext().startActivity(intent);
    }
}
