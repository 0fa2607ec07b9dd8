/*
 * Stand-in for the channel SDK's sign-in, which is not rebuilt here. Its login screen is a plain
 * dialog that takes an account name and hands out a fresh random token.
 */
package com.wangchongxiaomi;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.EditText;

import com.wangchongxiaomi.entity.GameRoleInfo;
import com.wangchongxiaomi.entity.UserInfo;

import java.util.UUID;

public class User {

    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        if (!Sdk.getInstance().isInitialized()) {
            Log.i(Platform.TAG, "login: not ready, init has not succeeded");
            return;
        }
        Log.i(Platform.TAG, "login: showing the login screen");
        final EditText account = new EditText(activity);
        new AlertDialog.Builder(activity).setTitle("Login").setView(account)
                .setPositiveButton("Login", (dialog, which) -> {
                    String uid = account.getText().toString();
                    Platform.getInstance().answer(() -> {
                        if (uid.isEmpty())
                            Platform.getInstance().loginNotifier.onFailed("-1", "account is empty");
                        else
                            Platform.getInstance().loginNotifier.onSuccess(new UserInfo(uid, UUID.randomUUID().toString()));
                    });
                })
                .setNegativeButton("Cancel", (dialog, which) ->
                        Platform.getInstance().answer(() -> Platform.getInstance().loginNotifier.onCancel()))
                .show();
    }

    public void logout(Activity activity) {
        Log.i(Platform.TAG, "logout");
        Platform.getInstance().answer(() -> Platform.getInstance().logoutNotifier.onSuccess());
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.i(Platform.TAG, "setGameRoleInfo " + roleInfo + " isCreate=" + isCreate);
    }
}
