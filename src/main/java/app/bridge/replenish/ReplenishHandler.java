/*
 * Handles ODA token replenishment for a bridge session. listOdaTokens sends the SDK's list of
 * tokens due for replenishment, and getOdaExpiration loads a token key and replies "true" or
 * "false" from isExpiringSoon. processOdaReplenish hands a replenish response and the loaded key
 * to the SDK, then echoes the response back. The entry points are static synchronized, so they
 * lock this class, and each first passes the session to checkedChangeListener.
 */
package app.bridge.replenish;

import com.pelvinex.cbp.external.common.ReplenishODAResponse;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.exception.TokenInvalidException;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;

import java.util.Calendar;
import java.util.Date;

import app.bridge3.BridgeBase;
import app.bridge3.Session;
import app.payment.enroll.TokenStore;
import app.payment.wallet.MethodRef;
import app.report.EventReporter;
import app.report.LogTag;

public class ReplenishHandler extends BridgeBase {

    public synchronized static void listOdaTokens(final Session session) {
        try {
            BridgeBase.checkedChangeListener(session);

            // A ReplenishError from this block, including one from checkedChangeListener, ends the
            // call without any reply.
            session.sendObject(BridgeBase.sdk.getListOfODATokensForReplenishment(BridgeBase.context));
        } catch (ReplenishError ignore) {
        }
    }

    public synchronized static void getOdaExpiration(final Session session, String tokenStoreId) {
        BridgeBase.checkedChangeListener(session);
        final Long oda;

        try {
            TokenKey tokenKey = TokenStore.getInstance().loadKey(tokenStoreId);
            oda = BridgeBase.sdk.getODAExpirationTime(BridgeBase.context, tokenKey);
        } catch (TokenInvalidException ex) {
            BridgeBase.lastError = MethodRef.INVALID_TOKEN_KEY;
            EventReporter.INSTANCE.reportError(LogTag.ODA, ex);
            session.sendCode(BridgeBase.lastError);
            return;
        } catch (VisaPaymentSDKException ex) {
            BridgeBase.lastError = MethodRef.ODA_EXPIRATION_FAILED;
            EventReporter.INSTANCE.reportError(LogTag.ODA, ex);
            session.sendCode(BridgeBase.lastError);
            return;
        }
        Boolean isExpiringSoon = isExpiringSoon(oda);
        // The boolean goes out as a string through sendStrings, not as an object.
        session.sendStrings(isExpiringSoon.toString());
    }

    // True when the given expiration time falls within the next three days.
    public static Boolean isExpiringSoon(Long oda) {
        // Example: now is the 10th at noon, so plusThree is the 13th at noon; an expiration on the
        // 12th gives true and one on the 14th gives false. One at exactly the 13th at noon gives
        // false because after is strict, and any time already past gives true.
        Boolean isExpiringSoon = null;
        try {
            isExpiringSoon = false;
            Calendar plusThree = Calendar.getInstance();
            plusThree.setTime(new Date());
            plusThree.add(Calendar.DAY_OF_MONTH, 3);
            // new Date(oda) unboxes the Long and reads it as milliseconds since the epoch.
            if (plusThree.getTime().after(new Date(oda))) {
                isExpiringSoon = true;
            }
        } catch (ReplenishError ignore) {
            return null;
        }
        return isExpiringSoon;
    }

    public synchronized static void processOdaReplenish(final Session session, String tokenStoreId, ReplenishODAResponse replenishODAResponse) {
        BridgeBase.checkedChangeListener(session);

        try {
            TokenKey odaToken = TokenStore.getInstance().loadKey(tokenStoreId);
            BridgeBase.sdk.processODAReplenishResponse(BridgeBase.context, odaToken, replenishODAResponse);
        } catch (TokenInvalidException ex) {
            EventReporter.INSTANCE.reportError(LogTag.ODA, ex);
            session.sendCode(MethodRef.INVALID_TOKEN);
            return;
        } catch (VisaPaymentSDKException ex) {
            EventReporter.INSTANCE.reportError(LogTag.ODA, ex);
            session.sendCode(MethodRef.ODA_REPLENISH_FAILED);
            return;
        }

        session.sendObject(replenishODAResponse);
    }

}
