/*
 * Command that ignores its arguments and passes itself to BridgeBase.executeText. reportResult
 * delivers a bare MethodRef code, while reportText delivers the OK code together with a string;
 * both go to the listener set through setResultListener and are skipped while it is null.
 */
package app.bridge3;

import app.payment.wallet.Command;
import app.payment.wallet.MethodRef;
import app.payment.wallet.ResultListener;

public class TextHandler implements Command {

    public ResultListener callback;

    @Override // app.payment.wallet.Command
    public void setResultListener(ResultListener resultListener) {
        try {
            this.callback = resultListener;
        } catch (ContextException unused) {
        }
    }

    @Override // app.payment.wallet.Command
    public void execute(String... strArr) {
        BridgeBase.executeText(this);
    }

    public void reportResult(MethodRef methodRef) {
        try {
            if (this.callback != null) {
                this.callback.notify(methodRef.code());
            }
        } catch (ContextException unused) {
        }
    }

    /**
     * Passes the text unchanged as the second notify argument, including null, unlike
     * MessageHandler.reportMessage.
     */
    public void reportText(String str) {
        try {
            if (this.callback != null) {
                this.callback.notify(MethodRef.OK.code(), str);
            }
        } catch (ContextException unused) {
        }
    }
}
