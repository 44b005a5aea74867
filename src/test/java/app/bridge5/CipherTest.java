package app.bridge5;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AES-CBC: a text encrypted and decrypted with the same key and IV comes back; another key gives other bytes;
 * a key of a wrong length or a text that is not whole blocks gives null. The HMAC's algorithm name is a hidden
 * string ("" here), so its calculator reports the fault and gives null.
 */
@RunWith(RobolectricTestRunner.class)
public class CipherTest {

    @Test
    public void aesCbcRoundTripsAndFailsAsTheCodeSays() {
        byte[] text = "sixteen byte txtand sixteen more".getBytes(StandardCharsets.US_ASCII);
        byte[] key = new byte[16];
        Arrays.fill(key, (byte) 7);
        byte[] iv = new byte[16];
        AesCbcCipher cipher = new AesCbcCipher();

        byte[] sealed = cipher.process(text, iv, key, true);
        assertFalse(Arrays.equals(text, sealed));
        assertArrayEquals(text, cipher.process(sealed, iv, key, false));

        byte[] otherKey = key.clone();
        otherKey[0] = 8;
        assertFalse(Arrays.equals(text, cipher.process(sealed, iv, otherKey, false)));
        assertNull(cipher.process(text, iv, new byte[15], true));
        assertNull(cipher.process(Arrays.copyOf(text, 15), iv, key, true));

        assertNull(new HmacCalculator().combine(key, text));
    }
}
