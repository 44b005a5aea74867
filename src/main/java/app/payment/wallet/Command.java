package app.payment.wallet;

/**
 * A feature that can be executed on command.
 *
 */
public interface Command {

    /**
     * Executes a feature using the given parameters.
     *
     * @param params
     *      The parameters for execution.
     */
    void execute(String... params);

    /**
     * Registers a listener to receive result notifications.
     *
     * @param listener
     *      The listener to register.
     */
    void setResultListener(ResultListener listener);
}
