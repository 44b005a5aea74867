/*
 * Checks a server URL and supplies a token string and a secret string.
 */
package app.pipeline;

public interface TokenProvider {
    boolean isValid(String serverUrl);
    String getToken();
    String getSecret();
}
