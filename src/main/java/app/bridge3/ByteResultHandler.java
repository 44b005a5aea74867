/*
 * Adapts BridgeBase encryption to the SecureChannel interface and sends failure codes to a single
 * ResultListener. encrypt checks the bridge mode, calls BridgeBase.encryptData, then reads
 * BridgeBase.currentCode to choose between passing that code on, reporting a data error, or
 * staying silent. setMode maps any integer to an error through BridgeBase.errorFor, logs it and
 * notifies. All three share the callback field; while it is null no notification is sent, and the
 * null-data case is not logged either.
 */
package app.bridge3;

import android.os.Bundle;
import app.payment.wallet.MethodRef;
import app.payment.wallet.ResultListener;
import app.payment.wallet.SecureChannel;
import app.report.EventReporter;

public class ByteResultHandler implements SecureChannel {
    /**
     * Shared zero-length result for the not-ready case, so that path returns a non-null array.
     */
    public static final byte[] EMPTY = new byte[0];

    public ResultListener callback;

    @Override // app.payment.wallet.SecureChannel
    public void setResultListener(ResultListener resultListener) {
        try {
            this.callback = resultListener;
        } catch (ByteException unused) {
        }
    }

    @Override // app.payment.wallet.SecureChannel
    public byte[] encrypt(byte[] bArr, Bundle bundle) {
        try {
            // Not-ready is only logged as ERROR_SESSION: the listener hears nothing and
            // encryptData is never called.
            if (BridgeBase.currentMode() != BridgeBase.Mode.READY) {
                EventReporter.INSTANCE.reportMethodCall(ByteResultHandler.class, MethodRef.ERROR_SESSION);
                return EMPTY;
            }
            byte[] encryptData = BridgeBase.encryptData(bArr, bundle);
            // Read after encryptData so it reflects that call; a non-OK code is forwarded
            // unchanged, and whatever encryptData returned, possibly null, is still returned.
            if (BridgeBase.currentCode() != MethodRef.OK.code()) {
                if (this.callback != null) {
                    this.callback.notify(BridgeBase.currentCode());
                }
            } else if (encryptData == null && this.callback != null) {
                EventReporter.INSTANCE.reportMethodCall(ByteResultHandler.class, MethodRef.ERROR_DATA);
                this.callback.notify(MethodRef.ERROR_DATA.code());
            }
            return encryptData;
        } catch (ByteException unused) {
            return null;
        }
    }

    @Override // app.payment.wallet.SecureChannel
    public void setMode(int i) {
        try {
            // No value of i is treated as success: whatever errorFor maps it to is logged and, if
            // a listener exists, sent as its code.
            MethodRef errorFor = BridgeBase.errorFor(i);
            EventReporter.INSTANCE.reportMethodCall(ByteResultHandler.class, errorFor);
            if (this.callback != null) {
                this.callback.notify(errorFor.code());
            }
        } catch (ByteException unused) {
        }
    }
}
