package app.bridge8;

import app.api.ssl.SslMarker;
import app.prefs.Preferences;
import app.ssl.CertInfoExtractor;
import app.ssl.CompositeHostnameVerifier;

/**
 * The SSL marker that the application registers: it holds the hostname verifier that the
 * HTTP connections set on their HTTPS connections, made once from the preferences.
 */
public final class ServiceHolder implements SslMarker {

    public static final ServiceHolder INSTANCE = new ServiceHolder();

    private CompositeHostnameVerifier service;

    private ServiceHolder() {
    }

    public synchronized CompositeHostnameVerifier getService() {
        if (service == null) {
            service = new CompositeHostnameVerifier(Preferences.getInstance(), new CertInfoExtractor());
        }
        return service;
    }
}
