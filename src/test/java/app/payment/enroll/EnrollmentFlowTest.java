package app.payment.enroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import app.bridge.enroll.error.EnrollErrorHandler;
import app.bridge.enroll.error.EnrollFailureHandler;
import app.bridge3.BridgeBase;
import app.bridge3.Session;
import app.payment.wallet.MethodRef;

import com.pelvinex.cbp.sdk.facade.VisaPaymentSDKImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 3, device onboarding and enrolment through the bridge's commands: EnrollTrigger (CertEnroller), the enrol
 * command (EnrollErrorHandler) and its completion (EnrollFailureHandler). Each stops where the SDK reaches text or
 * classes that are hidden here; the codes show where.
 */
@RunWith(RobolectricTestRunner.class)
public class EnrollmentFlowTest {

    private static List<Integer> run(Session command, String... params) {
        List<Integer> codes = new ArrayList<>();
        command.setResultListener((code, details) -> codes.add(code));
        command.execute(params);
        return codes;
    }

    @Test
    public void enrolmentCommandsAnswerWithTheirCodes() {
        Context app = RuntimeEnvironment.getApplication();
        // configure starts the SDK: its integrity runtime's classes are hidden here, so the start stops there
        assertThrows(ClassNotFoundException.class, () -> BridgeBase.configure(app, false));
        assertEquals(BridgeBase.Mode.BLOCKED, BridgeBase.currentMode());
        // the facade and context as configure would have left them
        BridgeBase.sdk = VisaPaymentSDKImpl.getInstance();
        BridgeBase.context = app;

        // the device's enrolment certificates: the key store's provider name is hidden, so no key store opens
        assertEquals(List.of(MethodRef.CRYPTO_FAILED.code()), run(new EnrollTrigger()));
        // the enrolment request needs the device id, which the SDK reads through its hidden runtime
        assertEquals(List.of(MethodRef.ENROLL_DEVICE_FAILED.code()), run(new EnrollErrorHandler(), "cryptogram"));
        // a completion that is not JSON, then one whose login start stops at the SDK's runtime
        assertEquals(List.of(MethodRef.JSON_ERROR.code()), run(new EnrollFailureHandler(), "{"));
        assertEquals(List.of(MethodRef.ENROLL_DEVICE_FAILED.code()), run(new EnrollFailureHandler(), "{}"));
    }
}
