package app.payment.error;

import app.bridge.reperso.RepersoHandler;
import app.bridge3.Session;

/**
 * Command that answers the re-personalisation status of the token params[0].
 */
public class PaymentErrorHandler extends Session {

    @Override
    public void execute(String... params) {
        RepersoHandler.getRepersoStatus(this, params[0]);
    }
}
