package com.pelvinex.cbp.sdk.reader;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.nfc.NfcAdapter;
import android.os.Handler;

import com.pelvinex.cbp.sdk.ErrorCodes;
import com.pelvinex.cbp.sdk.facade.RetrievePanCallback;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;

import java.security.PublicKey;

/**
 * The one contactless read session: the reader (TapToEnroll) that NfcReaderManager hands each tag to, and the
 * encrypted PAN that the read gave.
 */
public final class ReaderSessionHolder {
    private static final ReaderSessionHolder INSTANCE = new ReaderSessionHolder();
    private TapToEnroll reader;
    private String readResult;

    private ReaderSessionHolder() {
    }

    public static ReaderSessionHolder getInstance() {
        return INSTANCE;
    }

    public static TapToEnroll getReader() {
        return INSTANCE.reader;
    }

    /** Starts a read: NFC reader mode on, tags going to a new TapToEnroll. */
    public static synchronized TapToEnroll openReaderSession(Context context, Activity activity, SQLiteDatabase database,
            PublicKey publicKey, RetrievePanCallback callback, Handler handler) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        if (adapter == null || publicKey == null) {
            throw new VisaPaymentSDKException(ErrorCodes.NFC_NOT_SUPPORTED);
        }
        INSTANCE.readResult = null;
        INSTANCE.reader = new TapToEnroll(context, activity, publicKey);
        NfcReaderManager.getInstance().setReaderMode(true, adapter, activity);
        return INSTANCE.reader;
    }

    public String getReadResult() {
        return readResult;
    }

    void setReadResult(String result) {
        readResult = result;
    }

    /** The session ends (the read timed out). */
    public void close() {
        reader = null;
    }
}
