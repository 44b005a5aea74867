package com.pelvinex.cbp.sdk.reader;

import android.app.Activity;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.pelvinex.cbp.sdk.ErrorCodes;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;
import com.pelvinex.cbp.sdk.facade.util.MiscUtils;

import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * One contactless card read (retrievePanFromContactlessCard): the card's applications come from CardRecordReader;
 * each is selected (ISO 7816 SELECT) and its records read (READ RECORD) until one carries the PAN (EMV tag 5A), which
 * becomes the session's result encrypted with the given public key, as hex.
 */
public class TapToEnroll {
    private final Context context;
    private final Activity activity;
    private final PublicKey publicKey;

    public TapToEnroll(Context context, Activity activity, PublicKey publicKey) {
        this.context = context;
        this.activity = activity;
        this.publicKey = publicKey;
    }

    public void handleTag(Tag tag) {
        NfcTagReader reader = NfcTagReader.getInstance(context);
        reader.setTag(tag);
        CardRecordReader records = new CardRecordReader();
        for (byte[] aid = records.loadRecords(reader); aid != null; aid = records.nextRecord()) {
            byte[] select = new byte[aid.length + 6];
            select[1] = (byte) 0xA4;
            select[2] = 0x04;
            select[4] = (byte) aid.length;
            System.arraycopy(aid, 0, select, 5, aid.length);
            reader.transceive(select);
            for (int sfi = 1; sfi <= 4; sfi++) {
                for (int record = 1; record <= 4; record++) {
                    byte[] reply = reader.transceive(new byte[] {0x00, (byte) 0xB2, (byte) record, (byte) (sfi << 3 | 4), 0x00});
                    TlvNode pan = reply == null || reply.length <= 2 ? null
                            : new TlvNode(reply, (short) 0, (short) (reply.length - 2)).findTag(EmvTagCodes.APPLICATION_PAN);
                    if (pan != null) {
                        ReaderSessionHolder.getInstance().setReadResult(encrypt(pan.getValue()));
                        stopReader();
                        return;
                    }
                }
            }
        }
    }

    private String encrypt(byte[] pan) {
        try {
            Cipher cipher = Cipher.getInstance(publicKey.getAlgorithm());
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return MiscUtils.byteArrayToHex(cipher.doFinal(pan));
        } catch (Exception e) {
            throw new VisaPaymentSDKException(ErrorCodes.CRYPTO_ERROR, e.getMessage());
        }
    }

    /** Ends the read: the tag is let go and the reader mode switched off. */
    public void stopReader() {
        NfcTagReader.getInstance(context).disconnect();
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        if (adapter != null) {
            NfcReaderManager.getInstance().setReaderMode(false, adapter, activity);
        }
    }
}
