/*
 * Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here. It has no GL thread:
 * runOnGLThread queues the Runnable on the main thread's queue, so snippets run after the
 * current work, in the order they were queued.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {

    private final Handler glQueue = new Handler(Looper.getMainLooper());

    public void runOnGLThread(Runnable runnable) {
        glQueue.post(runnable);
    }
}
