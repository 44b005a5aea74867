/*
 * Checks that JwsToken.parse reads a token signed here with the Nimbus JOSE library, and that it
 * refuses a string with the wrong number of dot-separated parts.
 */
package app.jose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jose.crypto.MACVerifier;

import java.text.ParseException;

import org.junit.Test;

public class JwsTokenTest {

    @Test
    public void parsesASignedTokenAndRefusesOtherShapes() throws Exception {
        // Nimbus HS256 signing needs a secret of at least 256 bits, so 32 bytes is the smallest
        // array that signs.
        byte[] secret = new byte[32];
        secret[0] = 1;
        JWSObject signed = new JWSObject(new JWSHeader(JWSAlgorithm.HS256), new Payload("{\"deviceId\":\"d1\"}"));
        signed.sign(new MACSigner(secret));

        // Round trip: the compact serialized form is parsed back, and the same secret must verify
        // it.
        JwsToken token = JwsToken.parse(signed.serialize());
        assertEquals("{\"deviceId\":\"d1\"}", token.getPayload().toString());
        assertEquals(JWSAlgorithm.HS256, token.getHeader().getAlgorithm());
        assertTrue(token.verify(new MACVerifier(secret)));

        try {
            JwsToken.parse("a.b");
            fail();
        } catch (Exception e) {
            // two parts: the ParseException comes through parse's rethrow
            assertTrue(e instanceof ParseException);
        }
    }
}
