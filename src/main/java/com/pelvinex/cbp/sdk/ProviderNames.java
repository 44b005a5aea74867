package com.pelvinex.cbp.sdk;

/**
 * The security providers that the SDK asks for by name.
 */
public enum ProviderNames {
    ANDROID_KEY_STORE("AndroidKeyStore");

    private final String name;

    ProviderNames(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
