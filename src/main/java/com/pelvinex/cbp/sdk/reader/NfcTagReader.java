/*
 * Exchanges ISO-DEP command and response APDUs with a discovered NFC tag through the device
 * adapter. A single instance is created lazily; its constructor throws when the device has no
 * adapter and prepares a pending intent and a tech list. Callers pass a tag to setTag, send
 * commands with transceive, which opens the link on first use, and finish with disconnect. The
 * IsoDep link sits in a static field shared by all instances.
 */
package com.pelvinex.cbp.sdk.reader;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;

import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;
import com.pelvinex.cbp.sdk.ErrorCodes;

import decoding.NumberDecoder;
import decoding.StringDecoderE;

import java.io.IOException;

public class NfcTagReader {
    public static final String emptyString = "";
    /**
     * Applied to each IsoDep link right after it connects.
     */
    public static final int TIMEOUT_MS = 3000; //3 seconds
    public static NfcTagReader instance = null;
    public NfcAdapter adapter = null;
    /**
     * Stays bound to the tag it was fetched for until disconnect clears it; setTag alone does not
     * rebind it.
     */
    public static IsoDep isoDep = null;
    public static NfcA nfcA = null;
    public static NfcB nfcB = null;
    public Tag tag = null;
    public static int state = -1;
    public PendingIntent pendingIntent = null;
    public IntentFilter[] intentFilters = null;
    public String[][] techLists = null;

    public NfcTagReader(Context context) {
        adapter = NfcAdapter.getDefaultAdapter(context);

        if (adapter == null) {
            ErrorCodes.NFC_NOT_SUPPORTED.prepare();
            throw new VisaPaymentSDKException(ErrorCodes.NFC_NOT_SUPPORTED);
        }

        // SINGLE_TOP delivers repeat launches to an existing top instance of the target instead of
        // starting a new one.
        Intent intent = new Intent(context, NfcTagReader.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pendingIntent = PendingIntent
                .getActivity(context, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE);

        // The intent filters are built but not kept
        int firstKey;
        new IntentFilter(NumberDecoder.decode((firstKey = NumberDecoder.nextSeed()) * 5 % firstKey == 0
                ? "" : NumberDecoder.decode("", 104), 3));
        int secondKey;
        new IntentFilter(NumberDecoder.decode((secondKey = NumberDecoder.nextSeed()) * 2 % secondKey == 0
                ? "" : NumberDecoder.decode("", 68), 1));
        int thirdKey;
        new IntentFilter(NumberDecoder.decode((thirdKey = NumberDecoder.nextSeed()) * 4 % thirdKey != 0
                ? StringDecoderE.decode(23, "") : "", 5));

        // Each inner array is a separate alternative, so a tag offering any one of NfcA, NfcB or
        // IsoDep matches.
        techLists = new String[][]{new String[]{NfcA.class.getName()}, new String[]{NfcB.class.getName()}, new String[]{IsoDep.class.getName()}};
    }

    public static NfcTagReader getInstance(Context context) {

        try {
            // Not synchronized, and the context matters only on the first successful call; later
            // calls return the stored instance.
            if (instance == null) {
                instance = new NfcTagReader(context);
            }
            return instance;
        } catch (NfcTagReaderException e) {
            return null;
        }
    }


    public byte [] transceive(byte [] commandApdu){
        try {
            byte[] response = null;
            try {
                if ( isoDep == null) {
                    isoDep = IsoDep.get(tag); // use IsoDep Class
                }
                // Connects and sets the timeout only when no link is open; the response stays null
                // if the link is still not connected afterwards.
                if (!isoDep.isConnected()) {
                    isoDep.connect();
                    isoDep.setTimeout(TIMEOUT_MS);
                }
                if (isoDep.isConnected()) {
                    new ByteCodec().bytesToHex(commandApdu);
                    response = isoDep.transceive(commandApdu);
                    new ByteCodec().bytesToHex(response);
                }
            } catch (NfcTagReaderException e) {
            }
            return response;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException from connect or transceive reach the caller
            // unwrapped, though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    public void disconnect() {
        try{
            if (isoDep != null) {
                // If close throws, the error is swallowed and isoDep keeps the old object.
                isoDep.close();
                isoDep = null;
            }
        } catch (IOException e) {
        }
    }

    public void setTag(Tag tag) {
        try {
            this.tag = tag;
        } catch (NfcTagReaderException e) {
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable is thrown unchanged and the method
        // never returns; its return type only lets callers write throw.
        throw (T) thrown;
    }
}
