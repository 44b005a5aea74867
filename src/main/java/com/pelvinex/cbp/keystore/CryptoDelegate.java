package com.pelvinex.cbp.keystore;

import android.content.Context;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * The crypto library that CryptoProxy hands its work to, on the stored keys that it names by alias. CryptoProxy
 * loads the library's class by its place in the integrity runtime's hidden class table (ClassResolver); that name
 * is hidden text, empty here, so no library is loaded. Only the members that CryptoProxy calls.
 */
public interface CryptoDelegate {

    byte[] unwrapData(Context context, String alias, byte[] data) throws Exception;

    byte[] encryptWithAlias(Context context, String alias, byte[] plainText) throws Exception;

    byte[] signData(Context context, byte[] challenge, byte[] timestamp, String alias, byte[] salt, byte[] tag)
            throws IOException, CertificateException, NoSuchAlgorithmException, InvalidKeyException,
            UnrecoverableEntryException, InvalidAlgorithmParameterException, NoSuchPaddingException,
            BadPaddingException, KeyStoreException, IllegalBlockSizeException;

    byte[] processExtendedEnvelope(Context context, String alias, byte[] encryptedKey, byte[] sharedKey, byte[] iv,
            byte[] tag, byte[] salt, byte[] info, String kid, byte[] ephemeralPublicKeyW,
            byte[] ephemeralPublicKeyWx)
            throws IOException, CertificateException, NoSuchAlgorithmException, InvalidKeyException,
            UnrecoverableEntryException, InvalidAlgorithmParameterException, NoSuchPaddingException,
            BadPaddingException, KeyStoreException, IllegalBlockSizeException;

    byte[] encryptSecure(Context context, byte[] plainText, byte[] salt, byte[] iv, String alias, byte[] nonce,
            byte[] aad)
            throws IOException, CertificateException, NoSuchAlgorithmException, InvalidKeyException,
            UnrecoverableEntryException, InvalidAlgorithmParameterException, NoSuchPaddingException,
            BadPaddingException, KeyStoreException, IllegalBlockSizeException;

    byte[] loadData(Context context, byte[] identifier)
            throws IOException, CertificateException, NoSuchAlgorithmException, InvalidKeyException,
            UnrecoverableEntryException, InvalidAlgorithmParameterException, NoSuchPaddingException,
            BadPaddingException, KeyStoreException, IllegalBlockSizeException;

    byte[] processWithIv(Context context, byte[] clientIdHash, byte[] tokenResponse, byte[] iv)
            throws IOException, CertificateException, NoSuchAlgorithmException, InvalidKeyException,
            UnrecoverableEntryException, InvalidAlgorithmParameterException, NoSuchPaddingException,
            BadPaddingException, KeyStoreException, IllegalBlockSizeException, NoSuchProviderException;

    byte[] processData(Context context, byte[] data, byte[] additionalData)
            throws IOException, CertificateException, NoSuchAlgorithmException, InvalidKeyException,
            UnrecoverableEntryException, InvalidAlgorithmParameterException, NoSuchPaddingException,
            BadPaddingException, KeyStoreException, IllegalBlockSizeException, NoSuchProviderException;

    byte[] processEnvelope(Context context, String alias, byte[] clientIdHash, byte[] sharedKey, byte[] salt,
            byte[] iv, byte[] tag, byte[] applicationData, String kid, byte[] ephemeralPublicKeyW)
            throws IOException, CertificateException, NoSuchAlgorithmException, InvalidKeyException,
            UnrecoverableEntryException, InvalidAlgorithmParameterException, NoSuchPaddingException,
            BadPaddingException, KeyStoreException, IllegalBlockSizeException, NoSuchProviderException;

    List<String[]> listStoredCards(Context context) throws Exception;

    List<byte[]> deriveKeys(Context context, byte[] keyData, String secondAlias, String firstAlias,
            String keyPairAlias, byte[] iv, byte[] tag) throws Exception;

    List<byte[]> deriveKeysWithPublicKey(Context context, byte[] keyData, byte[] peerKey, String alias, byte[] iv,
            byte[] tag, PublicKey publicKey) throws Exception;
}
