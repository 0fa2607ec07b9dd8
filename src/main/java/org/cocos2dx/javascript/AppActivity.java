/*
 * The game's activity, the one Android launches. It keeps itself for getContext(), starts the
 * channel SDK through SdkWrapper, and hands each of its lifecycle events on to SdkWrapper.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * AppActivity reaches the SDK only through the single SdkWrapper instance, and every override
 * below calls super before it, so the SDK hears of each event after the engine's activity has
 * handled it.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Holds the most recently created AppActivity. It is null until the first onCreate, and each
     * new instance replaces the last.
     */
    private static Activity sContext;

    /**
     * Returns null if no AppActivity has been created yet.
     */
    public static Activity getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sContext is set before init, so any code that init runs and that calls getContext() gets
        // this activity rather than null or an older instance.
        sContext = this;
        SdkWrapper.getInstance().init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SdkWrapper.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkWrapper.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SdkWrapper.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SdkWrapper.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SdkWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three arguments pass on unchanged, including a null data Intent.
        SdkWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SdkWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SdkWrapper.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        SdkWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SdkWrapper.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SdkWrapper.getInstance().onBackPressed();
    }
}
