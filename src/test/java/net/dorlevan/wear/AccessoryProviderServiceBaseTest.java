package net.dorlevan.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import com.samsung.android.sdk.accessory.SAPeerAgent;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5 of the vendor part: the wearable link. No class of the app extends the provider base and the manifest
 * names no accessory service, so the test's own agent extends it; the SDK and the peer are the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessoryProviderServiceBaseTest {

    public static class Agent extends AccessoryProviderServiceBase {
        final List<String> messages = new ArrayList<>();

        @Override
        public void onMessage(int channelId, JSONObject data) {
            messages.add(channelId + ":" + data.optString("type"));
        }
    }

    @Test
    public void aPeersBytesReachOnMessageAsJsonWhileTheConnectionLasts() {
        Agent agent = Robolectric.buildService(Agent.class).create().get();
        assertSame(agent.binder, agent.onBind(new Intent()));

        agent.onServiceConnectionRequested(new SAPeerAgent());
        AccessoryProviderServiceBase.AccessorySocket socket = agent.socket;
        assertNotNull(socket);

        socket.onReceive(7, "{\"type\":\"file\"}".getBytes(StandardCharsets.UTF_8));
        socket.onReceive(7, "not json".getBytes(StandardCharsets.UTF_8));
        assertEquals(List.of("7:file"), agent.messages);

        socket.onServiceConnectionLost(0);
        assertNull(agent.socket);
        socket.onReceive(7, "{\"type\":\"late\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(1, agent.messages.size());
    }
}
