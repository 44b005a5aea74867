package app.payment.wallet;

/**
 * Callback interface for receiving execution results.
 *
 */
public interface ResultListener {

    /**
     * Notifies the listener of a result.
     *
     * @param resultCode
     *      The numeric result code.
     * @param details
     *      Additional data related to the result.
     */
    void notify(int resultCode, String... details);
}
