package licence.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import app.bridge5.CryptoServices;
import app.core.common.codes.ConfigException;
import app.prefs.ServiceRegistry;
import app.prefs.SettingsStore2;

import org.junit.Test;

/** Job 17 of issue 11: the soft-token licence refuses what it cannot trust. */
public class LicenseManagerTest {

    private static void assertRefused(String token) {
        try {
            new LicenseManager.LicenseToken(token).validate("");
            fail("accepted " + token);
        } catch (IllegalArgumentException refused) {
            // refused with the token's reason
        }
    }

    @Test
    public void anInvalidTokenIsRefused() {
        LicenseManager.LicenseToken token = new LicenseManager.LicenseToken("otp:acme-7:q");
        assertEquals("OTP", token.getProduct());
        assertEquals("ACME", token.getPrefix());
        assertEquals(7, token.getSequence());
        // a prefix that is not the licence's own
        assertRefused("otp:acme-7:q");
        // a sequence out of 4..10
        assertRefused("otp:-3:q");
    }

    /** With the store and the crypto services in place but no activation key, a PIN is refused. */
    @Test
    public void noPinIsVerifiedWithoutAnActivationKey() {
        ServiceRegistry.setDispatcher(new CryptoServices());
        LicenseManager.setStore(SettingsStore2.getInstance(null, null));
        assertFalse(LicenseManager.verify("1234"));
    }

    @Test
    public void noPinIsVerifiedWithoutTheLicenceStore() {
        LicenseManager.setStore(null);
        try {
            LicenseManager.verify("1234");
            fail();
        } catch (ConfigException expected) {
            assertEquals(2, expected.getCode());
        }
    }
}
