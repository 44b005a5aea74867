/*
 * Checks CompositeHostnameVerifier built from Preferences and a CertInfoExtractor. When pinnedKeys
 * lists the Base64 SHA-256 of a certificate's public key, that certificate passes. A certificate
 * with the same name but another key is refused with an SslIOException. With no pins, the verifier
 * holds no verifiers and returns false for a name mismatch. The helpers make self-signed
 * certificates, a session that answers only getPeerCertificates, and the pin string. The After
 * method empties pinnedKeys so the shared Preferences instance carries no pins into the next test.
 */
package app.ssl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.prefs.Preferences;

import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;

import javax.net.ssl.SSLSession;

import org.junit.After;
import org.junit.Test;
import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter;
import org.spongycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;

public class PinnedHostnameVerifierTest {

    private static X509Certificate certificate(String commonName) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // Each call draws a fresh key pair, so two certificates with the same name still have
        // different public keys and so different pins.
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        X500Name name = new X500Name("CN=" + commonName);
        Date now = new Date();
        // The certificate is self-signed (issuer equals subject), has serial 1, and is valid from
        // one minute before now to 86,400,000 ms (24 hours) after.
        return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name, BigInteger.ONE,
                new Date(now.getTime() - 60_000), new Date(now.getTime() + 86_400_000), name, keys.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
    }

    /** The server's side of a handshake: only its certificate chain. */
    private static SSLSession session(X509Certificate peer) {
        // Every method other than getPeerCertificates returns null, so the verifier can only judge
        // by the peer chain.
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class<?>[] {SSLSession.class},
                (proxy, method, args) -> method.getName().equals("getPeerCertificates") ? new Certificate[] {peer} : null);
    }

    private static String pin(X509Certificate certificate) throws Exception {
        // The pin hashes the encoded public key, not the whole certificate, so it matches any
        // certificate that carries that key.
        return Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-256").digest(certificate.getPublicKey().getEncoded()));
    }

    @After
    public void unpin() {
        // Preferences is a shared instance, so the pins are cleared after each test.
        Preferences.getInstance().putEntry("pinnedKeys", "");
    }

    @Test
    public void onlyAPinnedServerKeyIsAccepted() throws Exception {
        X509Certificate pinned = certificate("pay.example");
        X509Certificate other = certificate("pay.example");
        // The pins are a comma-and-space separated list whose first entry matches no generated
        // key, so the accepted key is not the first one in the list.
        Preferences.getInstance().putEntry("pinnedKeys", "AAAA, " + pin(pinned));
        // as ServiceHolder makes it for the HTTPS connections
        CompositeHostnameVerifier verifier = new CompositeHostnameVerifier(Preferences.getInstance(), new CertInfoExtractor());

        assertTrue(verifier.verify("pay.example", session(pinned)));
        try {
            verifier.verify("pay.example", session(other));
            fail("a key that is not pinned passed");
        } catch (Exception refused) {
            // the pinned verifier refuses it by throwing an IOException, which stops the connection
            assertTrue(refused instanceof SslIOException);
        }
    }

    @Test
    public void withoutPinsThePlatformCheckDecides() throws Exception {
        CompositeHostnameVerifier verifier = new CompositeHostnameVerifier(Preferences.getInstance(), new CertInfoExtractor());
        // With pinnedKeys empty, no pinned verifiers are built.
        assertTrue(verifier.verifiers.isEmpty());
        // Without pins the check falls to the hostname match, which returns false for a
        // certificate issued to another name rather than throwing.
        assertFalse(verifier.verify("pay.example", session(certificate("other.example"))));
    }
}
