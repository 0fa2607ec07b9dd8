package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.wangchongxiaomi.Extend;
import com.wangchongxiaomi.Platform;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The jobs that the game's scripts start through PlatformHelper, with AppActivity launched. */
@RunWith(RobolectricTestRunner.class)
public class PlatformHelperTest {

    /**
     * Every value here is a string except isCreate. Tests drop one field to check that an
     * incomplete role sends nothing.
     */
    private static final String ROLE = "{\"serverId\":\"s1\",\"serverName\":\"North\",\"roleName\":\"Ann\","
            + "\"roleId\":\"r1\",\"createTime\":\"100\",\"vip\":\"2\",\"level\":\"30\",\"factionId\":\"f1\","
            + "\"factionName\":\"Owls\",\"factionRoleId\":\"fr1\",\"factionRoleName\":\"Chief\",\"sex\":\"1\","
            + "\"battlePower\":\"900\",\"isCreate\":true}";

    /**
     * The idle lets the posted init success arrive before the test goes on, so the SDK counts as
     * initialized.
     */
    private static Activity launch() {
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static List<String> js() {
        return log(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /**
     * Uses the latest dialog, so the login dialog must already be showing. The idle delivers the
     * posted login answer.
     */
    private static void answerLogin(String account, int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void loginSendsTheAccountToTheScriptsEscaped() {
        launch();
        PlatformHelper.loginBySdk();
        answerLogin("o'neil", DialogInterface.BUTTON_POSITIVE);

        // The login passed the real-name check, which this channel does not offer.
        assertTrue(log("verifyRealName").contains("没有实名信息，直接进入"));
        assertEquals(1, js().size());
        String channel = String.valueOf(Extend.getInstance().getChannelType());
        assertTrue(js().get(0), js().get(0).matches("evalString: \\QPlatformHelper.login('quickzf', 'o\\'neil_"
                + channel + "', ['o\\'neil','\\E[0-9a-f-]{36}'\\]\\)"));
    }

    @Test
    public void loginBeforeInitIsReplayedAndCancelOrEmptyAccountSendNothing() {
        // create() alone leaves init unanswered. The SDK is not yet initialized, so the login
        // opens no dialog until idle delivers init success and the login is replayed.
        Robolectric.buildActivity(AppActivity.class).create();
        PlatformHelper.loginBySdk();
        assertNull(ShadowAlertDialog.getLatestDialog());
        idle();
        answerLogin("ann", DialogInterface.BUTTON_NEGATIVE);
        assertNoLoginOnNextInit();

        PlatformHelper.loginBySdk();
        answerLogin("", DialogInterface.BUTTON_POSITIVE);
        assertNoLoginOnNextInit();
        // Neither the cancel nor the empty account sent anything to the scripts.
        assertTrue(js().isEmpty());
    }

    // The login flag is cleared: the next init success starts no login.
    private static void assertNoLoginOnNextInit() {
        AlertDialog last = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        launch();
        assertSame(last, ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void payFillsTheOrderFromJsonAndIsAnsweredUnpaid() {
        launch();
        String order = "{\"cpOrderId\":\"c1\",\"amount\":\"6\",\"goodsId\":\"g1\",\"goodsName\":\"Gems\","
                + "\"extrasParams\":\"x1\"}";
        // Without goodsId the order is dropped before Payment.pay, so no "pay" line appears.
        PlatformHelper.showPayView(ROLE, order.replace("\"goodsId\":\"g1\",", ""));
        idle();
        assertFalse(log(Platform.TAG).stream().anyMatch(line -> line.startsWith("pay")));

        PlatformHelper.showPayView(ROLE, order);
        idle();
        // Amount "6" arrives as the double 6.0. Count and goodsDesc are not in the JSON, so they
        // are filled in by PlatformHelper.
        assertTrue(log(Platform.TAG).contains("pay order: cpOrderId=c1 amount=6.0 count=1 goodsId=g1 goodsName=Gems"
                + " goodsDesc=我的老天 extrasParams=x1"));
        // Payment gets fewer role fields than submitRoleInfo. Of the faction fields only partyName
        // is set, and gender and power stay null.
        assertTrue(log(Platform.TAG).contains("pay role: serverId=s1 serverName=North roleName=Ann roleId=r1"
                + " createTime=100 balance=0 vip=2 level=30 partyId=null partyName=Owls partyRoleId=null"
                + " partyRoleName=null gender=null power=null professionId=null profession=null friendlist=null"));
        assertTrue(log("SdkWrapper").contains("PayNotifier onFailed"));
    }

    @Test
    public void submitRoleSendsEveryFieldOrNothing() {
        launch();
        PlatformHelper.submitRoleInfo(ROLE.replace("\"sex\":\"1\",", ""));
        assertFalse(log(Platform.TAG).stream().anyMatch(line -> line.startsWith("setGameRoleInfo")));

        PlatformHelper.submitRoleInfo(ROLE);
        // balance, professionId, profession and friendlist are not in ROLE, so they come from
        // fixed values in PlatformHelper.
        assertTrue(log(Platform.TAG).contains("setGameRoleInfo serverId=s1 serverName=North roleName=Ann roleId=r1"
                + " createTime=100 balance=0 vip=2 level=30 partyId=f1 partyName=Owls partyRoleId=fr1"
                + " partyRoleName=Chief gender=1 power=900 professionId=0 profession=0 friendlist=无 isCreate=true"));
    }

    /**
     * SecurityManager is deprecated for removal, hence the suppression.
     */
    @Test
    @SuppressWarnings("removal")
    public void exitAsksFirstAndEndsTheProcessOnOk() {
        launch();
        PlatformHelper.sdkExit();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Cancelling only closes the dialog; Sdk.exit is never called.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(log(Platform.TAG).contains("exit"));

        PlatformHelper.sdkExit();
        SecurityManager old = System.getSecurityManager();
        // This manager allows every permission check, so it can be swapped back in finally. It
        // turns System.exit into a SecurityException that carries the status, which lets the test
        // see exit code 0 and go on running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            fail("the process did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        assertTrue(log(Platform.TAG).contains("exit"));
    }

    @Test
    public void changeAccountRestartsTheScripts() {
        launch();
        PlatformHelper.sdkChangeAccount();
        idle();
        // Switching account sends exactly one snippet, the script restart.
        assertEquals(List.of("evalString: cc.game.restart();"), js());
    }

    @Test
    public void phoneInfoNamesTheChannel() throws Exception {
        launch();
        JSONObject info = new JSONObject(PlatformHelper.getPhoneInfo());
        // Under Robolectric the device id reads back as the text "null".
        assertEquals("null", info.getString("deviceId"));
        assertEquals(Extend.getInstance().getChannelType(), info.getInt("platformId"));
    }

    @Test
    public void restartAppRelaunchesAppActivityOnTop() {
        Activity activity = launch();
        PlatformHelper.restartApp();
        // Returns the Intent that this activity passed to startActivity, or null if there was
        // none.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        // The flag bit must be set so that the relaunch clears the activities above AppActivity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
