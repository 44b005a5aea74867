/*
 * Command that ignores its arguments and passes itself to BridgeBase.executeVerify. A result
 * arrives either as a bare MethodRef code through reportResult or as a verification outcome
 * through reportVerification, which turns the flag, entity and type into strings. Both forward to
 * the listener set through setResultListener and do nothing while none is set.
 */
package app.bridge3;

import app.payment.wallet.Command;
import app.payment.wallet.MethodRef;
import app.payment.wallet.ResultListener;
import com.pelvinex.cbp.sdk.facade.data.VerifyingEntity;
import com.pelvinex.cbp.sdk.facade.data.VerifyingType;

public class VerifyHandler implements Command {

    public ResultListener callback;

    @Override // app.payment.wallet.Command
    public void setResultListener(ResultListener resultListener) {
        try {
            this.callback = resultListener;
        } catch (VerifyException unused) {
        }
    }

    @Override // app.payment.wallet.Command
    public void execute(String... strArr) {
        BridgeBase.executeVerify(this);
    }

    public void reportResult(MethodRef methodRef) {
        try {
            if (this.callback != null) {
                this.callback.notify(methodRef.code());
            }
        } catch (VerifyException unused) {
        }
    }

    /**
     * Sends the OK code followed by three strings: the flag as "1" or "0", then entity and type
     * via toString, with "" for null; e.g. (true, null, t) sends OK, "1", "", t.toString().
     */
    public void reportVerification(boolean z, VerifyingEntity verifyingEntity, VerifyingType verifyingType) {
        try {
            if (this.callback != null) {
                this.callback.notify(MethodRef.OK.code(), z ? "1" : "0", verifyingEntity == null ? "" : verifyingEntity.toString(), verifyingType != null ? verifyingType.toString() : "");
            }
        } catch (VerifyException unused) {
        }
    }
}
