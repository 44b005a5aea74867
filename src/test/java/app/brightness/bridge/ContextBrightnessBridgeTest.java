/*
 * Runs the read-brightness bridge once against Robolectric's system settings and checks what its
 * StatusListener receives. A service container with a do-nothing event broker is installed first,
 * then the raw level is written to the settings. After run, the listener must hold one status
 * whose first entry is the level in percent, and it must have received no progress codes.
 */
package app.brightness.bridge;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;

import app.codec.EventBroker;
import app.codec.EventCallback;
import app.codec.LogCategory;
import app.codec.LogLevel;
import app.codec.Subscriber;
import app.core3.AppContext;
import app.core3.ServiceContainer;
import app.pipeline.StatusListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The read-brightness command: the level in percent goes into the first result and the listener gets it. */
@RunWith(RobolectricTestRunner.class)
public class ContextBrightnessBridgeTest {

    @Test
    public void runReportsTheBrightnessReadFromTheSettings() {
        // The service container is set globally before the bridge is built. Every broker method is
        // empty, so nothing the bridge logs or publishes through the broker is seen here.
        ServiceContainer.setInstance(new ServiceContainer.Builder()
                .withEventBroker(new EventBroker() {
                    @Override public void addCallback(String key, EventCallback eventCallback) {}
                    @Override public void setSubscriber(Subscriber subscriber) {}
                    @Override public void onMessage(String topic, ConcurrentMap<String, String> data, LogCategory attributes) {}
                    @Override public void onStatusChanged(String topic, String attributes) {}
                    @Override public void onFailure(Throwable error, LogLevel logLevel) {}
                    @Override public void onClosed(String attributes) {}
                }).build());
        Context context = RuntimeEnvironment.getApplication();
        // The setting key is hidden text (empty here): the level stands under the key it reads.
        Settings.System.putInt(context.getContentResolver(), "", 102);
        List<List<String>> statuses = new ArrayList<>();
        List<Integer> errors = new ArrayList<>();
        ContextBrightnessBridge bridge = new ContextBrightnessBridge(context);
        // onStatus copies the details list, so a later change to the bridge's list cannot alter
        // what was recorded. Codes sent to onProgress are gathered as errors.
        bridge.setListener(new StatusListener() {
            @Override public void onStatus(List<String> details) { statuses.add(new ArrayList<>(details)); }
            @Override public void onProgress(int code) { errors.add(code); }
        });

        // The results list holds one empty string and is mutable, which gives the bridge a first
        // slot for the level. The argument list is empty.
        bridge.run(AppContext.empty(), Arrays.asList(), new ArrayList<>(Arrays.asList("")));

        assertEquals(1, statuses.size());
        // On Android's 0–255 brightness scale, 102 is 102 × 100 / 255 = 40 percent, and the bridge
        // reports it as the text 40.
        assertEquals("40", statuses.get(0).get(0));
        assertEquals(0, errors.size());
        assertEquals(615, bridge.getCount());
    }
}
