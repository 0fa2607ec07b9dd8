/*
 * Robolectric tests that launching AppActivity starts the channel SDK through SdkWrapper, and that
 * the lifecycle events, a new intent and an activity result all reach the SDK. They check this by
 * reading the lines logged under the SDK's tag and SdkWrapper's tag, after the main looper has
 * been drained.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.wangchongxiaomi.Platform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void launchInitsTheSdkThroughSdkWrapper() {
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // containsAll checks that the lines are present, not their order.
        assertTrue(log(Platform.TAG).containsAll(List.of("init productCode=YOUR_PRODUCT_CODE", "onCreate", "init success")));
        assertTrue(log("SdkWrapper").contains("InitNotifier onSuccess"));
    }

    @Test
    public void lifecycleEventsReachTheSdk() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        controller.newIntent(new Intent("again"));
        shadowOf(controller.get()).callOnActivityResult(5, 1, null);
        // setup() has already run create, start and resume, so this chain adds a second pause and
        // stop, and restart() is the only step that brings onRestart.
        controller.pause().stop().restart().resume().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> sdk = log(Platform.TAG);
        assertTrue(sdk.containsAll(List.of("onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy",
                "onActivityResult requestCode=5 resultCode=1")));
        // The logged onNewIntent line carries the Intent's toString, which includes the action
        // "again".
        assertTrue(sdk.stream().anyMatch(line -> line.startsWith("onNewIntent") && line.contains("again")));
    }
}
