/*
 * Receives the outcome of a fingerprint attempt: cancellation, an error code, or help text.
 */
package app.auth;

public interface FingerprintCallback {

    public void onCancel();

    public void onError(int i);

    public void onHelp(String s);
}
