/*
 * Checks two parts of LocationProvider: the chain, where a provider that cannot serve passes
 * getLocation to next, and pickBetter, which chooses between two fixes by age first and accuracy
 * second.
 */
package app.location2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.location.Location;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationProviderTest {

    /**
     * Backdates the fix by ageMillis from now, so the comparisons below depend on relative age
     * rather than on the current time.
     */
    private static Location fix(String provider, long ageMillis, float accuracy) {
        Location location = new Location(provider);
        location.setTime(System.currentTimeMillis() - ageMillis);
        location.setAccuracy(accuracy);
        return location;
    }

    @Test
    public void anUnsupportedProviderHandsOnToTheNextInTheChain() {
        // As the location code manager chains them: fused (Play services) -> Huawei -> none.
        LocationProvider fused = new GmsLocationProvider(RuntimeEnvironment.getApplication());
        LocationProvider huawei = new HmsLocationProvider(RuntimeEnvironment.getApplication());
        fused.next = huawei;
        huawei.next = new ZeroLocationProvider();
        // The call falls through both platform providers to ZeroLocationProvider, whose fix lies
        // at latitude 0, longitude 0.
        Location location = fused.getLocation();
        assertNotNull(location);
        assertEquals(0d, location.getLatitude(), 0d);
        assertEquals(0d, location.getLongitude(), 0d);
    }

    @Test
    public void theBetterFixIsTheMuchNewerOneElseTheMoreAccurateOne() {
        // The old fix is ten minutes older than the recent one, so the recent one wins despite 50
        // m against 5 m accuracy, in either argument order.
        Location old = fix("gps", 10 * 60_000L, 5f);
        Location recent = fix("gps", 0L, 50f);
        assertSame(recent, LocationProvider.pickBetter(recent, old));
        assertSame(recent, LocationProvider.pickBetter(old, recent));
        // within two minutes: the more accurate fix, unless the newer one comes from the same provider
        assertSame(recent, LocationProvider.pickBetter(recent, fix("gps", 60_000L, 5f)));
        Location close = fix("network", 60_000L, 5f);
        // close is one minute old and accurate to 5 m, against recent's 50 m from another
        // provider, so accuracy decides and close wins.
        assertSame(close, LocationProvider.pickBetter(recent, close));
        assertSame(old, LocationProvider.pickBetter(null, old));
    }
}
