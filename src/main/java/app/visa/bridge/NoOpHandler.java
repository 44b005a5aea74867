package app.visa.bridge;

import encoding.NumberDecoder;

import app.pipeline.TokenProvider;

import tables.StringTableGA;

public final class NoOpHandler implements TokenProvider {

    @Override
    public boolean isValid(String token) {
        return false;
    }

    @Override
    public String getToken() {
        int seed = NumberDecoder.seed();
        return NumberDecoder.decodeSelfDestructing(seed * 4 % seed == 0 ? "" : StringTableGA.decodeSelfDestructing(124, ""), 4);
    }

    @Override
    public String getSecret() {
        return null;
    }
}
