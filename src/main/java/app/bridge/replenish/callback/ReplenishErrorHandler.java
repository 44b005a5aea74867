package app.bridge.replenish.callback;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pelvinex.cbp.external.common.ReplenishODAResponse;

import app.bridge.replenish.ReplenishHandler;
import app.bridge3.Session;
import app.payment.wallet.MethodRef;

/**
 * Command that applies an ODA replenishment: params[0] is the stored token's id, params[1] the
 * server's response as JSON; JSON it cannot read is answered with JSON_ERROR.
 */
public class ReplenishErrorHandler extends Session {

    @Override
    public void execute(String... params) {
        ReplenishODAResponse response;
        try {
            response = new Gson().fromJson(params[1], ReplenishODAResponse.class);
        } catch (JsonParseException e) {
            sendCode(MethodRef.JSON_ERROR);
            return;
        }
        ReplenishHandler.processOdaReplenish(this, params[0], response);
    }
}
