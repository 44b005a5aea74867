package com.b.d;

/** The shared working state of the SDK's character unmasking (CryptoHelper, EndpointConfig): the lock and the loop index. */
public final class ReplenishResponse {
    public static final Object BuildConfig = new Object();
    public static int ConfirmReplenishRequest;
}
