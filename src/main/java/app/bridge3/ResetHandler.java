/*
 * Command that ignores its arguments and passes itself to BridgeBase.executeReset when executed.
 * Results come back through reportResult with any MethodRef code or reportDone with the OK code,
 * both sent to the listener from setResultListener and skipped while none is set.
 */
package app.bridge3;

import app.payment.wallet.Command;
import app.payment.wallet.MethodRef;
import app.payment.wallet.ResultListener;

public class ResetHandler implements Command {
    public ResultListener callback;

    @Override // app.payment.wallet.Command
    public void setResultListener(ResultListener resultListener) {
        try {
            this.callback = resultListener;
        } catch (ReaderException unused) {
        }
    }

    @Override // app.payment.wallet.Command
    public void execute(String... strArr) {
        BridgeBase.executeReset(this);
    }

    /**
     * Sends only the code of the given MethodRef, with no extra values.
     */
    public void reportResult(MethodRef methodRef) {
        try {
            if (this.callback != null) {
                this.callback.notify(methodRef.code());
            }
        } catch (ReaderException unused) {
        }
    }

    /**
     * Sends MethodRef.OK's code with no extra values, the same as reportResult(MethodRef.OK).
     */
    public void reportDone() {
        try {
            if (this.callback != null) {
                this.callback.notify(MethodRef.OK.code());
            }
        } catch (ReaderException unused) {
        }
    }
}
