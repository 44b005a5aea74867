/*
 * Declares the crypto operations that callers reach through one interface. These cover key-pair
 * creation and export, wrapping and unwrapping, encryption, signing, loading data by alias,
 * listing stored cards, and processing data with a constants object. Every method except
 * getVersion takes an Android Context as its first argument.
 */
package com.pelvinex.cbp.sdk.crypto;

import android.content.Context;

import com.pelvinex.core.io.block.buffer.ObfuscatedConstants;

import java.security.KeyPair;
import java.util.List;

public interface CryptoService {

    byte[] ConfirmReplenishRequest(Context context, byte[] bytes, byte[] salt, byte[] info, byte[] nonce, byte[] associatedData, byte[] initializationVector, String key, byte[] keyMaterial);

    /**
     * Overloaded with a two-key form below that returns a single array instead of a list.
     */
    List<byte[]> ReplenishAckRequest(Context context, byte[] bytes, byte[] privKey, byte[] salt);

    byte[] ReplenishAckRequest(Context context, byte[] bytes, byte[] privKey);

    /**
     * The five-argument form returns a list of arrays, while the three-argument overload returns
     * one array.
     */
    List<byte[]> valueOf(Context context, byte[] bytes, byte[] first, byte[] second, byte[] third);

    byte[] valueOf(Context context, byte[] bytes, byte[] key);

    KeyPair createKeyPair(Context context, KeyParams kp);

    byte[] wrapData(Context context, byte[] bytes);

    byte[] encryptSecure(Context context, byte[] bytes, byte[] publicKeyX, byte[] publicKeyY, byte[] privateKey);

    /**
     * Takes the same arguments as ConfirmReplenishRequest plus one more array, extraData.
     */
    byte[] encryptPayload(Context context, byte[] bytes, byte[] salt, byte[] info, byte[] nonce, byte[] associatedData, byte[] initializationVector, String key, byte[] keyMaterial, byte[] extraData);

    byte[] processData(Context context, byte[] bytes, ObfuscatedConstants constants);

    byte[] exportKey(Context context, KeyParams kp);

    String getVersion();

    List<String[]> listStoredCards(Context context);

    byte[] loadData(Context context, String alias);

    byte[] encryptWithAlias(Context context, byte[] bytes, String tag);

    byte[] signData(Context context, byte[] bytes, byte[] privKeyDecrypt, byte[] privKeySign, byte[] prime);

    /** Opens data that was wrapped with the stored key that the parameters name. */
    byte[] unwrapData(Context context, byte[] data, CryptoParams cryptoParams);

}
