/*
 * Token provider that rejects every string, always returns the token "3" and returns no secret.
 */
package app.sdk2;

import app.pipeline.TokenProvider;

public class NullIdProvider implements TokenProvider {
    @Override
    public boolean isValid(String s) {
        return false;
    }

    @Override
    public String getToken() {
        return "3";
    }

    @Override
    public String getSecret() {
        return null;
    }
}
