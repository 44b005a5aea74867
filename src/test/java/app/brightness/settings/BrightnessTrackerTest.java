/*
 * Builds BrightnessTracker twice against Robolectric's system settings, each time with a broker
 * that records failures. With nothing stored, the tracker must report 50 and send a WARNING-level
 * failure to the broker. Once a level of 128 is stored, it must report that raw value and send no
 * failure.
 */
package app.brightness.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.provider.Settings;

import app.codec.EventBroker;
import app.codec.EventCallback;
import app.codec.LogCategory;
import app.codec.LogLevel;
import app.codec.Subscriber;

import java.util.concurrent.ConcurrentMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrightnessTrackerTest {

    /**
     * Event broker that ignores every call except onFailure, whose log level it keeps in level;
     * DefaultTimeTest uses it for its service container too.
     */
    static class Broker implements EventBroker {
        LogLevel level;

        @Override public void addCallback(String key, EventCallback eventCallback) {}
        @Override public void setSubscriber(Subscriber subscriber) {}
        @Override public void onMessage(String topic, ConcurrentMap<String, String> data, LogCategory attributes) {}
        @Override public void onStatusChanged(String topic, String attributes) {}
        @Override public void onFailure(Throwable error, LogLevel logLevel) { level = logLevel; }
        @Override public void onClosed(String attributes) {}
    }

    @Test
    public void theTrackerRemembersTheLevelItReadsOrKeepsFiftyAndWarns() {
        Context context = RuntimeEnvironment.getApplication();
        Broker broker = new Broker();
        assertEquals(50, new BrightnessTracker(context, broker).getBrightness());
        assertSame(LogLevel.WARNING, broker.level);

        // The setting keys are hidden texts (empty here): the level stands under the key the tracker reads.
        Settings.System.putInt(context.getContentResolver(), "", 128);
        // level is cleared before the second tracker is built, so the WARNING left by the first
        // case cannot pass the null check.
        broker.level = null;
        assertEquals(128, new BrightnessTracker(context, broker).getBrightness());
        assertEquals(null, broker.level);
    }
}
