/*
 * Stand-in for the channel SDK's billing, which is not rebuilt here. It logs what it is asked to
 * pay and always answers unpaid.
 */
package com.wangchongxiaomi;

import android.app.Activity;
import android.util.Log;

import com.wangchongxiaomi.entity.GameRoleInfo;
import com.wangchongxiaomi.entity.OrderInfo;

import java.util.UUID;

public class Payment {

    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.i(Platform.TAG, "pay order: " + orderInfo);
        Log.i(Platform.TAG, "pay role: " + roleInfo);
        String orderID = UUID.randomUUID().toString();
        Platform.getInstance().answer(() -> {
            Log.i(Platform.TAG, "pay unpaid: " + orderID);
            Platform.getInstance().payNotifier.onFailed(orderID, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
        });
    }
}
