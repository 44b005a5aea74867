package app.bridge.enroll.error;

import app.bridge.enroll.EnrollDeviceHandler;
import app.bridge3.Session;

/**
 * Command that builds and sends the device enrolment request: params[0] is the application cryptogram.
 */
public class EnrollErrorHandler extends Session {

    @Override
    public void execute(String... params) {
        EnrollDeviceHandler.enrollDevice(this, params[0]);
    }
}
