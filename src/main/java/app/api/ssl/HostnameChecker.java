/*
 * Wraps a HostnameVerifier and reports false instead of letting an SslException from verification
 * propagate.
 */
package app.api.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class HostnameChecker {
    public final HostnameVerifier verifier;

    public HostnameChecker(HostnameVerifier verifier) {
        this.verifier = verifier;
    }

    public boolean verify(String hostname, SSLSession sslSession) {
        try {
            // Only SslException becomes false; any other runtime exception from the verifier
            // reaches the caller.
            return verifier.verify(hostname, sslSession);
        } catch (SslException e) {
            return false;
        }
    }
}
