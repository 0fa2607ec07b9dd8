/*
 * Bridges the game's JavaScript layer and a third-party SDK. Requests arrive as JSON strings, are
 * copied into the SDK's GameRoleInfo and OrderInfo objects, and are then passed on. Results come
 * back through notifiers registered in setCallback, and are turned into JS snippets run on the GL
 * thread by RunJs. The static isLogining flag links loginBySdk to the init callback, so a login
 * asked for before init succeeds is replayed. setCallback must run before Sdk init so the
 * notifiers exist when init reports back.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.wangchongxiaomi.BaseCallBack;
import com.wangchongxiaomi.Extend;
import com.wangchongxiaomi.Payment;
import com.wangchongxiaomi.Platform;
import com.wangchongxiaomi.Sdk;
import com.wangchongxiaomi.User;
import com.wangchongxiaomi.entity.GameRoleInfo;
import com.wangchongxiaomi.entity.OrderInfo;
import com.wangchongxiaomi.entity.UserInfo;
import com.wangchongxiaomi.notifier.ExitNotifier;
import com.wangchongxiaomi.notifier.InitNotifier;
import com.wangchongxiaomi.notifier.LoginNotifier;
import com.wangchongxiaomi.notifier.LogoutNotifier;
import com.wangchongxiaomi.notifier.PayNotifier;
import com.wangchongxiaomi.notifier.SwitchAccountNotifier;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkWrapper {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static SdkWrapper mInstance;

    private static boolean isInit;
    /**
     * Set by loginBySdk and cleared by every login outcome. While it is true, a successful init
     * starts the login again.
     */
    private static boolean isLogining;
    /**
     * Sent as the first argument of every PlatformHelper.login JS call.
     */
    private static String checkWay = "quickzf";
    /**
     * These two credentials go to Sdk init here and again on each init failure.
     */
    private static String productCode = "YOUR_PRODUCT_CODE";
    private static String productKey = "YOUR_PRODUCT_KEY";

    public static SdkWrapper getInstance() {
        if (mInstance == null)
            mInstance = new SdkWrapper();
        return mInstance;
    }

    /**
     * Cocos2d-x JS evaluation must happen on the GL thread. SDK callbacks arrive on other threads,
     * so every snippet is queued there instead of being run directly.
     */
    public void RunJs(final String jsCode)
    {
        ((Cocos2dxActivity)AppActivity.getContext()).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(jsCode);
            }
        });

    }

    // Escapes a value for use inside a single-quoted JS string literal
    private static String escapeJs(String value) {
        if (value == null)
            return null;
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again. For example, a'b becomes a\'b. A null value gives null, which
        // String.format prints as null.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * The context parameter is not used; AppActivity.getContext() is passed to the SDK instead.
     */
    public void init(Context context) {
        Log.e("SdkWrapper", "init");
        setCallback();
        Sdk.getInstance().init(AppActivity.getContext(), productCode, productKey);
        Sdk.getInstance().onCreate(AppActivity.getContext());
    }

    /**
     * This method and the lifecycle methods below pass the activity's events to Sdk with the
     * current context. The ones with empty bodies do nothing.
     */
    public void onResume() {
        Sdk.getInstance().onResume(AppActivity.getContext());
    }

    public void onPause() {
        Sdk.getInstance().onPause(AppActivity.getContext());
    }

    public void onDestroy()
    {
        Sdk.getInstance().onDestroy(AppActivity.getContext());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(AppActivity.getContext(), requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    public void onConfigurationChanged(Configuration newConfig) {

    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    public void onSaveInstanceState(Bundle outState) {

    }

    public void onRestart() {
        Sdk.getInstance().onRestart(AppActivity.getContext());
    }

    public void onStop()
    {
        Sdk.getInstance().onStop(AppActivity.getContext());
    }

    public void onBackPressed() {
        Log.e("SdkWrapper", "onBackPressed");
    }

    public void onStart()
    {
        Sdk.getInstance().onStart(AppActivity.getContext());
    }

    /**
     * The flag is set before login is called. If the SDK has not finished init,
     * InitNotifier.onSuccess calls login again. The result comes back later through LoginNotifier,
     * not as a return value.
     */
    public void loginBySdk() {
        Log.e("SdkWrapper", "loginBySdk");
        isLogining = true;
        Log.e("SdkWrapper", "login begin");
        User.getInstance().login(AppActivity.getContext());
        Log.e("SdkWrapper", "login end");
    }

    /**
     * Both arguments must be JSON objects with every key read below. A missing key or bad JSON
     * throws, and the catch only logs it. In that case no payment starts and nothing is reported
     * to JS.
     */
    public void showPayView(String roleStr, String orderStr) {
        Log.e("SdkWrapper", "showPayView");
        Log.e("SdkWrapper", "roleStr:" + roleStr);
        Log.e("SdkWrapper", "orderStr:" + orderStr);

        try {
            JSONObject roleJsonObject = new JSONObject(roleStr);
            GameRoleInfo roleInfo = new GameRoleInfo();
            roleInfo.setServerID(roleJsonObject.getString("serverId"));
            roleInfo.setServerName(roleJsonObject.getString("serverName"));
            roleInfo.setGameRoleName(roleJsonObject.getString("roleName"));
            roleInfo.setGameRoleID(roleJsonObject.getString("roleId"));
            roleInfo.setRoleCreateTime(roleJsonObject.getString("createTime"));
            // The balance, a count of 1 and the goods description are fixed values, not taken from
            // the order JSON.
            roleInfo.setGameBalance("0");
            roleInfo.setVipLevel(roleJsonObject.getString("vip"));
            roleInfo.setGameUserLevel(roleJsonObject.getString("level"));
            roleInfo.setPartyName(roleJsonObject.getString("factionName"));
            JSONObject orderJsonObject = new JSONObject(orderStr);
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(orderJsonObject.getString("cpOrderId"));
            orderInfo.setCount(1);
            // org.json's getDouble also accepts a numeric string, so "amount":"6" becomes 6.0.
            orderInfo.setAmount(orderJsonObject.getDouble("amount"));
            orderInfo.setGoodsID(orderJsonObject.getString("goodsId"));
            orderInfo.setGoodsName(orderJsonObject.getString("goodsName"));
            orderInfo.setGoodsDesc("我的老天");
            orderInfo.setExtrasParams(orderJsonObject.getString("extrasParams"));
            Payment.getInstance().pay(AppActivity.getContext(), orderInfo, roleInfo);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SdkWrapper", e.toString());
        }
    }

    /**
     * Reads a fuller role record than showPayView: faction IDs, gender, battle power and an
     * isCreate flag. Profession and friend list are fixed values. Any missing key aborts the whole
     * submission, and the error is only logged.
     */
    public void submitRoleInfo(final String roleInfoStr) {
        Log.e("SdkWrapper", "setGameRoleInfo");

        try {
            JSONObject roleJsonObject = new JSONObject(roleInfoStr);
            GameRoleInfo roleInfo = new GameRoleInfo();
            roleInfo.setServerID(roleJsonObject.getString("serverId"));
            roleInfo.setServerName(roleJsonObject.getString("serverName"));
            roleInfo.setGameRoleName(roleJsonObject.getString("roleName"));
            roleInfo.setGameRoleID(roleJsonObject.getString("roleId"));
            roleInfo.setGameBalance("0");
            roleInfo.setVipLevel(roleJsonObject.getString("vip"));
            roleInfo.setGameUserLevel(roleJsonObject.getString("level"));
            roleInfo.setPartyId(roleJsonObject.getString("factionId"));
            roleInfo.setPartyName(roleJsonObject.getString("factionName"));
            roleInfo.setPartyRoleId(roleJsonObject.getString("factionRoleId"));
            roleInfo.setPartyRoleName(roleJsonObject.getString("factionRoleName"));
            roleInfo.setRoleCreateTime(roleJsonObject.getString("createTime"));
            roleInfo.setGameRoleGender(roleJsonObject.getString("sex"));
            roleInfo.setGameRolePower(roleJsonObject.getString("battlePower"));
            roleInfo.setProfessionId("0");
            roleInfo.setProfession("0");
            roleInfo.setFriendlist("无");

            // The isCreate boolean is passed as the third argument of setGameRoleInfo.
            User.getInstance().setGameRoleInfo(AppActivity.getContext(), roleInfo, roleJsonObject.getBoolean("isCreate"));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SdkWrapper", e.toString());
        }
    }

    /**
     * When Platform reports it shows its own exit dialog, exit is called directly. Otherwise a
     * local confirm dialog asks first, and Cancel just closes it. The process ends in
     * ExitNotifier.onSuccess.
     */
    public void sdkExit() {
        Log.e("SdkWrapper", "sdkExit");

        if (Platform.getInstance().isShowExitDialog())
        {
            Sdk.getInstance().exit(AppActivity.getContext());
        }
        else
        {
            new AlertDialog.Builder(AppActivity.getContext()).setTitle("退出").setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(AppActivity.getContext());
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }

    /**
     * Asks the SDK to log the account out; LogoutNotifier then restarts the JS game, as
     * SwitchAccountNotifier does for an account switch that the SDK reports.
     */
    public void sdkChangeAccount() {
        User.getInstance().logout(AppActivity.getContext());
    }

    /**
     * Always returns null.
     */
    public String getDeviceId() {
        Log.e("SdkWrapper", "getDeviceId");
        return null;
    }

    // 实名认证
    private void verifyRealName(final UserInfo userInfo) {
        AppActivity.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("verifyRealName", "==========begin");
                if (Extend.getInstance().isFunctionSupported(105))
                {
                    Log.e("verifyRealName", "==========begin2");
                    Extend.getInstance().callFunctionWithParamsCallBack(AppActivity.getContext(), 105,
                            new BaseCallBack() {
                                @Override
                                public void onSuccess(Object... objects) {
                                    Log.e("verifyRealName", "==========onSuccess");
                                    // A null or empty result skips the check and falls through to
                                    // login.
                                    if ((objects != null) && (objects.length > 0))
                                    {
                                        JSONObject jsonObject = (JSONObject) objects[0];
                                        Log.e("json", "==========" + jsonObject.toString());
                                        try {
                                            String uid = jsonObject.getString("uid");
                                            int age = jsonObject.getInt("age");
                                            boolean isReal = jsonObject.getBoolean("realName");
                                            boolean resumeGame = jsonObject.getBoolean("resumeGame");
                                            String other = jsonObject.getString("other");
                                            if (!resumeGame)
                                            {
                                                Log.e("verifyRealName", "实名认证失败");
                                                Toast.makeText(AppActivity.getContext(), "实名认证失败，请重试！", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        } catch (JSONException e) {
                                            Log.e("verifyRealName", "error:" + e.toString());
                                        }
                                    }

                                    if (userInfo != null) {
                                        Log.e("verifyRealName", "实名认证成功。。进入游戏");
                                        // For example, with uid u1, channel type 7 and token t,
                                        // this gives PlatformHelper.login('quickzf', 'u1_7',
                                        // ['u1','t']). The uid and token are escaped; the channel
                                        // type is inserted as is.
                                        String jsCode = String.format("PlatformHelper.login('%s', '%s_%s', ['%s','%s'])",
                                                checkWay, escapeJs(userInfo.getUID()), Extend.getInstance().getChannelType(), escapeJs(userInfo.getUID()), escapeJs(userInfo.getToken()));
                                        isLogining = false;
                                        RunJs(jsCode);
                                    }
                                    else
                                    {
                                        Log.e("verifyRealName", "获取角色信息失败");
                                    }
                                }

                                @Override
                                public void onFailed(Object... objects) {
                                    Log.e("verifyRealName", "==========onFailed");
                                    Toast.makeText(AppActivity.getContext(), "实名认证失败，请重试！", Toast.LENGTH_SHORT).show();
                                    System.exit(0);
                                }
                            });
                }
                else
                {
                    if (userInfo != null) {
                        Log.e("verifyRealName", "没有实名信息，直接进入");
                        String jsCode = String.format("PlatformHelper.login('%s', '%s_%s', ['%s','%s'])",
                                checkWay, escapeJs(userInfo.getUID()), Extend.getInstance().getChannelType(), escapeJs(userInfo.getUID()), escapeJs(userInfo.getToken()));
                        isLogining = false;
                        RunJs(jsCode);
                    }
                    else
                    {
                        Log.e("verifyRealName", "没有实名信息,也没有角色信息");
                    }
                }
            }
        });
    }

    public void setCallback()
    {
        // The callbacks are set on the Platform singleton and are read by the SDK when it reports
        // results.
        Platform.getInstance().setInitNotifier(new InitNotifier() {

            @Override
            public void onSuccess() {
                Log.e("SdkWrapper", "InitNotifier onSuccess");

                // This replays a login that loginBySdk asked for before init had finished.
                if (isLogining)
                {
                    Log.e("SdkWrapper", "InitNotifier login");
                    User.getInstance().login(AppActivity.getContext());
                }
            }

            @Override
            public void onFailed(String error, String message) {
                Log.e("SdkWrapper", "InitNotifier onFailed");
                // Each failure starts another init with the same credentials; nothing limits how
                // many times this repeats.
                Sdk.getInstance().init(AppActivity.getContext(), productCode, productKey);
            }
        });

        Platform.getInstance().setLoginNotifier(new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.e("SdkWrapper", "login onSuccess");
                // Cleared on success, failure and cancel alike, so a later init success does not
                // start an unwanted login.
                isLogining = false;
                // The login reaches JS only through the real-name check; a null userInfo sends
                // nothing to JS.
                verifyRealName(userInfo);
            }

            @Override
            public void onFailed(String error, String message) {
                Log.e("SdkWrapper", "login onFailed:" + error);
                isLogining = false;

            }

            @Override
            public void onCancel() {
                Log.e("SdkWrapper", "login onCancel");
                isLogining = false;

            }

        });

        Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onSuccess() {
                Log.e("SdkWrapper", "LogoutNotifier onSuccess");
                // Logout, like an account switch, restarts the Cocos game so the JS side starts
                // again from its first scene.
                RunJs("cc.game.restart();");
            }

            @Override
            public void onFailed(String error, String message) {
                Log.e("SdkWrapper", "LogoutNotifier onFailed");
            }

        });

        Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.e("SdkWrapper", "SwitchAccountNotifier onSuccess");
                RunJs("cc.game.restart();");

            }

            @Override
            public void onFailed(String error, String message) {
                Log.e("SdkWrapper", "SwitchAccountNotifier onFailed");
            }

            @Override
            public void onCancel() {
                Log.e("SdkWrapper", "SwitchAccountNotifier onCancel");
            }
        });

        // Payment results are only logged; the JS side is never told whether a payment succeeded.
        Platform.getInstance().setPayNotifier(new PayNotifier() {

            @Override
            public void onSuccess(String orderID, String cpOrderID, String extrasParams) {
                Log.e("SdkWrapper", "PayNotifier onSuccess");
            }

            @Override
            public void onFailed(String orderID, String cpOrderID, String extrasParams) {
                Log.e("SdkWrapper", "PayNotifier onFailed");
            }

            @Override
            public void onCancel(String orderID) {
                Log.e("SdkWrapper", "PayNotifier onCancel");
            }

        });

        Platform.getInstance().setExitNotifier(new ExitNotifier() {

            @Override
            public void onSuccess() {
                Log.e("SdkWrapper", "退出成功");
                // Ends the whole process once the SDK confirms the exit; a failed exit only logs
                // and the game keeps running.
                System.exit(0);
            }

            @Override
            public void onFailed(String errorcode, String message) {
                Log.e("SdkWrapper", "退出成功失败：" + errorcode);
            }
        });
    }
}
