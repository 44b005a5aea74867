package app.codes;

import static org.junit.Assert.assertEquals;

import app.prefs.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 6 of issue 6: the one-time codes' steps (runStep, the step under key 110, its error code under 112) behind the
 * licence of licence.otp.LicenseManager. No licence is made: without its store a PIN is refused with the licence's
 * code, and the check digit needs no licence.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeManagerTest {

    private static String run(int step) {
        Preferences prefs = Preferences.getInstance();
        prefs.setValue(110, "" + step);
        CodeManager.runStep();
        return prefs.getString(112);
    }

    @Test
    public void withoutALicenceStoreAPinIsRefusedWithTheLicencesCode() {
        Preferences prefs = Preferences.getInstance();
        CodeManager.activeStore = null;
        prefs.setValue(113, "1234");
        prefs.setValue(208, "2");
        prefs.setValue(209, "0");
        assertEquals("002", run(4));
        assertEquals("2", prefs.getString(208));
    }

    @Test
    public void aCodesCheckDigitIsCheckedWithoutTheLicence() {
        Preferences prefs = Preferences.getInstance();
        prefs.setValue(118, "12342");
        assertEquals("", run(6));
        prefs.setValue(118, "12343");
        assertEquals("103", run(6));
    }
}
