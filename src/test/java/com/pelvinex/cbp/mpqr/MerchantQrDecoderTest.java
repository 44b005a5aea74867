/*
 * Tests the merchant QR processor. decodeMpqrCode takes a Base64 string, checks its CRC and
 * returns tag/value entries, and its error types are read from VisaPaymentMPQRException.
 * MpqrTlvParser.parseTlv is called directly to reach its bounds check. calculateAmountAndTip adds
 * a tip to an amount, and a type code chooses how the tip counts.
 */
package com.pelvinex.cbp.mpqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.pelvinex.cbp.mpqr.facade.MerchantQR;
import com.pelvinex.cbp.mpqr.facade.MpqrAmounts;
import com.pelvinex.cbp.mpqr.facade.MpqrErrorType;
import com.pelvinex.cbp.mpqr.facade.MpqrProcessorImpl;
import com.pelvinex.cbp.mpqr.facade.VisaPaymentMPQRException;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MerchantQrDecoderTest {
    /**
     * The string reads as two-digit tag, two-digit length, then value: 00 02 "01", 53 03 "840", 54
     * 06 "100.00", 63 04 "3a92". The last entry carries the CRC, which the decoder accepts for
     * this text.
     */
    private static final String QR = "00020153038405406100.0063043a92";

    /**
     * The encoding uses the platform's default charset, which is enough because the QR text is
     * plain ASCII.
     */
    private static String base64(final String s) {
        return Base64.getEncoder().encodeToString(s.getBytes());
    }

    @Test
    public void decodesTheTlvEntriesOfACodeWithItsCrc() {
        MerchantQR[] entries = new MpqrProcessorImpl().decodeMpqrCode(base64(QR));
        Map<String, String> values = new HashMap<>();
        for (MerchantQR e : entries) {
            values.put(e.getTag(), e.getValue());
        }
        assertEquals("01", values.get("00"));
        assertEquals("840", values.get("53"));
        assertEquals("100.00", values.get("54"));
        assertEquals("3a92", values.get("63"));
    }

    @Test
    public void refusesAWrongCrcAndABrokenLength() {
        try {
            // Changing one CRC digit keeps the TLV layout valid, so only the CRC comparison can
            // reject it.
            new MpqrProcessorImpl().decodeMpqrCode(base64(QR.replace("3a92", "3a93")));
            fail();
        } catch (VisaPaymentMPQRException e) {
            assertEquals(MpqrErrorType.INVALID_CRC, e.getErrorType());
        }
        try {
            // Tag 00 declares length 99, but only two characters follow, so reading the value
            // would run past the end.
            MpqrTlvParser.parseTlv("0099ab");
            fail();
        } catch (VisaPaymentMPQRException e) {
            assertEquals(MpqrErrorType.OUT_OF_BOUNDS, e.getErrorType());
        }
    }

    @Test
    public void addsTheTipOfEachType() {
        MpqrProcessorImpl sdk = new MpqrProcessorImpl();
        // Type "2" adds 15 as a fixed sum: 100 + 15 = 115.
        MpqrAmounts fixed = sdk.calculateAmountAndTip("100", "2", "15");
        assertEquals("115", fixed.getAmount());
        assertEquals("15", fixed.getTip());
        // Type "3" reads 10 as a percent: 10% of 200 is 20, so the total is 220.
        MpqrAmounts percent = sdk.calculateAmountAndTip("200", "3", "10");
        assertEquals("220", percent.getAmount());
        assertEquals("20", percent.getTip());
        // An empty amount gives a null total rather than an exception.
        MpqrAmounts none = sdk.calculateAmountAndTip("", "1", "5");
        assertNull(none.getAmount());
    }
}
