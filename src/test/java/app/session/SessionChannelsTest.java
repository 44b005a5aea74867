package app.session;

import static org.junit.Assert.fail;

import app.prefs.ServiceRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The session's stored state (app.session.Session) opens its caches on the channels that its registry
 * (app.remote3.ChannelRegistry) keeps under their names, hidden strings ("" here). A first start stops at the stored
 * configuration version, read under a hidden key (nothing stored: a number of ""); with a version stored there, the
 * registry has no channel under the hidden name, so the first cache, the values over the primary channel, stops.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionChannelsTest {

    @Test
    public void theSessionStopsAtItsStoredVersionThenAtItsFirstChannel() {
        try {
            new Session();
            fail();
        } catch (NumberFormatException e) {
            // no stored version
        }
        ServiceRegistry.getInstance().putPair("", "7");
        try {
            new Session();
            fail();
        } catch (NullPointerException e) {
            // CheckedValueCache reads its primary channel, which the registry does not hold
        }
    }
}
