/*
 * Accepts a session only when the Snapshot extracted from it is pinned in the preferences; the
 * hostname is not used.
 */
package app.ssl

import app.prefs.Preferences
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

class PinnedHostnameVerifier(
    @JvmField val sslConfig: Preferences,
    @JvmField val certExtractor: SslSessionMapper
) : HostnameVerifier {

    override fun verify(hostname: String?, sess: SSLSession): Boolean {
        try {
            // This may be null when extraction fails, and it is passed to isPinned unchanged.
            val infoData = this.certExtractor.mapSession(sess)
            val verified = this.sslConfig.isPinned(infoData)
            if (!verified)
                // A rejection is signalled by throwing SslIOException rather than by returning
                // false.
                throw SslIOException()
            return verified
        }
        catch (ignored: SslConfigException) {
        }
        return false
    }
}
