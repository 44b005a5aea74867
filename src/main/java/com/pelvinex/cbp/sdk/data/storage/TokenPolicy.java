package com.pelvinex.cbp.sdk.data.storage;

/**
 * The SDK settings that the payWave data source reads (SettingsDao): whether the local fallback
 * keys may be used without network or attestation, and how many log entries a token keeps.
 */
public interface TokenPolicy {
    boolean values();

    int getMaxRecords();
}
