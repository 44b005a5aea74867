package app.payment.enroll;

import app.bridge3.Session;

/**
 * Triggers the SDK enrollment process.
 *
 */
public class EnrollTrigger extends Session {

    /**
     * Starts the enrollment process.
     *
     * @param params enrollment parameters
     */
    @Override
    public void execute(String... params) {
        CertEnroller.enroll(this);
    }
}
