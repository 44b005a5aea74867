package app.payment.error;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pelvinex.cbp.external.enp.InitiateRepersoResponse;

import app.bridge.reperso.RepersoHandler;
import app.bridge3.Session;
import app.payment.wallet.MethodRef;

/**
 * Command that applies the initiate-reperso response: params[0] is the token's id, params[1] the
 * response as JSON; JSON it cannot read is answered with JSON_ERROR.
 */
public class PaymentFailureHandler extends Session {

    @Override
    public void execute(String... params) {
        InitiateRepersoResponse response;
        try {
            response = new Gson().fromJson(params[1], InitiateRepersoResponse.class);
        } catch (JsonParseException e) {
            sendCode(MethodRef.JSON_ERROR);
            return;
        }
        RepersoHandler.processInitiateReperso(this, params[0], response);
    }
}
