package app.cache.core.auth.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import app.cache.core.config.store.ConfigFetcher;
import app.core2.ActivityEvents;
import app.core2.AppSession;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dorlevan.android.implementation.push_fcm.service.PushFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's push handler (issue 12, job 11): once an activity is ready, the push feature's module (the application's
 * PushLifecycleCallbacks) configures the marketing SDK from the settings that the app's storage reads (the
 * application's constants), and the SDK registers this handler for push messages; a message of the SDK that the
 * messaging service receives then becomes a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketingPushHandlerTest {

    @Test
    public void onceAnActivityIsReadyTheSdksMessagesBecomeNotifications() {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> settings = new HashMap<>();
        settings.put(ConfigFetcher.KEY, "app-1");
        settings.put(ConfigFetcher.VALUE, "token-1");
        settings.put(ConfigFetcher.PREFIX, "sender-1");
        settings.put(ConfigFetcher.SUFFIX, "https://127.0.0.1/");
        settings.put(ConfigFetcher.LABEL, "mid-1");
        AppSession.constants.putAll(settings);
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ActivityEvents.dispatchMainThreadReady(activity);
        shadowOf(Looper.getMainLooper()).idle();

        Robolectric.buildService(PushFirebaseMessagingService.class,
                new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                        .putExtra(NotificationMessage.ID, "m-1")
                        .putExtra(NotificationMessage.TITLE, "Offer")
                        .putExtra(NotificationMessage.ALERT, "Ten percent off")).create().startCommand(0, 1);

        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Offer", shadowOf(shown.get(0)).getContentTitle());
    }
}
