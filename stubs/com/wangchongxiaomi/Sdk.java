/*
 * Stand-in for the channel SDK, which no registry serves and which is not rebuilt here. init
 * accepts the product's credentials and reports success; the activity's events are logged; exit
 * reports success, upon which the game ends its process.
 */
package com.wangchongxiaomi;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Sdk {

    private static final Sdk instance = new Sdk();
    private boolean initialized;

    public static Sdk getInstance() {
        return instance;
    }

    boolean isInitialized() {
        return initialized;
    }

    public void init(Activity activity, String productCode, String productKey) {
        Log.i(Platform.TAG, "init productCode=" + productCode);
        initialized = false;
        Platform.getInstance().answer(() -> {
            initialized = true;
            Log.i(Platform.TAG, "init success");
            Platform.getInstance().initNotifier.onSuccess();
        });
    }

    public void onCreate(Activity activity) { Log.i(Platform.TAG, "onCreate"); }
    public void onStart(Activity activity) { Log.i(Platform.TAG, "onStart"); }
    public void onResume(Activity activity) { Log.i(Platform.TAG, "onResume"); }
    public void onPause(Activity activity) { Log.i(Platform.TAG, "onPause"); }
    public void onStop(Activity activity) { Log.i(Platform.TAG, "onStop"); }
    public void onRestart(Activity activity) { Log.i(Platform.TAG, "onRestart"); }
    public void onDestroy(Activity activity) { Log.i(Platform.TAG, "onDestroy"); }
    public void onNewIntent(Intent intent) { Log.i(Platform.TAG, "onNewIntent " + intent); }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(Platform.TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
    }

    public void exit(Activity activity) {
        Log.i(Platform.TAG, "exit");
        Platform.getInstance().answer(() -> Platform.getInstance().exitNotifier.onSuccess());
    }
}
