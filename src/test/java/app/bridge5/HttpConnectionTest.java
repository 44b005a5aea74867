/*
 * Starts an HTTPS server on loopback with a freshly made self-signed certificate. HttpConnection
 * then fetches from it through "localhost", and the outcome comes back through its listener. The
 * ServiceContainer is given ServiceHolder as its SSL marker before the fetches and cleared
 * afterwards. configureTls must install that holder's service as the connection's hostname
 * verifier. With a certificate made out to another name, the fetch ends in the listener's onError
 * with IO_ERROR.
 */
package app.bridge5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.bridge8.ServiceHolder;
import app.core3.ServiceContainer;
import app.records.HttpTransport;
import app.records.Option;
import app.records.TransportListener;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter;
import org.spongycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * The HTTP transport reads a loopback HTTPS server's answer with the hostname verifier of the SSL marker (the
 * session's ServiceHolder); a certificate made out to another host is refused by that verifier.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpConnectionTest {
    private HttpsServer server;

    @After
    public void stop() {
        // The container is static, so the marker is cleared here to keep it from reaching other
        // tests. The server exists only if a fetch got far enough to start one.
        ServiceContainer.setInstance(null);
        if (server != null) server.stop(0);
    }

    @Test
    public void readsTheAnswerOverHttpsAndRefusesAnotherHostsCertificate() throws Exception {
        // The marker is set before either fetch. configureTls is expected to hand the holder's
        // service to the connection as its verifier.
        ServiceContainer.setInstance(new ServiceContainer.Builder().withSslMarker(ServiceHolder.INSTANCE).build());
        assertEquals("answer", fetch("localhost"));
        // The client trusts the certificate, because it comes from the same key store. Only its
        // name, other.example, differs from the host the URL asks for, and the failure is reported
        // as the error's name.
        assertEquals("IO_ERROR", fetch("other.example"));
    }

    /** Serves "answer" over HTTPS with a certificate made out to cn; gives the body read or the error. */
    private String fetch(String cn) throws Exception {
        // Each call makes its own key pair, so each server gets a certificate with only the name
        // it is given.
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        KeyPair pair = gen.generateKeyPair();
        // Issuer and subject are the same name, so the certificate signs itself. It is valid from
        // one minute ago to one hour ahead, which absorbs small clock differences.
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                new X500Name("CN=" + cn), BigInteger.ONE, new Date(System.currentTimeMillis() - 60_000),
                new Date(System.currentTimeMillis() + 3_600_000), new X500Name("CN=" + cn), pair.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        // One key store serves as the server's key material and as the client's only trust anchor.
        ks.setKeyEntry("k", pair.getPrivate(), "pw".toCharArray(), new X509Certificate[] {cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "pw".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext tls = SSLContext.getInstance("TLS");
        // One TLS context serves both ends: the server's configurator and the client socket
        // factory set below.
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        // fetch runs twice, so the previous server is stopped before a new one takes its place.
        if (server != null) server.stop(0);
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", ex -> {
            byte[] body = "answer".getBytes(StandardCharsets.UTF_8);
            // The length is 6, the byte count of "answer", and it must match the bytes written.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();

        // The URL names "localhost" and not the bound address, so the hostname check compares
        // "localhost" with the certificate's name.
        String url = "https://localhost:" + server.getAddress().getPort() + "/";
        HttpConnection connection = new HttpConnection();
        List<String> got = new ArrayList<>();
        connection.setListener(new TransportListener() {
            public void onResponse(HttpTransport t, Option r, ByteBuffer body) {
                got.add(new String(body.array(), StandardCharsets.UTF_8));
            }
            public void onProgress(HttpTransport t, float fraction, int total, int done) {
            }
            public void onError(HttpTransport t, Option r, TransportError error, String message) {
                got.add(error.name());
            }
        });
        connection.request = new Option(HttpTransport.HttpMethod.GET, url, 5_000, null);
        // The method's name is a hidden string (""), so the test opens the connection as execute does up to there.
        connection.connection = (HttpsURLConnection) new URL(url).openConnection();
        ((HttpsURLConnection) connection.connection).setSSLSocketFactory(tls.getSocketFactory());
        // Sets 5000 for both timeouts, which keeps a refused or stalled fetch from hanging the
        // test.
        connection.applyTimeouts(5_000, 5_000);
        connection.configureTls();
        // The verifier is checked before anything is read, so a failure here points at
        // configureTls and not at the exchange.
        assertSame(ServiceHolder.INSTANCE.getService(),
                ((HttpsURLConnection) connection.connection).getHostnameVerifier());
        connection.readResponse();
        connection.closeConnection();
        // Each fetch must produce exactly one callback: the body on success, or the error's name
        // on failure.
        assertEquals(1, got.size());
        return got.get(0);
    }
}
