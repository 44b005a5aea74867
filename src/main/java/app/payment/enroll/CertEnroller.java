package app.payment.enroll;

import android.util.Base64;

import com.pelvinex.cbp.external.common.EnrollDeviceCerts;
import com.pelvinex.cbp.sdk.facade.exception.CryptoException;

import app.bridge3.BridgeBase;
import app.bridge3.Session;
import app.payment.wallet.MethodRef;
import app.report.EventReporter;
import app.report.LogTag;

import decoding.NumberDecoder;
import decoding.StringDecoderB;

import text.StringTableA;
import text.StringTableM;

import java.security.cert.CertificateEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles the enrollment of device certificates. Retrieves
 * the certificates from the SDK and returns them via
 * the supplied Session.
 *
 */
public class CertEnroller extends BridgeBase {

    /**
     * Retrieves enrollment certificates and sends them back
     * via the completion handler.
     *
     * @param completionHandler
     *      The handler to invoke with the certificate data.
     */
    public static synchronized void enroll(Session completionHandler) {

        // Pass the completion handler to the parent for internal
        // use before continuing
        checkedChangeListener(completionHandler);

        EnrollDeviceCerts certs;
        try {
            certs = sdk.getCerts(context);

        } catch (CryptoException ex) {

            // Report crypto failures to internal reporting service
            // and pass a corresponding result code back
            EventReporter.INSTANCE.reportError(LogTag.ERROR, ex);
            completionHandler.sendCode(MethodRef.CRYPTO_FAILED);
            return;

        } catch (CertificateEncodingException ex) {

            // Report certificate format issues through internal
            // reporting and return an appropriate code
            EventReporter.INSTANCE.reportError(LogTag.ERROR, ex);
            completionHandler.sendCode(MethodRef.CERT_FAILED);
            return;

        } catch (Exception ex) {

            // Catch any other unexpected errors, report them,
            // and return a generic failure code
            EventReporter.INSTANCE.reportError(LogTag.ERROR, ex);
            completionHandler.sendCode(MethodRef.UNKNOWN_FAILED);
            return;
        }
        completionHandler.sendObject(buildCertMap(certs));
    }

    /**
     * Constructs a map of certificate data from the given
     * enrollment certificates object.
     *
     * @param enrollCerts
     *      The enrollment certificates.
     * @return
     *      A map of certificate string keys to Base64-encoded
     *      key values and certificate IDs.
     */
    public static Map<String, String> buildCertMap(EnrollDeviceCerts enrollCerts) {
        try {

            Map<String, String> certs = new HashMap<>();
            int seed;

            String confidentialityKey = Base64.encodeToString(enrollCerts.getConfidentialityKey(), Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
            certs.put(NumberDecoder.decode((seed = NumberDecoder.seed()) * 2 % seed == 0 ? "" : StringDecoderB.decode("", 100, 3), 3), confidentialityKey);

            String integrityKey = Base64.encodeToString(enrollCerts.getIntegrityKey(), Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
            certs.put(NumberDecoder.decode((seed = NumberDecoder.seed()) * 4 % seed != 0 ? StringDecoderB.decode("", 25, 103) : "", 4), integrityKey);

            if (enrollCerts.getDeviceRootKey() != null) {
                String deviceRootKey = Base64.encodeToString(enrollCerts.getDeviceRootKey(), Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
                certs.put(NumberDecoder.decode((seed = NumberDecoder.seed()) * 3 % seed != 0 ? StringTableM.decode(7, 57, "") : "", 3), deviceRootKey);
            }

            if (enrollCerts.getVisaConfidentialityCertId() != null)
                certs.put(NumberDecoder.decode((seed = NumberDecoder.seed()) * 4 % seed != 0 ? StringTableM.decode(68, 5, "") : "", 2), enrollCerts.getVisaConfidentialityCertId());

            if (enrollCerts.getVisaIntegrityCertId() != null)
                certs.put(NumberDecoder.decode((seed = NumberDecoder.seed()) * 5 % seed == 0 ? "" : NumberDecoder.decode("", 78), 2), enrollCerts.getVisaIntegrityCertId());

            if (enrollCerts.getDeviceId() != null)
                certs.put(NumberDecoder.decode((seed = NumberDecoder.seed()) * 4 % seed != 0 ? StringTableA.decode(114, 61, "") : "", 5), enrollCerts.getDeviceId());

            return certs;
        } catch (CertMapException ex) {
            return null;
        }
    }
}
