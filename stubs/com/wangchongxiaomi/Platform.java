/*
 * Stand-in for the channel SDK, which no registry serves and which is not rebuilt here. Platform
 * keeps the notifiers that the game sets, and the other stand-in classes answer through them,
 * posted to the main thread as an SDK answers later rather than from inside the request.
 */
package com.wangchongxiaomi;

import android.os.Handler;
import android.os.Looper;

import com.wangchongxiaomi.notifier.ExitNotifier;
import com.wangchongxiaomi.notifier.InitNotifier;
import com.wangchongxiaomi.notifier.LoginNotifier;
import com.wangchongxiaomi.notifier.LogoutNotifier;
import com.wangchongxiaomi.notifier.PayNotifier;
import com.wangchongxiaomi.notifier.SwitchAccountNotifier;

public class Platform {

    /** The log tag of every line the stand-in writes. */
    public static final String TAG = "ChannelSdk";

    private static final Platform instance = new Platform();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;

    public static Platform getInstance() {
        return instance;
    }

    public void setInitNotifier(InitNotifier notifier) { initNotifier = notifier; }
    public void setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; }
    public void setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; }
    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccountNotifier = notifier; }
    public void setPayNotifier(PayNotifier notifier) { payNotifier = notifier; }
    public void setExitNotifier(ExitNotifier notifier) { exitNotifier = notifier; }

    /** The stand-in has no exit dialog of its own, so the game asks for confirmation. */
    public boolean isShowExitDialog() {
        return false;
    }

    void answer(Runnable answer) {
        mainThread.post(answer);
    }
}
