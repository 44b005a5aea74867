/*
 * Checks that the HCE payment service passes each command APDU to the SecureChannel in the static
 * ChannelHolder and returns the channel's answer. With no channel, or when the channel answers
 * null, the service returns the NO_DIAGNOSIS bytes. On deactivation the channel receives the
 * reason through setMode, and the holder is emptied.
 */
package net.dorlevan.hcewrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import app.core.wallet.ChannelHolder;
import app.payment.wallet.ResultListener;
import app.payment.wallet.SecureChannel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HCEPaymentServiceTest {

    private static final byte[] SELECT_PPSE = {0x00, (byte) 0xA4, 0x04, 0x00, 0x0E, 0x32, 0x50, 0x41, 0x59, 0x2E,
            0x53, 0x59, 0x53, 0x2E, 0x44, 0x44, 0x46, 0x30, 0x31, 0x00};
    private static final byte[] NO_DIAGNOSIS = {0x6F, 0x00};

    /** The reader's side of a payment: answers each command with its first byte and 9000, keeps the mode. */
    static final class ReaderChannel implements SecureChannel {
        /**
         * Stays -1 until setMode is called, so the check after deactivation shows the reason
         * reached the channel.
         */
        int mode = -1;

        @Override
        public void setResultListener(ResultListener listener) {
        }

        @Override
        public byte[] encrypt(byte[] command, Bundle extras) {
            // Answers with the command's byte at index 1 followed by 0x90 0x00, or null when that
            // byte is 0xB2, which drives the service's no-answer path.
            return command[1] == (byte) 0xB2 ? null : new byte[] {command[1], (byte) 0x90, 0x00};
        }

        @Override
        public void setMode(int mode) {
            this.mode = mode;
        }
    }

    @After
    public void clear() {
        // ChannelHolder is static, so a channel left here would answer commands in later tests.
        ChannelHolder.setChannel(null);
    }

    @Test
    public void commandsGoThroughTheChannelAndUnansweredOnesGetNoPreciseDiagnosis() {
        HCEPaymentService service = Robolectric.setupService(HCEPaymentService.class);
        // between payments there is no channel
        assertArrayEquals(NO_DIAGNOSIS, service.processCommandApdu(SELECT_PPSE, null));

        ReaderChannel channel = new ReaderChannel();
        ChannelHolder.setChannel(channel);
        assertArrayEquals(new byte[] {(byte) 0xA4, (byte) 0x90, 0x00}, service.processCommandApdu(SELECT_PPSE, null));
        // a command that the channel gives no answer to
        assertArrayEquals(NO_DIAGNOSIS, service.processCommandApdu(new byte[] {0x00, (byte) 0xB2, 0x01, 0x0C, 0x00}, null));

        // the reader leaves: the channel hears why and is dropped
        service.onDeactivated(HCEPaymentService.DEACTIVATION_LINK_LOSS);
        assertEquals(HCEPaymentService.DEACTIVATION_LINK_LOSS, channel.mode);
        // With the holder empty, the next command falls back to NO_DIAGNOSIS again.
        assertNull(ChannelHolder.getChannel());
        assertArrayEquals(NO_DIAGNOSIS, service.processCommandApdu(SELECT_PPSE, null));
    }
}
