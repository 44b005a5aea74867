package com.pelvinex.cbp.sdk.paywave;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelvinex.cbp.external.common.PaywaveData;
import com.pelvinex.cbp.sdk.facade.data.CvmMode;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.payload.tlv.TlvPayload;

import java.util.Collections;

import org.junit.Test;

/** A tap answered by ErrorStatus and its kernel, APDU by APDU, over a token store held in memory. */
public class ErrorStatusTest {

    /** The token's counter and a MAC that is the XOR of its input folded into 8 bytes. */
    static final class MemoryStore implements TokenStore {
        int counter;
        byte[] stored;

        public String getSessionId(Context context, TokenKey tokenKey) { return "1"; }
        public void storePayload(TokenKey tokenKey, String sessionId, byte[] payloadBytes) { stored = payloadBytes; }
        public byte[] signPayload(Context context, TokenKey tokenKey, byte[] inputData) {
            byte[] mac = new byte[8];
            for (int i = 0; i < inputData.length; i++) {
                mac[i % 8] ^= inputData[i];
            }
            return mac;
        }
        public int updateState(Context context, TokenKey tokenKey, int delta) { return counter += delta; }
        public void removeSession(Context context, TokenKey tokenKey) { }
        public void logError(Exception exception) { }
        public byte[] encryptSecurely(Context context, TokenKey tokenKey, byte[] inputData) { return null; }
        public void recordTlv(Context context, TokenKey tokenKey, TlvPayload tlvPayload) { }
        public byte[] encryptWithKeys(Context context, TokenKey tokenKey, byte[] inputData, byte[] cleartextId,
                                      byte[] sessionId, byte[] wrappingKey, String algorithm) { return null; }
    }

    private static byte[] send(ErrorStatus status, int... apdu) {
        byte[] bytes = new byte[apdu.length];
        for (int i = 0; i < apdu.length; i++) {
            bytes[i] = (byte) apdu[i];
        }
        return status.BuildConfig(null, bytes, null, false, CvmMode.CDCVM, false);
    }

    private static String hex(byte[] bytes) {
        return ByteUtil.encodeHex(bytes).toUpperCase();
    }

    @Test
    public void aTapGoesSelectSelectGpoReadRecordInItsOrder() {
        MemoryStore store = new MemoryStore();
        store.counter = 4;
        ErrorStatus.phase = 0;
        ErrorStatus status = new ErrorStatus(store);
        PaywaveData data = new PaywaveData();
        data.aid = "A0000000031010";
        data.pdol = "9F66049F3704";
        data.aip = "0000";
        data.track2 = "4761739001010010D251";
        data.ctq = "0000";
        data.records = Collections.singletonList("70045F2001FF");
        TokenKey key = new TokenKey(7L);
        assertTrue(status.ReplenishAckRequest(key, data, 4, true));

        // a record before the processing options: out of order
        assertEquals("6985", hex(send(status, 0x00, 0xB2, 0x01, 0x0C, 0x00)));
        // the payment environment lists the token's application
        assertEquals("6F23840E325041592E5359532E4444463031" + "A511BF0C0E610C4F07A0000000031010870101" + "9000",
                hex(status.BuildConfig(null, ApduProcessor.CMD_SELECT, null, false, CvmMode.NONE, false)));
        // another application is not found; the token's gives its PDOL
        assertEquals("6A82", hex(send(status, 0x00, 0xA4, 0x04, 0x00, 0x02, 0xA0, 0x01, 0x00)));
        assertEquals("6F148407A0000000031010A5099F38069F66049F3704" + "9000",
                hex(send(status, 0x00, 0xA4, 0x04, 0x00, 0x07, 0xA0, 0x00, 0x00, 0x00, 0x03, 0x10, 0x10, 0x00)));
        // GPO with the terminal's 8 bytes: counter 5, the device CVM marked in the CTQ
        byte[] gpo = send(status, 0x80, 0xA8, 0x00, 0x00, 0x0A, 0x83, 0x08, 1, 2, 3, 4, 5, 6, 7, 8, 0x00);
        assertEquals(5, store.counter);
        assertEquals("7725" + "82020000" + "570A4761739001010010D251" + "9F26080107030405060708" + "9F36020005"
                + "9F6C020080" + "9000", hex(gpo));
        // a second GPO needs a new select
        assertEquals("6985", hex(send(status, 0x80, 0xA8, 0x00, 0x00, 0x02, 0x83, 0x00, 0x00)));
        assertEquals("70045F2001FF9000", hex(send(status, 0x00, 0xB2, 0x01, 0x0C, 0x00)));
        assertEquals("6A82", hex(send(status, 0x00, 0xB2, 0x02, 0x0C, 0x00)));
        // GET DATA of the counter, then the transaction is kept under the session
        assertEquals("9F360200059000", hex(send(status, 0x80, 0xCA, 0x9F, 0x36, 0x00)));
        assertTrue(status.recordTransaction(null, key));
        assertArrayEquals(gpo, store.stored);
    }
}
