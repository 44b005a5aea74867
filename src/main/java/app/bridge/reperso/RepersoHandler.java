/*
 * Wraps the SDK's reperso calls for a bridge session and answers through that session.
 * requestRepersoToken builds a request from caller strings, and getRepersoStatus sends whether
 * reperso is complete as an enum name. processInitiateReperso and processRepersoToken load the
 * token's key from the TokenStore singleton and hand it to the SDK with the given response. On
 * success each method sends one object back; each failure path stores its code in the shared
 * BridgeBase.lastError, reports the exception and sends that code.
 */
package app.bridge.reperso;

import com.pelvinex.cbp.external.enp.InitiateRepersoResponse;
import com.pelvinex.cbp.external.enp.RepersoTokenRequest;
import com.pelvinex.cbp.external.enp.RepersoTokenResponse;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.exception.TokenInvalidException;
import com.pelvinex.cbp.sdk.facade.exception.TokenKeyInvalidException;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import app.bridge3.BridgeBase;
import app.bridge3.Session;
import app.payment.enroll.TokenStore;
import app.payment.wallet.MethodRef;
import app.report.EventReporter;
import app.report.LogTag;

public class RepersoHandler extends BridgeBase {

    public synchronized static void requestRepersoToken(final Session session, String str, String str2, String str3, String str4, String str5) {
        BridgeBase.checkedChangeListener(session);

        RepersoTokenRequest repersoTokenRequest;
        try {
            // The last argument goes through Boolean.parseBoolean, so only "true" in any letter
            // case gives true, while "yes", "1" or null give false.
            repersoTokenRequest = BridgeBase.sdk.constructRepersoTokenRequest(BridgeBase.context, str, str2, str3, str4, Boolean.parseBoolean(str5));
        } catch (TokenInvalidException ex) {
            BridgeBase.lastError = MethodRef.INVALID_TOKEN;
            EventReporter.INSTANCE.reportError(LogTag.REPERSO_TOKEN, ex);
            session.sendCode(BridgeBase.lastError);
            return;
        } catch (VisaPaymentSDKException ex) {
            BridgeBase.lastError = MethodRef.REPERSO_FAILED;
            EventReporter.INSTANCE.reportError(LogTag.REPERSO_TOKEN, ex);
            session.sendCode(BridgeBase.lastError);
            return;
        }

        // A null request that came without an exception is answered with its own code and is not
        // reported.
        if (repersoTokenRequest == null) {
            BridgeBase.lastError = MethodRef.EMPTY_REPERSO_REQUEST;
            session.sendCode(BridgeBase.lastError);
            return;
        }

        session.sendObject(repersoTokenRequest);
    }

    public synchronized static void getRepersoStatus(final Session session, String tokenId) {
        try {
            BridgeBase.checkedChangeListener(session);
            // The status is sent as the name() string of the returned enum constant; a
            // RepersoError from this block, including one from checkedChangeListener, ends the
            // call with no reply.
            session.sendObject(BridgeBase.sdk.isTokenRepersoComplete(BridgeBase.context, tokenId).name());
        } catch (RepersoError ignore) {
        }
    }

    public synchronized static void processInitiateReperso(final Session session, String tokenId, InitiateRepersoResponse initiateRepersoResponse) {
        BridgeBase.checkedChangeListener(session);

        try {
            // A TokenKeyInvalidException from loading the key or from the SDK maps to
            // INVALID_TOKEN_KEY, and other SDK exceptions map to REPERSO_FAILED.
            TokenKey tokenKey = TokenStore.getInstance().loadKey(tokenId);
            BridgeBase.sdk.processInitiateRepersoResponse(BridgeBase.context, tokenKey, initiateRepersoResponse);
        } catch (TokenKeyInvalidException ex) {
            BridgeBase.lastError = MethodRef.INVALID_TOKEN_KEY;
            EventReporter.INSTANCE.reportError(LogTag.INITIATE_REPERSO, ex);
            session.sendCode(BridgeBase.lastError);
            return;
        } catch (VisaPaymentSDKException ex) {
            BridgeBase.lastError = MethodRef.REPERSO_FAILED;
            EventReporter.INSTANCE.reportError(LogTag.INITIATE_REPERSO, ex);
            session.sendCode(BridgeBase.lastError);
            return;
        }

        // On success the same response object is echoed back to the caller.
        session.sendObject(initiateRepersoResponse);
    }

    public synchronized static void processRepersoToken(final Session session, String tokenId, RepersoTokenResponse repersoTokenResponse) {
        BridgeBase.checkedChangeListener(session);

        try {
            if (false) {
                throw (UnrecoverableKeyException) null;
            }
            if (false) {
                throw (CertificateException) null;
            }
            if (false) {
                throw (KeyStoreException) null;
            }
            if (false) {
                throw (IOException) null;
            }
            if (false) {
                throw (NoSuchAlgorithmException) null;
            }
            // Follows the same load-key-then-SDK order as processInitiateReperso, but failures are
            // reported under REPERSO_TOKEN instead of INITIATE_REPERSO.
            TokenKey tokenKey = TokenStore.getInstance().loadKey(tokenId);
            BridgeBase.sdk.processRepersoTokenResponse(BridgeBase.context, tokenKey, repersoTokenResponse);
        } catch (TokenKeyInvalidException ex) {
            BridgeBase.lastError = MethodRef.INVALID_TOKEN_KEY;
            EventReporter.INSTANCE.reportError(LogTag.REPERSO_TOKEN, ex);
            session.sendCode(BridgeBase.lastError);
            return;
        } catch (VisaPaymentSDKException ex) {
            BridgeBase.lastError = MethodRef.REPERSO_FAILED;
            EventReporter.INSTANCE.reportError(LogTag.REPERSO_TOKEN, ex);
            session.sendCode(BridgeBase.lastError);
            return;
        } catch (UnrecoverableKeyException | CertificateException | KeyStoreException | IOException | NoSuchAlgorithmException e) {
            BridgeBase.lastError = MethodRef.KEYSTORE_FAILURE;
            EventReporter.INSTANCE.reportError(LogTag.REPERSO_TOKEN, e);
            session.sendCode(BridgeBase.lastError);
            return;
        }
        session.sendObject(repersoTokenResponse);
    }

}
