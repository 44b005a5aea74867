/*
 * Checks that measurement events logged on an AppMeasurementSdk reach a recording callback through
 * ListenerRegistry and AnalyticsBridge. Both tests pass record as the callback. Each forwarded
 * event therefore appends its id and payload to the two parallel lists at the same index, and the
 * assertions read those lists after all events are logged.
 */
package analytics.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementForwardingTest {

    /**
     * ids and payloads grow together in record, so index 0 of each describes the first forwarded
     * event. JUnit builds a new instance for each test method, so each test starts with empty
     * lists.
     */
    private final List<Integer> ids = new ArrayList<>();
    private final List<Bundle> payloads = new ArrayList<>();

    private void record(int id, Bundle payload) {
        ids.add(id);
        payloads.add(payload);
    }

    @Test
    public void registryForwardsAllowedEventsWithTheirParameters() {
        AppMeasurementSdk sdk = new AppMeasurementSdk();
        new ListenerRegistry(sdk, this::record);
        Bundle params = new Bundle();
        params.putString("item", "card");

        sdk.logEvent("app", "purchase", params);
        // A null origin and the reserved empty name are logged next to the accepted event; a
        // single id in the list shows that both were dropped.
        sdk.logEvent(null, "purchase", params);
        // the reserved names are hidden strings, empty here: an empty name is reserved
        sdk.logEvent("app", "", params);

        assertEquals(List.of(3), ids);
        // the payload's keys are hidden strings, empty here: the parameters, put last, stand under ""
        assertEquals("card", payloads.get(0).getBundle("").getString("item"));
        assertTrue(AnalyticsFilters.isAllowedEventName("purchase"));
        assertTrue(!AnalyticsFilters.isAllowedEventName(""));
    }

    @Test
    public void bridgeForwardsOnlyTrackedEvents() {
        AppMeasurementSdk sdk = new AppMeasurementSdk();
        AnalyticsBridge bridge = new AnalyticsBridge(sdk, this::record);
        // Only names put into forwardedEvents are passed on, so logout is dropped and login is
        // forwarded with id 2.
        bridge.forwardedEvents.add("login");

        sdk.logEvent("app", "logout", new Bundle());
        sdk.logEvent("app", "login", new Bundle());

        assertEquals(List.of(2), ids);
        // the payload's key is a hidden string, empty here
        assertEquals("login", payloads.get(0).getString(""));
    }
}
