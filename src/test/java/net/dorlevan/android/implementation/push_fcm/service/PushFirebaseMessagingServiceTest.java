package net.dorlevan.android.implementation.push_fcm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.bridge.holder.ServiceRegistry;
import app.bridge.listener.EventListener;
import app.bridge.listener.Initializer;
import app.bridge6.PushMessageHandler;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push receipt (issue 12, job 1): the messaging service hands a new token to the app's bridge (the event's type is
 * hidden text, "") and then to the session's storage; a message goes to the push handler that registered itself, a
 * new instance for each message, and on to the app's own receivers. With no handler, or one that can't be made, the
 * message is left.
 */
@RunWith(RobolectricTestRunner.class)
public class PushFirebaseMessagingServiceTest {

    public static class Receiver implements Initializer {
        static Bundle received;

        @Override
        public void initialize(Context context, Bundle data) {
            received = data;
        }
    }

    private static void deliver(Intent intent) {
        Robolectric.buildService(PushFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void aTokenGoesToTheBridgeAndAMessageToTheRegisteredHandler() {
        Application app = RuntimeEnvironment.getApplication();
        List<EventListener.Event> events = new ArrayList<>();
        ServiceRegistry.getBridge().getListeners().add(events::add);
        deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, "token-1"));
        assertEquals(1, events.size());
        assertEquals("token-1", events.get(0).getName());
        assertEquals("", events.get(0).getType());

        Receiver.received = null;
        deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("alert", "hello"));
        assertNull(Receiver.received);

        PushMessageHandler.getInstance().saveEntry(app, "entry", "value", Receiver.class.getName());
        deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("alert", "hello"));
        assertEquals("hello", Receiver.received.getString("alert"));
        Intent forwarded = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(FirebaseMessagingService.ACTION_MESSAGING_EVENT, forwarded.getAction());
        assertEquals(app.getPackageName(), forwarded.getPackage());

        Bundle before = Receiver.received;
        PushMessageHandler.getInstance().saveEntry(app, "entry", "value", "no.such.Handler");
        deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("alert", "again"));
        assertSame(before, Receiver.received);
    }
}
