package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.commands.SettingsCommand;
import app.prefs.Preferences;

import java.nio.charset.IllegalCharsetNameException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 7 of issue 8 (login and session exchange). DownloadSession and its ReceiveHandler take their charsets by
 * hidden names ("" here), which Charset.forName refuses while each class loads: neither loads, so no message leaves
 * and no server (nor a loopback stand-in) is reached. The test goes up to there, and builds the login message that
 * startDownload would send (app.commands.SettingsCommand) as it builds it; the reply side is CommandRepliesTest.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadSessionTest {

    @Test
    public void theSessionAndItsReplyHandlerStopAtTheirHiddenCharsetNames() {
        try {
            DownloadSession.getInstance();
            fail();
        } catch (ExceptionInInitializerError e) {
            assertTrue(e.getCause() instanceof IllegalCharsetNameException);
        }
        try {
            new ReceiveHandler(null, null);
            fail();
        } catch (ExceptionInInitializerError e) {
            assertTrue(e.getCause() instanceof IllegalCharsetNameException);
        }
    }

    @Test
    public void theLoginMessageWritesEachFieldAtItsWidth() {
        Preferences.getInstance().updateUserName("ann");
        Preferences.getInstance().putEntry("password", "secret");
        String sent = new SettingsCommand(null, "home", "7", "full", Preferences.ParseMode.DEFAULT).getName();
        // user (4), password (8), 999999999 (10, zero-padded), a hidden text (4), visit (4), package mode (8),
        // screen text (36), a hidden text (128); the field names and the header are hidden texts
        assertEquals("ann " + "secret  " + "0999999999" + "    " + "7   " + "full    " + pad("home", 36) + pad("", 128), sent);
    }

    private static String pad(String text, int width) {
        return String.format("%-" + width + "s", text);
    }
}
