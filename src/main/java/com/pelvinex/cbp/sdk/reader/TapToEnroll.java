package com.pelvinex.cbp.sdk.reader;

import android.app.Activity;
import android.content.Context;
import android.nfc.Tag;
import android.util.Base64;

import com.pelvinex.cbp.sdk.ErrorCodes;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;
import com.pelvinex.cbp.sdk.paywave.ByteUtil;

import java.security.GeneralSecurityException;
import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * One tap-to-enrol reader session: reads the PAN of the contactless card on a tag (select of the
 * payment environment, of its first application, GET PROCESSING OPTIONS, then the records of its
 * AFL) and keeps it encrypted with the given public key as the read result.
 */
public class TapToEnroll {

    public Activity activity;
    public PublicKey publicKey;
    public NfcTagReader tagReader;
    public CardRecordReader cardReader = new CardRecordReader();
    public String readResult;

    public TapToEnroll(Context context, Activity activity, PublicKey publicKey) {
        this.activity = activity;
        this.publicKey = publicKey;
        this.tagReader = NfcTagReader.getInstance(context);
    }

    public void handleTag(Tag tag) {
        tagReader.setTag(tag);
        byte[] aid = cardReader.loadRecords(tagReader);
        if (aid == null) {
            throw new VisaPaymentSDKException(ErrorCodes.SDK_ERROR);
        }
        TlvNode pdol = find(command(0x00, 0xA4, 0x04, 0x00, aid), EmvTagCodes.PDOL);
        // The PDOL's values go as zeros: 83 L 00..00.
        int pdolLen = pdol == null ? 0 : ByteUtil.sumLengths(pdol.getValue(), (short) 0, (short) pdol.getValue().length);
        byte[] gpoData = new byte[pdolLen + 2];
        gpoData[0] = (byte) 0x83;
        gpoData[1] = (byte) pdolLen;
        byte[] reply = command(0x80, 0xA8, 0x00, 0x00, gpoData);
        String pan = panOf(reply);
        TlvNode afl = find(reply, EmvTagCodes.VALUES_TAG);
        byte[] entries = afl == null ? new byte[0] : afl.getValue();
        // Each AFL entry: SFI << 3, first record, last record, records for offline authentication.
        for (int i = 0; pan == null && i + 3 < entries.length; i += 4) {
            for (int record = entries[i + 1]; pan == null && record <= entries[i + 2]; record++) {
                pan = panOf(command(0x00, 0xB2, record, (entries[i] & 0xF8) | 0x04, null));
            }
        }
        if (pan == null) {
            throw new VisaPaymentSDKException(ErrorCodes.SDK_ERROR);
        }
        try {
            Cipher cipher = Cipher.getInstance(publicKey.getAlgorithm());
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            readResult = Base64.encodeToString(cipher.doFinal(pan.getBytes()), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new VisaPaymentSDKException(ErrorCodes.CRYPTO_ERROR);
        }
        stopReader();
    }

    public void stopReader() {
        tagReader.disconnect();
        NfcReaderManager.getInstance().setReaderMode(false, tagReader.adapter, activity);
    }

    /** Sends one APDU (with Le 00) and gives its reply, which must end in 9000. */
    public byte[] command(int cla, int ins, int p1, int p2, byte[] data) {
        int dataLen = data == null ? 0 : data.length;
        byte[] apdu = new byte[dataLen == 0 ? 5 : dataLen + 6];
        apdu[0] = (byte) cla;
        apdu[1] = (byte) ins;
        apdu[2] = (byte) p1;
        apdu[3] = (byte) p2;
        if (dataLen > 0) {
            apdu[4] = (byte) dataLen;
            System.arraycopy(data, 0, apdu, 5, dataLen);
        }
        byte[] reply = tagReader.transceive(apdu);
        if (reply == null || reply.length < 2 || reply[reply.length - 2] != (byte) 0x90 || reply[reply.length - 1] != 0) {
            throw new VisaPaymentSDKException(ErrorCodes.SDK_ERROR);
        }
        return reply;
    }

    /** The tag anywhere in the reply (its status word left out), or null. */
    public static TlvNode find(byte[] reply, short tag) {
        if (reply.length <= 2) {
            return null;
        }
        TlvNode node = new TlvNode(reply, (short) 0, (short) (reply.length - 2));
        // findTag gives the child that holds the tag: go down until the tag itself.
        while (node != null && node.tag != tag) {
            node = node.findTag(tag);
        }
        return node;
    }

    /** The PAN of a reply: tag 5A without its F padding, or track 2 (57) up to its separator. */
    public static String panOf(byte[] reply) {
        TlvNode node = find(reply, EmvTagCodes.APPLICATION_PAN);
        if (node == null) {
            node = find(reply, EmvTagCodes.TRACK2);
        }
        if (node == null) {
            return null;
        }
        String hex = ByteUtil.encodeHex(node.getValue()).toUpperCase();
        int end = hex.indexOf('D');
        hex = end < 0 ? hex : hex.substring(0, end);
        return hex.endsWith("F") ? hex.substring(0, hex.length() - 1) : hex;
    }
}
