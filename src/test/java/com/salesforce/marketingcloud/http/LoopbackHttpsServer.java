/*
 * Starts a loopback HTTPS server for tests and exposes an SSLContext that both serves its
 * certificate and trusts it. The constructor makes a self-signed RSA certificate for the loopback
 * IP and places the key in a key store and the certificate in a separate trust store. It then
 * binds the server to a free port with a handler that echoes the body, the method and the X-Probe
 * header. url builds addresses with the bound port, and close stops the server at once.
 */
package com.salesforce.marketingcloud.http;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.asn1.x509.Extension;
import org.spongycastle.asn1.x509.GeneralName;
import org.spongycastle.asn1.x509.GeneralNames;
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter;
import org.spongycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;

/** A loopback HTTPS server for tests: a self-signed certificate for 127.0.0.1 that the client side trusts. */
final class LoopbackHttpsServer implements AutoCloseable {

  /**
   * Exposed so that the test can read the bound port and install context's socket factory as the
   * client default.
   */
  final HttpsServer server;
  final SSLContext context;

  /**
   * Every request, whatever its path, gets the given status, with a body made of the given text,
   * the method and the X-Probe header value.
   */
  LoopbackHttpsServer(int status, String body) throws Exception {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(2048);
    KeyPair pair = generator.generateKeyPair();
    X500Name name = new X500Name("CN=127.0.0.1");
    // The certificate is valid from one hour before now until one day (86,400,000 ms) after, so it
    // is valid as soon as it is created.
    long now = System.currentTimeMillis();
    JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, BigInteger.ONE,
        new Date(now - 3_600_000L), new Date(now + 86_400_000L), name, pair.getPublic());
    // For a URL with an IP address, HTTPS host verification matches an iPAddress subject
    // alternative name, so the CN alone would not be accepted.
    builder.addExtension(Extension.subjectAlternativeName, false,
        new GeneralNames(new GeneralName(GeneralName.iPAddress, "127.0.0.1")));
    X509Certificate certificate = new JcaX509CertificateConverter()
        .getCertificate(builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));

    // load(null, null) creates an empty in-memory store, and the key uses an empty password that
    // must match the one given to the KeyManagerFactory.
    KeyStore keys = KeyStore.getInstance(KeyStore.getDefaultType());
    keys.load(null, null);
    keys.setKeyEntry("server", pair.getPrivate(), new char[0], new Certificate[] {certificate});
    KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keyManagers.init(keys, new char[0]);
    // The trust store holds only this certificate, so a client using this context trusts only this
    // server.
    KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
    trusted.load(null, null);
    trusted.setCertificateEntry("server", certificate);
    TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    trustManagers.init(trusted);
    context = SSLContext.getInstance("TLS");
    context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);

    // Port 0 asks the system for a free port, and backlog 0 takes the system default.
    server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(context));
    server.createContext("/", exchange -> {
      byte[] bytes = (body + ' ' + exchange.getRequestMethod() + ' '
          + exchange.getRequestHeaders().getFirst("X-Probe")).getBytes(StandardCharsets.UTF_8);
      // The exact byte count is sent as the content length, so the body needs no chunking.
      exchange.sendResponseHeaders(status, bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    });
    server.start();
  }

  String url(String path) {
    // Reads the bound port because port 0 was requested.
    return "https://127.0.0.1:" + server.getAddress().getPort() + path;
  }

  @Override public void close() {
    // Stops immediately, without waiting for open exchanges.
    server.stop(0);
  }
}
