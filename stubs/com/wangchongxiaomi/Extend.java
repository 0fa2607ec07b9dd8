/*
 * Stand-in for the channel SDK, which no registry serves and which is not rebuilt here. It has one
 * channel type and supports no extra functions.
 */
package com.wangchongxiaomi;

import android.app.Activity;
import android.util.Log;

public class Extend {

    private static final int CHANNEL_TYPE = 7;
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }

    public boolean isFunctionSupported(int functionId) {
        return false;
    }

    public void callFunctionWithParamsCallBack(Activity activity, int functionId, BaseCallBack callBack) {
        Log.i(Platform.TAG, "function " + functionId + " is not supported");
        Platform.getInstance().answer(() -> callBack.onFailed());
    }
}
