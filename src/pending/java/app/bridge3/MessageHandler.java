/*
 * Command that ignores its arguments and passes itself to BridgeBase.executeMessage. reportResult
 * delivers a bare MethodRef code and reportMessage delivers the OK code with a message string;
 * both go to the listener set through setResultListener and are skipped while it is null.
 */
package app.bridge3;

import app.payment.wallet.Command;
import app.payment.wallet.MethodRef;
import app.payment.wallet.ResultListener;

public class MessageHandler implements Command {
    public ResultListener callback;

    @Override // app.payment.wallet.Command
    public void setResultListener(ResultListener resultListener) {
        try {
            this.callback = resultListener;
        } catch (ChannelException unused) {
        }
    }

    @Override // app.payment.wallet.Command
    public void execute(String... strArr) {
        BridgeBase.executeMessage(this);
    }

    /**
     * Sends only the code of the given MethodRef, with no message.
     */
    public void reportResult(MethodRef methodRef) {
        try {
            if (this.callback != null) {
                this.callback.notify(methodRef.code());
            }
        } catch (ChannelException unused) {
        }
    }

    public void reportMessage(String str) {
        try {
            if (this.callback != null) {
                // A null message is sent as an empty string, unlike TextHandler.reportText, which
                // forwards null.
                this.callback.notify(MethodRef.OK.code(), str == null ? "" : str);
            }
        } catch (ChannelException unused) {
        }
    }
}
