/*
 * Maps an SSL session to a Snapshot marked dirty, filled from the peer's leaf certificate. Its
 * validity end and start go to modified and created, the subject common name to label, and the
 * encoded public key to data. Returns null when SslException is thrown.
 */
package app.ssl

import app.records.Snapshot
import java.security.cert.X509Certificate
import javax.net.ssl.SSLSession
import org.spongycastle.asn1.x500.X500Name
import org.spongycastle.asn1.x500.style.BCStyle
import org.spongycastle.asn1.x500.style.IETFUtils

class CertInfoExtractor : SslSessionMapper {

    override fun mapSession(session: SSLSession): Snapshot? {
        try {
            val infoData = Snapshot().also {
                it.dirty = true
            }

            // The peer chain lists the peer's own certificate first, so index 0 is the server's
            // leaf.
            val x509Cert = (session.peerCertificates[0] as X509Certificate)
            infoData.modified = x509Cert.notAfter
            infoData.created = x509Cert.notBefore
            val name = X500Name(x509Cert.subjectDN.name)
            // Only the first CN value of the subject is used.
            infoData.label = IETFUtils.valueToString(name.getRDNs(BCStyle.CN)[0].first.value)

            infoData.data = x509Cert.publicKey.encoded
            return infoData
        }
        catch (ignored: SslException) {
            return null
        }
    }
}
