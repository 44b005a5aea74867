/*
 * Manages the key store behind fingerprint-protected encryption. ensureKeyStore calls createKey
 * when no key store is held; createKey obtains the key store and a key generator and sets up an
 * encrypt/decrypt key spec that requires user authentication. Unless a stored label matches an
 * expected value, it then generates the key and writes a storage entry. reset drops the held key
 * store, writes an empty string to a storage entry and resets page cache counters, so the next
 * ensureKeyStore runs createKey again. getKeyStore hands the held store to cipher setup.
 */
package app.auth;

import android.annotation.TargetApi;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;

import app.core3.ServiceContainer;
import app.cache.store.PageCache;
import codec.StringDecoder;
import decoding.StringDecoderB;

public class KeyStoreManager {

    public KeyStore keyStore;
    public KeyGenerator keyGenerator;

    public void reset() {
        try {
            // With the key store set to null, ensureKeyStore calls createKey again on the next
            // attempt.
            keyStore = null;
            ServiceContainer.getStorage().putString(StringDecoder.decode("", 85, 2), "");
            PageCache.getInstance().resetCounters();
        } catch (KeyStoreFailure i) { return; }
    }

    /**
     * KeyGenParameterSpec needs API 23; authenticate reaches this only after its SDK check.
     */
    @TargetApi(23)
    public void createKey() {
        try {
            keyStore = KeyStore.getInstance(StringDecoderB.decode("", 5, 123));
        } catch (KeyStoreException f) { }
        try {
            keyGenerator = KeyGenerator.getInstance(StringDecoderB.decode("", 3, 108), StringDecoderB.decode("", 4, 50));
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) { }

        try {
            // load(null) initialises the key store without an input stream.
            keyStore.load(null);
            keyGenerator.init(new KeyGenParameterSpec.Builder(
                    StringDecoderB.decode("", 1, 25),
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(StringDecoderB.decode("", 5, 51))
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            StringDecoderB.decode("", 4, 97))
                    .build());

            String s = ServiceContainer.getStorage().getLabel(StringDecoderB.decode("", 1, 52));
            // When the label matches, key generation and the write below are skipped, while
            // keyStore is still assigned.
            if (s != null && s.equals(StringDecoderB.decode("", 4, 111)))
                return;

            keyGenerator.generateKey();


            ServiceContainer.getStorage().putString(StringDecoderB.decode("", 3, 13), StringDecoderB.decode("", 4, 23));
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException i) {

        }
    }

    public void ensureKeyStore() {
        try {
            // Creates only when no key store is held, so one key store is reused across attempts
            // until reset.
            if (getKeyStore() == null) {
                createKey();
            }
        } catch (KeyStoreFailure f) { return; }
    }

    public KeyStore getKeyStore() {
        return keyStore;
    }
}
