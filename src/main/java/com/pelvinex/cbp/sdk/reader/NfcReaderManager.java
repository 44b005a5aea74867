/*
 * Keeps one lazily created instance that turns Android NFC reader mode on or off for an activity.
 * When enabled, each NFC-A or NFC-B tag is passed to the reader from ReaderSessionHolder. If
 * handling the tag throws the SDK exception or IllegalArgumentException, that same reader is
 * stopped. Disabling needs only the adapter and the activity.
 */
package com.pelvinex.cbp.sdk.reader;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;

public class NfcReaderManager {

    public static NfcReaderManager instance;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static NfcReaderManager getInstance() {
        try {
            if(instance == null) {
                instance = new NfcReaderManager();
            }

            return instance;
        } catch(NfcReaderManagerException suchThrow) {
            /* What a shame. */
            return null;
        }
    }

    public void setReaderMode(boolean enable, NfcAdapter nfcAdapter, Activity activity) {
        // One-element array so the anonymous callback can record the latest tag through a final
        // local.
        final Tag[] tags = new Tag[1];
        try {
            if (enable) {

                nfcAdapter.enableReaderMode(activity, new NfcAdapter.ReaderCallback() {
                    @Override
                    public void onTagDiscovered(Tag tag) {
                        try {
                            tags[0] = tag;
                            ReaderSessionHolder.getReader().handleTag(tag);
                        }
                        catch (VisaPaymentSDKException | IllegalArgumentException e) {

                            ReaderSessionHolder.getReader().stopReader();

                        }
                    }
                }, NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B, null);
            } else {
                nfcAdapter.disableReaderMode(activity);
            }
        }
        catch(VisaPaymentSDKException | IllegalArgumentException suchThrow) {
            throw suchThrow;
        }
    }
}
