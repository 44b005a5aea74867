/*
 * Tests the push module's message handling. The SDK is configured with an application id, an
 * access token, a server URL and a notification icon. The push module's PushMessageManager is
 * obtained through SFMCSdk.requestSdk. handleMessage returns false for a push without the SDK's
 * message id and true for one with it. An accepted message is then posted through the system
 * NotificationManager.
 */
package com.salesforce.marketingcloud.messages.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK side of the app's push handler (issue 12, job 11): configured with the app's notification look, the SDK
 * hands out its push module, which shows a message of the SDK as a notification and leaves any other push.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageManagerTest {

    @Test
    public void anSdkMessageBecomesANotificationAndOtherPushesAreLeft() {
        Context context = RuntimeEnvironment.getApplication();
        SFMCSdkModuleConfig.Builder modules = new SFMCSdkModuleConfig.Builder();
        // build(context) checks the settings, so the id, token, URL and an icon are all supplied.
        modules.setPushModuleConfig(MarketingCloudConfig.builder().setApplicationId("app-1").setAccessToken("token-1")
                .setMarketingCloudServerUrl("https://127.0.0.1/")
                .setNotificationCustomizationOptions(NotificationCustomizationOptions.create(
                        android.R.drawable.ic_dialog_info, null, null))
                .build(context));
        // The status callback is a Kotlin function type, so it must return Unit.INSTANCE from
        // Java.
        SFMCSdk.configure(context, modules.build(), status -> Unit.INSTANCE);
        // A single-element array lets the lambda store the manager, because a lambda cannot assign
        // a local variable.
        PushMessageManager[] manager = new PushMessageManager[1];
        SFMCSdk.requestSdk(sdk -> sdk.mp(module -> manager[0] = module.getPushMessageManager()));

        Map<String, String> other = new HashMap<>();
        other.put(NotificationMessage.ALERT, "not ours");
        // Without an ID entry the message is not the SDK's, so it is left and nothing is posted.
        assertFalse(manager[0].handleMessage(other));

        // The SDK message starts as a copy of the other push and then gains an id, a title and a
        // new alert.
        Map<String, String> message = new HashMap<>(other);
        message.put(NotificationMessage.ID, "m-1");
        message.put(NotificationMessage.TITLE, "Offer");
        message.put(NotificationMessage.ALERT, "Ten percent off");
        assertTrue(manager[0].handleMessage(message));

        // The Robolectric shadow lists every posted notification, and exactly one shows that the
        // refused push posted none.
        List<Notification> shown = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Offer", shadowOf(shown.get(0)).getContentTitle());
        assertEquals("Ten percent off", shadowOf(shown.get(0)).getContentText());
    }
}
