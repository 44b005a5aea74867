/*
 * Command that ignores its arguments and passes itself to BridgeBase.executeCallback. Outcomes
 * reach the listener set through setResultListener by way of reportResult or reportError, and both
 * do nothing while no listener is set.
 */
package app.bridge3;

import app.payment.wallet.Command;
import app.payment.wallet.MethodRef;
import app.payment.wallet.ResultListener;

public class CallbackHandler implements Command {

    public ResultListener callback;

    @Override // app.payment.wallet.Command
    public void setResultListener(ResultListener resultListener) {
        try {
            this.callback = resultListener;
        } catch (HandlerException unused) {
        }
    }

    @Override // app.payment.wallet.Command
    public void execute(String... strArr) {
        BridgeBase.executeCallback(this);
    }

    /**
     * Forwards only the numeric code of the given MethodRef; a null methodRef throws
     * NullPointerException, which the HandlerException catch does not cover.
     */
    public void reportResult(MethodRef methodRef) {
        try {
            if (this.callback != null) {
                this.callback.notify(methodRef.code());
            }
        } catch (HandlerException unused) {
        }
    }

    /**
     * Notifies with MethodRef.OK's code, the same value reportResult(MethodRef.OK) would send.
     */
    public void reportError() {
        try {
            if (this.callback != null) {
                this.callback.notify(MethodRef.OK.code());
            }
        } catch (HandlerException unused) {
        }
    }
}
