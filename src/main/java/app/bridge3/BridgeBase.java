package app.bridge3;

import android.content.Context;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import com.pelvinex.cbp.sdk.SdkConstants;
import com.pelvinex.cbp.sdk.facade.LoginResponse;
import com.pelvinex.cbp.sdk.facade.VisaPaymentSDKImpl;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;
import com.pelvinex.cbp.sdk.facade.util.UtilityFunctions;

import app.bridge.enroll.EnrollCallback;
import app.payment.enroll.SdkInitializer;
import app.payment.wallet.MethodRef;
import app.report.EventReporter;
import app.report.LogTag;
import retrofit2.Response;

/**
 * What the wallet's commands share: the card SDK facade, the application context, the bridge's mode
 * and the result of the last operation. The bridge is blocked until configure finds the SDK, and
 * again once the SDK has flagged a threat (root, hook, debugger or emulator).
 */
public class BridgeBase {
    public enum Mode { BLOCKED, READY }

    public static VisaPaymentSDKImpl sdk;
    public static Context context;
    public static Mode mode = Mode.BLOCKED;
    public static MethodRef lastError = MethodRef.OK;
    // initializes the SDK and logs in
    public static SdkInitializer widthPercentage = new SdkInitializer();

    public static synchronized void configure(Context appContext, boolean monitorNetwork) {
        context = appContext;
        // blocked until the start below succeeds, whatever it throws (the SDK's runtime may throw sneakily)
        mode = Mode.BLOCKED;
        try {
            if (sdk == null) {
                VisaPaymentSDKImpl.initialize(appContext, monitorNetwork);
                sdk = VisaPaymentSDKImpl.getInstance();
            }
            boolean threat = UtilityFunctions.retrieveBooleanFromPreference(appContext, SdkConstants.THREAT_FLAG_PREF.getValue());
            mode = sdk == null || threat ? Mode.BLOCKED : Mode.READY;
        } catch (VisaPaymentSDKException e) {
            EventReporter.INSTANCE.reportError(LogTag.ERROR, e);
        }
    }

    public static boolean isBlocked() {
        return mode != Mode.READY;
    }

    public static Mode currentMode() {
        return mode;
    }

    public static int currentCode() {
        return lastError.code();
    }

    // Starts an operation for the given command: its result starts out OK.
    public static void checkedChangeListener(Session session) {
        lastError = MethodRef.OK;
    }

    public static MethodRef currentStatus() {
        return sdk != null && sdk.isSessionAvailable() ? MethodRef.OK : MethodRef.ERROR_SESSION;
    }

    // The SDK's answer to a reader's command; null with lastError set when the SDK fails.
    public static byte[] encryptData(byte[] apdu, Bundle extras) {
        lastError = MethodRef.OK;
        try {
            return sdk.processCommandApdu(apdu, extras);
        } catch (VisaPaymentSDKException e) {
            EventReporter.INSTANCE.reportError(LogTag.ERROR, e);
            lastError = MethodRef.FAILURE;
            return null;
        }
    }

    // A lost link or a deselection ends the exchange with its own result; any other reason fails it.
    public static MethodRef errorFor(int reason) {
        if (reason == HostApduService.DEACTIVATION_LINK_LOSS || reason == HostApduService.DEACTIVATION_DESELECTED) {
            return lastError;
        }
        return MethodRef.FAILURE;
    }

    public static void executeText(TextHandler handler) {
        try {
            handler.reportText(sdk.getDeviceId(context));
        } catch (VisaPaymentSDKException e) {
            EventReporter.INSTANCE.reportError(LogTag.ERROR, e);
            handler.reportResult(MethodRef.FAILURE);
        }
    }

    // Whether the cardholder is verified on this device (no member names who verified or how: sent empty).
    public static void executeVerify(VerifyHandler handler) {
        try {
            handler.reportVerification(sdk.isCvmVerified(context), null, null);
        } catch (VisaPaymentSDKException e) {
            EventReporter.INSTANCE.reportError(LogTag.ERROR, e);
            handler.reportResult(MethodRef.FAILURE);
        }
    }

    public static void executeReset(ResetHandler handler) {
        try {
            if (sdk.deselectCard(context)) {
                handler.reportDone();
            } else {
                handler.reportResult(MethodRef.FAILURE);
            }
        } catch (VisaPaymentSDKException e) {
            EventReporter.INSTANCE.reportError(LogTag.ERROR, e);
            handler.reportResult(MethodRef.FAILURE);
        }
    }

    // Initializes the SDK and logs in: OK once logged in, LOGIN_FAILED on an error.
    public static void executeCallback(final CallbackHandler handler) {
        widthPercentage.initialize(context, new EnrollCallback() {
            @Override
            public void onSuccess(Response<LoginResponse> loginResponseResult) {
                handler.reportError();
            }

            @Override
            public void onError(Exception ex) {
                EventReporter.INSTANCE.reportError(LogTag.ERROR, ex);
                handler.reportResult(MethodRef.LOGIN_FAILED);
            }
        });
    }
}
