/*
 * Stand-in for the channel SDK, which no registry serves and which is not rebuilt here: the
 * answer to an Extend function call.
 */
package com.wangchongxiaomi;

public interface BaseCallBack {
    void onSuccess(Object... objects);
    void onFailed(Object... objects);
}
