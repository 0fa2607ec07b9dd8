/*
 * Stand-in for the channel SDK, which no registry serves and which is not rebuilt here: the
 * answers that SdkWrapper registers on Platform.
 */
package com.wangchongxiaomi.notifier;

public interface InitNotifier {
    void onSuccess();
    void onFailed(String error, String message);
}
