/*
 * Stand-in for the channel SDK, which no registry serves and which is not rebuilt here: the
 * answers that SdkWrapper registers on Platform.
 */
package com.wangchongxiaomi.notifier;

import com.wangchongxiaomi.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);
    void onFailed(String error, String message);
    void onCancel();
}
