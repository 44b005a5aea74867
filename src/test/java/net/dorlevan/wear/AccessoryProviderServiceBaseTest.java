package net.dorlevan.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import com.samsung.android.sdk.accessory.SAPeerAgent;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 5 of the vendor part: the wearable link. The provider agent is started as the manifest names it; the SDK and
 * the peer are the stand-ins. The status reply's JSON keys are hidden strings, "" here, so the peer writes under "".
 */
@RunWith(RobolectricTestRunner.class)
public class AccessoryProviderServiceBaseTest {

    @Test
    public void aPeersBytesReachTheAgentAsItsStatusWhileTheConnectionLasts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String name = app.getPackageManager()
                .getServiceInfo(new ComponentName(app, "net.dorlevan.wear.AccessoryProviderService"), 0).name;
        AccessoryProviderService agent = (AccessoryProviderService) Robolectric
                .buildService(Class.forName(name).asSubclass(Service.class)).create().get();
        assertSame(agent.binder, agent.onBind(new Intent()));

        agent.onServiceConnectionRequested(new SAPeerAgent());
        AccessoryProviderServiceBase.AccessorySocket socket = agent.socket;
        assertNotNull(socket);

        socket.onReceive(7, "{\"\":3}".getBytes(StandardCharsets.UTF_8));
        socket.onReceive(7, "not json".getBytes(StandardCharsets.UTF_8));
        assertEquals(3, agent.status.getStatus());
        assertEquals("3", agent.status.getDetail());

        socket.onServiceConnectionLost(0);
        assertNull(agent.socket);
        socket.onReceive(7, "{\"\":5}".getBytes(StandardCharsets.UTF_8));
        assertEquals(3, agent.status.getStatus());
    }
}
