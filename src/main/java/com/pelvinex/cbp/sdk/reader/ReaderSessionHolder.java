package com.pelvinex.cbp.sdk.reader;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import java.security.PublicKey;

/**
 * Holds the one open tap-to-enrol reader session: NfcReaderManager hands it each discovered tag,
 * and the card SDK reads its result when the session's time is up.
 */
public class ReaderSessionHolder {

    public static ReaderSessionHolder instance;

    public TapToEnroll reader;

    /** The result of the last ended session, kept once its reader is gone. */
    public String lastResult;

    public static ReaderSessionHolder getInstance() {
        if (instance == null) {
            instance = new ReaderSessionHolder();
        }
        return instance;
    }

    public static TapToEnroll getReader() {
        return getInstance().reader;
    }

    /**
     * Opens a session and turns the activity's NFC reader mode on. The callback is answered by the
     * caller with getReadResult when the session ends; database and handler are the caller's.
     */
    public static TapToEnroll openReaderSession(Context context, Activity activity, SQLiteDatabase database,
                                                PublicKey publicKey, Object callback, Handler handler) {
        TapToEnroll session = new TapToEnroll(context, activity, publicKey);
        getInstance().reader = session;
        getInstance().lastResult = null;
        NfcReaderManager.getInstance().setReaderMode(true, session.tagReader.adapter, activity);
        return session;
    }

    /** The encrypted PAN of the open (else the last ended) session, or null while none was read. */
    public String getReadResult() {
        return reader == null ? lastResult : reader.readResult;
    }
}
