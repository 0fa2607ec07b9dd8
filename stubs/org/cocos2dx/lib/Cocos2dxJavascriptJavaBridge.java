/*
 * Stand-in for the Cocos2d-x engine's JS bridge, which is not rebuilt here. It runs no
 * JavaScript: it logs each snippet it is given, whole, on one line, so a run or test reads
 * exactly what reached the game's scripts.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static int evalString(String value) {
        Log.i(TAG, "evalString: " + value);
        return 0;
    }
}
