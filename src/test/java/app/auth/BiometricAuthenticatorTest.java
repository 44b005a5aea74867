package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 12 of issue 11: how the fingerprint prompt reports the sensor's errors. Starting the sensor waits behind a
 * hidden setting, so the test hands the errors to the authenticator as the fingerprint manager would.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricAuthenticatorTest {

    static final class Callback implements FingerprintCallback {
        final List<Integer> errors = new ArrayList<>();

        public void onCancel() {
        }

        public void onError(int code) {
            errors.add(code);
        }

        public void onHelp(String text) {
        }
    }

    @Test
    public void sensorErrorsAreReportedOnceAndCancelTheScan() {
        Callback callback = new Callback();
        BiometricAuthenticator prompt = new BiometricAuthenticator(RuntimeEnvironment.getApplication(), callback, null);
        prompt.authenticator = new f.j.h.e_2();

        prompt.a(5, "canceled");
        assertTrue(prompt.authenticator.compat.isCanceled());
        // the cancel that follows is the sensor's echo of it: it is not reported again
        prompt.a(5, "canceled");
        prompt.authenticator = new f.j.h.e_2();
        prompt.timeoutTask.run(); // no finger in time
        prompt.a(5, "canceled");
        prompt.authenticator = new f.j.h.e_2();
        prompt.a(1, "hardware unavailable");
        shadowOf(Looper.getMainLooper()).idle(); // the prompt is dismissed on the main thread

        assertEquals(List.of(102, 103, 1), callback.errors);
    }
}
