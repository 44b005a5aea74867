package app.remote3;

import static org.junit.Assert.assertEquals;

import app.bridge5.CryptoServices;
import app.configuration.crypto.CryptoUtil;
import app.configuration.crypto.DigestUtil;
import app.prefs.ServiceRegistry;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The encrypted channels' crypto, as the registry's provider gives it: a channel's key is the default digest of
 * its key text (32 bytes), a value is padded and AES-CBC encrypted with CryptoUtil's empty (zero) IV and
 * decrypted back. (The channels themselves stop at the hidden format of the hex text of a digest.)
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptedChannelTest {

    @After
    public void clear() {
        ServiceRegistry.setDispatcher(null);
    }

    @Test
    public void theChannelsCipherRoundTripsUnderTheDigestKey() {
        ServiceRegistry.setDispatcher(new CryptoServices());
        byte[] key = DigestUtil.digestBytes("key text".getBytes(StandardCharsets.UTF_8), 0);
        assertEquals(32, key.length);
        byte[] sealed = CryptoUtil.crypt("secret".getBytes(StandardCharsets.UTF_8), CryptoUtil.emptyBytes, key,
                true, true);
        assertEquals(16, sealed.length);
        assertEquals("secret", new String(CryptoUtil.crypt(sealed, CryptoUtil.emptyBytes, key, false, true),
                StandardCharsets.UTF_8));
    }
}
