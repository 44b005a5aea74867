package app.payment.wallet;

import android.os.Bundle;

/**
 * A channel that processes byte data and reports results
 * to a listener.
 *
 */
public interface SecureChannel {

    /**
     * Sets the operating mode.
     *
     * @param mode
     *      The mode constant to set.
     */
    void setMode(int mode);

    /**
     * Processes data using the specified parameters.
     *
     * @param data
     *      The data to process.
     * @param params
     *      The extra parameters.
     * @return
     *      The resulting data.
     */
    byte[] encrypt(byte[] data, Bundle params);

    /**
     * Registers a listener to receive results.
     *
     * @param listener
     *      The listener to register.
     */
    void setResultListener(ResultListener listener);
}
