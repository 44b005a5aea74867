/*
 * Supplies a token decoded from a fixed string on each call. It returns false from isValid for
 * every authorization passed in, and null as its secret.
 */
package app.enrollment;

import app.pipeline.TokenProvider;

import textcodec.SeededDecoder;
import textcodec.SeededKeyDecoder;

public class EnrollmentStatusProvider implements TokenProvider {
    @Override
    public String getToken() {
        int seed = SeededDecoder.seed();
        return SeededDecoder.decode(seed * 5 % seed == 0 ? "#\"6" : SeededKeyDecoder.decode(10, 41, "<.sediq}o5?)18"), 4, 122);
    }

    @Override
    public boolean isValid(String authorization) {
        return false;
    }

    @Override
    public String getSecret() {
        return null;
    }
}
