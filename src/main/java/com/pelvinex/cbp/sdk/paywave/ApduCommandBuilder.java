package com.pelvinex.cbp.sdk.paywave;

import android.content.Context;

import com.pelvinex.cbp.external.common.PaywaveData;
import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.facade.data.CvmMode;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * The payWave (qVSDC) kernel behind ErrorStatus: writes the reply data of each command into the
 * caller's buffer and gives its length, or a negative code that ErrorStatus turns into a status
 * word (-3 wrong state, -4 and -17 retry, -16 not found, -7 and others errors).
 */
public class ApduCommandBuilder {

    public static ApduCommandBuilder instance;

    public TokenStore dataSource;
    public TokenKey tokenKey;
    public PaywaveData data;
    public CVMPriority cvmPriority;
    /** The last GPO reply, kept until the transaction is recorded. */
    public byte[] lastReply;
    /** The counter last read or moved (the given old count until the first tap). */
    public int atc;

    public ApduCommandBuilder(TokenStore dataSource) {
        this.dataSource = dataSource;
    }

    public static ApduCommandBuilder getInstance(TokenStore dataSource) {
        if (instance == null || instance.dataSource != dataSource) {
            instance = new ApduCommandBuilder(dataSource);
        }
        return instance;
    }

    /** Takes the token and its payWave data for the next tap; the counter moves from oldCount on. */
    public boolean ConfirmReplenishRequest(TokenKey key, PaywaveData statusData, int oldCount, boolean appActivity) {
        if (key == null || statusData == null || statusData.getAid() == null) {
            return false;
        }
        tokenKey = key;
        data = statusData;
        atc = oldCount;
        lastReply = null;
        return true;
    }

    /** SELECT of the payment environment: its FCI with the token's application (priority 1). */
    public int processSelect(byte[] apdu, byte[] out) {
        if (data == null) {
            return -3;
        }
        byte[] name = Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xFF));
        byte[] entry = concat(tlv(0x4F, ByteUtil.hexToBytes(data.getAid())), tlv(0x87, new byte[]{1}));
        byte[] fci = tlv(0x6F, concat(tlv(0x84, name), tlv(0xA5, tlv(0xBF0C, tlv(0x61, entry)))));
        return reply(fci, out);
    }

    /** SELECT of an application: the FCI with its PDOL when it is the token's, else not found. */
    public int processCommandData(byte[] apdu, byte[] out) {
        if (data == null) {
            return -3;
        }
        if (apdu.length < 5 || apdu.length < 5 + (apdu[4] & 0xFF)) {
            return -7;
        }
        byte[] aid = Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xFF));
        if (!Arrays.equals(aid, ByteUtil.hexToBytes(data.getAid()))) {
            return -16;
        }
        byte[] prop = data.getPdol() == null ? new byte[0] : tlv(0x9F38, ByteUtil.hexToBytes(data.getPdol()));
        return reply(tlv(0x6F, concat(tlv(0x84, aid), tlv(0xA5, prop))), out);
    }

    /**
     * GET PROCESSING OPTIONS: moves the counter (not when simulated), MACs the terminal's PDOL data
     * and the counter into the cryptogram and answers the qVSDC template 77.
     */
    public int values(Context context, byte[] apdu, byte[] out, boolean simulate, CvmMode cvmMode, boolean failure) {
        if (data == null || tokenKey == null) {
            return -3;
        }
        if (failure) {
            return -4;
        }
        // Command data: 83 L <PDOL values>.
        int dataLen = apdu.length > 6 ? apdu[6] & 0xFF : 0;
        byte[] pdolData = apdu.length >= 7 + dataLen ? Arrays.copyOfRange(apdu, 7, 7 + dataLen) : new byte[0];
        atc = simulate ? getAtc(context) : dataSource.updateState(context, tokenKey, 1);
        byte[] atcBytes = {(byte) (atc >> 8), (byte) atc};
        byte[] mac = dataSource.signPayload(context, tokenKey, concat(pdolData, atcBytes));
        if (mac == null || mac.length < 8) {
            return -17;
        }
        byte[] ctq = data.getCtq() == null ? new byte[2] : ByteUtil.hexToBytes(data.getCtq());
        if (cvmMode == CvmMode.CDCVM && ctq.length > 1) {
            ctq[1] |= (byte) 0x80; // consumer device CVM performed
        }
        byte[] body = concat(tlv(0x82, ByteUtil.hexToBytes(data.getAip())), tlv(0x57, ByteUtil.hexToBytes(data.getTrack2())));
        if (data.getIad() != null) {
            body = concat(body, tlv(0x9F10, ByteUtil.hexToBytes(data.getIad())));
        }
        body = concat(body, tlv(0x9F26, Arrays.copyOf(mac, 8)), tlv(0x9F36, atcBytes), tlv(0x9F6C, ctq));
        if (data.getFfi() != null) {
            body = concat(body, tlv(0x9F6E, ByteUtil.hexToBytes(data.getFfi())));
        }
        int len = reply(tlv(0x77, body), out);
        if (len > 0) {
            lastReply = Arrays.copyOf(out, len);
        }
        return len;
    }

    /** The terminal turns the transaction down: the prepared reply is dropped. */
    public int rejectCommand(byte[] apdu, short offset, short length) {
        if (lastReply == null || length < 4) {
            return -1;
        }
        lastReply = null;
        return 0;
    }

    /** GET DATA: the counter (9F36) only. */
    public int getDataObject(short tag, byte[] out) {
        if (tag != (short) 0x9F36 || data == null) {
            return -1;
        }
        byte[] obj = tlv(0x9F36, new byte[]{(byte) (atc >> 8), (byte) atc});
        System.arraycopy(obj, 0, out, 0, obj.length);
        return obj.length;
    }

    /** READ RECORD: record P1 of the profile's records. */
    public int readRecord(Context context, byte[] apdu, byte[] out) {
        if (data == null || apdu.length < 4) {
            return -7;
        }
        List<String> records = data.getRecords();
        int number = apdu[2] & 0xFF;
        if (records == null || number < 1 || number > records.size()) {
            return -16;
        }
        return reply(ByteUtil.hexToBytes(records.get(number - 1)), out);
    }

    public void setCvmPriority(CVMPriority priority) {
        cvmPriority = priority;
    }

    /** Keeps the last reply as the token's payload under its session; false when there was none. */
    public boolean recordTransaction(Context context, TokenKey key) {
        if (lastReply == null || key == null) {
            return false;
        }
        dataSource.storePayload(key, dataSource.getSessionId(context, key), lastReply);
        lastReply = null;
        return true;
    }

    /** After an online transaction the session it used is spent; an offline one keeps it. */
    public void updateTransactionState(Context context, TokenKey key, String tokenRef, boolean offline) {
        if (!offline && key != null) {
            dataSource.removeSession(context, key);
        }
    }

    public int getAtc(Context context) {
        return tokenKey == null ? atc : (atc = dataSource.updateState(context, tokenKey, 0));
    }

    public TokenKey getTokenKey() {
        return tokenKey;
    }

    public void setTokenKey(TokenKey key) {
        tokenKey = key;
    }

    /** Copies data and 9000 into out; -7 when it does not fit. */
    private static int reply(byte[] data, byte[] out) {
        if (data == null || data.length + 2 > out.length) {
            return -7;
        }
        System.arraycopy(data, 0, out, 0, data.length);
        System.arraycopy(ApduProcessor.RESP_STATUS_SUFFIX, 0, out, data.length, 2);
        return data.length + 2;
    }

    /** A BER-TLV with a one- or two-byte tag and a one- or two-byte length. */
    public static byte[] tlv(int tag, byte[] value) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if (tag > 0xFF) {
            b.write(tag >> 8);
        }
        b.write(tag);
        if (value.length > 0x7F) {
            b.write(0x81);
        }
        b.write(value.length);
        b.write(value, 0, value.length);
        return b.toByteArray();
    }

    public static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            b.write(p, 0, p.length);
        }
        return b.toByteArray();
    }
}
