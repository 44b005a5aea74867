/*
 * Checks the location chain built from the bare test application and the fallback rules of
 * LocationHelper. A helper whose provider is off and has no last fix hands over to its fallback,
 * and pickBetter keeps the more recent of two fixes.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayerChainFactoryTest {
    @Test
    public void withoutPermissionTheChainGivesTheZeroLocation() {
        LocationSource chain = LayerChainFactory.getInstance().createChain(RuntimeEnvironment.getApplication());
        // With nothing else available, the chain is a DefaultLocationHelper, and its location sits
        // at latitude 0.
        assertTrue(chain instanceof DefaultLocationHelper);
        Location location = chain.getLocation();
        assertNotNull(location);
        assertEquals(0d, location.getLatitude(), 0d);
        // The fix must be less than 60 000 ms old, so the default location is stamped when it is
        // made, not at time zero.
        assertTrue(System.currentTimeMillis() - location.getTime() < 60_000L);
    }

    @Test
    public void aMissingLocationFallsBackAndTheFresherFixWins() {
        LocationHelper none = new LocationHelper() {
            @Override
            public boolean isProviderEnabled() {
                return false;
            }

            @Override
            public Location getLastKnownLocation() {
                return null;
            }
        };
        // The anonymous helper yields no provider and a null last fix, so a non-null location can
        // only come from this fallback.
        none.setFallback(new DefaultLocationHelper());
        assertNotNull(none.getLocation());

        Location old = new Location("a");
        old.setTime(System.currentTimeMillis() - 600_000L);
        Location fresh = new Location("a");
        fresh.setTime(System.currentTimeMillis());
        // The fixes are 600 000 ms (ten minutes) apart; passing them in both orders shows the
        // choice rests on the time, not on the argument position.
        assertEquals(fresh, none.pickBetter(fresh, old));
        assertEquals(fresh, none.pickBetter(old, fresh));
    }
}
