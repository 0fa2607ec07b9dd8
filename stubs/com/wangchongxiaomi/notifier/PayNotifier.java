/*
 * Stand-in for the channel SDK, which no registry serves and which is not rebuilt here: the
 * answers that SdkWrapper registers on Platform.
 */
package com.wangchongxiaomi.notifier;

public interface PayNotifier {
    void onSuccess(String orderID, String cpOrderID, String extrasParams);
    void onFailed(String orderID, String cpOrderID, String extrasParams);
    void onCancel(String orderID);
}
