/*
 * Command that reads BridgeBase.currentStatus each time it is executed and notifies the listener
 * only when that status is not OK. Unlike the other handlers in this package it has no report
 * methods and does not pass itself to BridgeBase.
 */
package app.bridge3;

import app.payment.wallet.Command;
import app.payment.wallet.MethodRef;
import app.payment.wallet.ResultListener;

public class StatusHandler implements Command {

    public ResultListener callback;

    @Override // app.payment.wallet.Command
    public void setResultListener(ResultListener resultListener) {
        try {
            this.callback = resultListener;
        } catch (CardException unused) {
        }
    }

    @Override // app.payment.wallet.Command
    public void execute(String... strArr) {
        try {
            MethodRef currentStatus = BridgeBase.currentStatus();
            // An OK status produces no notification at all, and neither does a missing listener.
            if (currentStatus != MethodRef.OK && this.callback != null) {
                this.callback.notify(currentStatus.code());
            }
        } catch (CardException unused) {
        }
    }
}
