package app.bridge.enroll.error;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pelvinex.cbp.sdk.facade.EnrollDeviceDasResponse;

import app.bridge.enroll.EnrollDeviceHandler;
import app.bridge3.Session;
import app.payment.wallet.MethodRef;

/**
 * Command that completes the enrolment: params[0] is the DAS enrolment response as JSON; JSON it
 * cannot read is answered with JSON_ERROR.
 */
public class EnrollFailureHandler extends Session {

    @Override
    public void execute(String... params) {
        EnrollDeviceDasResponse response;
        try {
            response = new Gson().fromJson(params[0], EnrollDeviceDasResponse.class);
        } catch (JsonParseException e) {
            sendCode(MethodRef.JSON_ERROR);
            return;
        }
        EnrollDeviceHandler.completeEnrollment(this, response);
    }
}
