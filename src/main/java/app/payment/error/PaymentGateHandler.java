package app.payment.error;

import app.bridge.reperso.RepersoHandler;
import app.bridge3.Session;

/**
 * Command that builds the token re-personalisation request from its five parameters (the last one is
 * the flag, "true" in any letter case).
 */
public class PaymentGateHandler extends Session {

    @Override
    public void execute(String... params) {
        RepersoHandler.requestRepersoToken(this, params[0], params[1], params[2], params[3], params[4]);
    }
}
