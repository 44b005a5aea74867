/*
 * Verifies hostnames either through pinning checkers or through the platform default. The
 * configuration's pinning flag decides which, and a session passes as soon as any checker accepts
 * it.
 */
package app.ssl

import app.api.ssl.HostnameChecker
import app.prefs.Preferences
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

class CompositeHostnameVerifier(sslConfig: Preferences, certExtractor: SslSessionMapper) : HostnameVerifier {
    @JvmField
    val verifiers: MutableList<HostnameChecker>

    /**
     * The pinning flag is read once here, so a later change to the preferences does not alter this
     * instance.
     */
    init {
        this.verifiers = ArrayList()
        if (sslConfig.isPinningEnabled())
            this.verifiers.add(HostnameChecker(PinnedHostnameVerifier(sslConfig, certExtractor)))
    }

    override fun verify(hostname: String, sess: SSLSession): Boolean {
        try {
            // Without pinning, fall back to the platform's hostname check
            if (this.verifiers.isEmpty())
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sess)
            for (verifier in this.verifiers) {
                if (verifier.verify(hostname, sess))
                    return true
            }
        }
        catch (ignored: SslStateException) {
        }
        // Reached when no checker accepts or when SslStateException is thrown.
        return false
    }
}
