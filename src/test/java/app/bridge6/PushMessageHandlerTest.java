package app.bridge6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push receipt (issue 12, job 1), from the handler on: a message's data reaches the push handler that registered
 * itself, a new instance of it for each message; with none registered the message is left. The messaging service
 * that calls it (PushFirebaseMessagingService) still waits in src/pending for other parts' classes.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {

    public static class Receiver {
        static Bundle received;
        static Context context;

        public void initialize(Context context, Bundle data) {
            Receiver.context = context;
            received = data;
        }
    }

    @Test
    public void aMessageReachesTheRegisteredHandler() {
        Context app = RuntimeEnvironment.getApplication();
        PushMessageHandler handler = PushMessageHandler.getInstance();
        Bundle data = new Bundle();
        data.putString("alert", "hello");
        assertFalse(handler.handleMessage(app, data));

        handler.saveEntry(app, "entry", "value", Receiver.class.getName());
        assertTrue(handler.handleMessage(app, data));
        assertSame(data, Receiver.received);
        assertSame(app, Receiver.context);
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName(),
                handler.getActivityClassName());

        handler.saveEntry(app, "entry", "value", "no.such.Handler");
        assertFalse(handler.handleMessage(app, data));
    }
}
