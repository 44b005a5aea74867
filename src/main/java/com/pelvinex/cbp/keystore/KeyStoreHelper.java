/*
 * Wraps the Android key store provider to create, look up and delete keys stored under string
 * aliases. The constructor and getSecretKey open and load a store through reflective calls whose
 * class and method names are decoded at run time, and keep it in the shared keyStore field.
 * getKeyPair, getCertificateBytes, containsAlias and deleteEntry then work on that field, while
 * getCertificateChain opens and loads a store of its own. generateKeyPair, which picks EC or RSA,
 * and generateSecretKey have the provider create keys inside the store, so the keys are read back
 * later by alias. Many checked failures turn into null or false, and the rest are rethrown
 * unchecked through sneakyThrow.
 */
package com.pelvinex.cbp.keystore;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.pelvinex.cbp.sdk.facade.error.ReasonCode;
import com.pelvinex.cbp.sdk.facade.exception.CryptoException;
import com.pelvinex.cbp.sdk.ErrorCodes;
import com.pelvinex.cbp.sdk.ProviderNames;
import com.pelvinex.crypto.util.io.pem.PemObject;
import com.pelvinex.crypto.util.io.pem.PemWriter;

import app.strings.StringHelper;

import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;

import tables.StringTableGA;

import decoding.StringDecoder;
import decoding.StringTableA;
import decoding.StringTableG;
import decoding.StringTableJ;
import decoding.StringTableM;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.util.Calendar;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class KeyStoreHelper {
    public static final String EMPTY = "";
    /**
     * Stays null when the constructor's open or load failed, and getSecretKey replaces it with a
     * new instance. Every alias lookup and deletion runs against whatever instance this holds at
     * the time of the call.
     */
    public KeyStore keyStore;

    /**
     * First calls a static method that takes one String, passing the provider name, and casts the
     * result to KeyStore. Then it calls a one-argument LoadStoreParameter method on that store
     * with null. Any Exception along the way leaves keyStore null, which isKeyStoreLoaded then
     * reports as false.
     */
    public KeyStoreHelper() {
        try {
            String providerName = ProviderNames.ANDROID_KEY_STORE.getName();
            int seed = StringTableGA.seed();
            String className = StringTableGA.decode(4, seed * 4 % seed == 0 ? "" : StringTableGA.decode(116, ""));
            seed = StringTableGA.seed();
            keyStore = (KeyStore) invokeByName(className,
                    StringTableGA.decode(4, seed * 3 % seed != 0 ? NumberDecoder.decode("", 12) : ""),
                    new Class<?>[]{String.class}, null, providerName);
            // The array is passed as the whole varargs array, so Method.invoke gets exactly one
            // null argument. Passing a bare null would instead give invoke a null argument array,
            // which does not match the one-parameter signature.
            Object[] objects = new Object[1];
            objects[0] = null;
            seed = StringTableGA.seed();
            className = StringTableGA.decode(4, seed * 4 % seed != 0 ? StringDecoderB.decode("", 109, 41) : "");
            seed = StringTableGA.seed();
            invokeByName(className,
                    StringTableGA.decode(3, seed * 5 % seed != 0 ? StringTableM.decode(110, 56, "") : ""),
                    new Class<?>[]{KeyStore.LoadStoreParameter.class}, keyStore, objects);
        } catch (Exception e) {
            e.getMessage();
            keyStore = null;
        } catch (Throwable e) {
            // sneakyThrow throws on its own and never returns; its RuntimeException return type
            // only lets this be written as a throw statement.
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds a 2048-bit spec for encrypt, decrypt and sign, using two digests, one encryption
     * padding and one signature padding whose names are decoded here. The provider creates the
     * pair and stores it under the alias, and getKeyPair reads it back later. Only
     * KeyStoreHelperException is caught, so other runtime failures reach the caller.
     */
    private void generateRsaKeyPair(Context context, String client_key, String alias)
            throws InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, NoSuchProviderException {

        try {
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // The certificate is valid for one calendar year from the moment of the call, for
            // example from a given day to the same day of the following year.
            end.add(Calendar.YEAR, 1);

            int seed = StringTableG.seed();
            String firstDigest = StringTableG.decode(58, 3, seed * 3 % seed != 0 ? StringTableJ.decode("", 19, 100) : "");
            seed = StringTableG.seed();
            String secondDigest = StringTableG.decode(63, 6, seed * 5 % seed != 0 ? StringDecoderB.decode("", 48, 106) : "");
            seed = StringTableG.seed();
            String encryptionPadding = StringTableG.decode(103, 5, seed * 3 % seed == 0 ? "" : StringTableA.decode(85, 65, ""));
            seed = StringTableG.seed();
            String signaturePadding = StringTableG.decode(50, 2, seed * 3 % seed != 0 ? StringHelper.transform("", 125) : "");

            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT |
                            KeyProperties.PURPOSE_SIGN)
                    .setDigests(firstDigest, secondDigest)
                    .setKeySize(2048)
                    .setEncryptionPaddings(encryptionPadding)
                    .setSignaturePaddings(signaturePadding)
                    .setCertificateNotBefore(start.getTime())
                    .setCertificateNotAfter(end.getTime());
            // The attestation challenge is only set from API 24 on. The bytes of client_key come
            // from the platform default charset, and a null client_key fails here only on those
            // builds.
            if (Build.VERSION.SDK_INT >= 24) {
                builder.setAttestationChallenge(client_key.getBytes());
            }
            KeyGenParameterSpec spec = builder.build();
            seed = StringTableG.seed();
            KeyPairGenerator gen = KeyPairGenerator.getInstance(
                    StringTableG.decode(48, 3, seed * 5 % seed != 0 ? StringDecoderE.decode(63, "") : ""),
                    ProviderNames.ANDROID_KEY_STORE.getName());
            seed = StringTableG.seed();
            // Pairs the provider's key pair generator with a SecureRandom of a decoded algorithm
            // name. A name the platform lacks raises NoSuchAlgorithmException, which this method
            // declares.
            gen.initialize(spec, SecureRandom.getInstance(StringTableG.decode(42, 3, seed * 4 % seed == 0 ? "" : StringTableJ.decode("", 122, 59))));
            // The returned pair is discarded, because the generated key already lives in the store
            // under the alias.
            gen.generateKeyPair();

        } catch (KeyStoreHelperException ignored) {
        }
    }

    /**
     * Creates a sign-only pair on a named curve with three digests. It uses the same one-year
     * certificate window and the same API 24 attestation rule as the RSA path, and it initializes
     * the generator without a caller-supplied SecureRandom.
     */
    private void generateEcKeyPair(Context context, String client_key, String alias)
            throws InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, NoSuchProviderException {

        try {
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 1);

            int seed = StringTableJ.seed();
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_SIGN)
                    .setAlgorithmParameterSpec(new ECGenParameterSpec(StringTableJ.decode(seed * 3 % seed != 0 ? StringTableGA.decode(23, "") : "", 3, 88)));
            seed = StringTableJ.seed();
            String firstDigest = StringTableJ.decode(seed * 3 % seed == 0 ? "" : StringHelper.transform("", 7), 6, 54);
            seed = StringTableJ.seed();
            String secondDigest = StringTableJ.decode(seed * 4 % seed != 0 ? StringDecoderB.decode("", 120, 50) : "", 4, 34);
            seed = StringTableJ.seed();
            String thirdDigest = StringTableJ.decode(seed * 5 % seed != 0 ? StringTableM.decode(97, 95, "") : "", 3, 75);
            builder.setDigests(firstDigest, secondDigest, thirdDigest)
                    .setCertificateNotBefore(start.getTime())
                    .setCertificateNotAfter(end.getTime());
            if (Build.VERSION.SDK_INT >= 24) {
                builder.setAttestationChallenge(client_key.getBytes());
            }
            KeyGenParameterSpec spec = builder.build();
            seed = StringTableJ.seed();
            KeyPairGenerator gen = KeyPairGenerator.getInstance(
                    StringTableJ.decode(seed * 2 % seed == 0 ? "" : StringTableJ.decode("", 53, 80), 2, 99),
                    ProviderNames.ANDROID_KEY_STORE.getName());
            gen.initialize(spec);
            gen.generateKeyPair();
        } catch (KeyStoreHelperException ignored) {
        }
    }

    /**
     * Wraps the data in one PEM block labelled with type and returns the text.
     */
    private String encodePem(byte[] data, String type) throws IOException {
        PemWriter pemWriter = null;
        StringWriter stringWriter = new StringWriter();
        try {
            PemObject pemObject = new PemObject(type, data);

            pemWriter = new PemWriter(stringWriter);
            pemWriter.writeObject(pemObject);
        } finally {
            // Closing flushes the writer into stringWriter before the text is read. If the
            // PemWriter constructor throws, there is nothing to close.
            if (pemWriter != null) {
                pemWriter.close();
            }
        }
        return stringWriter.toString();
    }

    /**
     * Opens a fresh store the same way the constructor does and loads it. It then fetches the
     * alias entry with a null protection parameter and casts it to a secret key entry.
     */
    public SecretKey getSecretKey(String alias) {
        try {
            String providerName = ProviderNames.ANDROID_KEY_STORE.getName();
            int seed = StringTableM.seed();
            String className = StringTableM.decode(87, 4, seed * 3 % seed != 0 ? StringDecoderB.decode("", 95, 2) : "");
            seed = StringTableM.seed();
            KeyStore store = (KeyStore) invokeByName(className,
                    StringTableM.decode(95, 2, seed * 5 % seed != 0 ? NumberDecoder.decode("", 26) : ""),
                    new Class<?>[]{String.class}, null, providerName);
            // The field is replaced before loading, so it already refers to the new instance even
            // if the load call that follows throws.
            keyStore = store;
            seed = StringTableM.seed();
            className = StringTableM.decode(102, 1, seed * 5 % seed == 0 ? "" : StringTableJ.decode("", 50, 58));
            seed = StringTableM.seed();
            invokeByName(className,
                    StringTableM.decode(104, 3, seed * 4 % seed == 0 ? "" : NumberDecoder.decode("", 90)),
                    new Class<?>[]{KeyStore.LoadStoreParameter.class}, store, new Object[]{null});
            seed = StringTableM.seed();
            className = StringTableM.decode(28, 1, seed * 3 % seed == 0 ? "" : StringHelper.transform("", 14));
            seed = StringTableM.seed();
            Object entry = invokeByName(className,
                    StringTableM.decode(75, 1, seed * 2 % seed != 0 ? StringDecoder.decode("", 118, 4) : ""),
                    new Class<?>[]{String.class, KeyStore.ProtectionParameter.class}, keyStore, alias, null);
            // If the alias is missing, the entry is null and getSecretKey raises a
            // NullPointerException. If the alias holds a key pair, the cast fails. Either way the
            // failure leaves through sneakyThrow.
            return ((KeyStore.SecretKeyEntry) entry).getSecretKey();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Creates a symmetric encrypt/decrypt key of keySize bits under keyAlias. The block mode,
     * padding and key algorithm are decoded names, and the provider stores the key so that
     * getSecretKey can return it later.
     */
    @TargetApi(23)
    public void generateSecretKey(String mAlias, String keyAlias, int keySize)
            throws InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, NoSuchProviderException {

        try {
            // Generate the key
            int seed = StringHelper.randomOneToSeventyFive();
            String blockMode = StringHelper.transform(seed * 2 % seed != 0 ? StringTableA.decode(105, 97, "") : "", 2);
            seed = StringHelper.randomOneToSeventyFive();
            String encryptionPadding = StringHelper.transform(seed * 4 % seed == 0 ? "" : StringTableGA.decode(53, ""), 2);
            KeyGenParameterSpec mAliasSpec = new KeyGenParameterSpec
                    .Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(blockMode)
                    .setEncryptionPaddings(encryptionPadding)
                    .setKeySize(keySize)
                    .build();
            seed = StringHelper.randomOneToSeventyFive();
            KeyGenerator gen = KeyGenerator.getInstance(StringHelper.transform(seed * 3 % seed != 0 ? StringDecoderB.decode("", 67, 14) : "", 5), ProviderNames.ANDROID_KEY_STORE
                    .getName());
            gen.init(mAliasSpec);
            gen.generateKey();
        } catch (KeyStoreHelperException ignored) {

        }
    }

    /**
     * Takes the private key from the alias entry, then takes the public key from the certificate
     * stored under the same alias. KeyStoreException, UnrecoverableEntryException and
     * NoSuchAlgorithmException give null. A missing alias or a null keyStore ends in a
     * NullPointerException that is rethrown.
     */
    public KeyPair getKeyPair(String alias) {
        KeyPair kp = null;
        try {
            int seed = StringTableJ.seed();
            String className = StringTableJ.decode(seed * 5 % seed == 0 ? "" : NumberDecoder.decode("", 8), 4, 69);
            seed = StringTableJ.seed();
            PrivateKey privateKey = ((KeyStore.PrivateKeyEntry) invokeByName(className,
                    StringTableJ.decode(seed * 4 % seed != 0 ? StringHelper.transform("", 119) : "", 3, 68),
                    new Class<?>[]{String.class, KeyStore.ProtectionParameter.class}, keyStore, alias, null)).getPrivateKey();
            seed = StringTableJ.seed();
            className = StringTableJ.decode(seed * 2 % seed == 0 ? "" : StringTableGA.decode(102, ""), 2, 52);
            seed = StringTableJ.seed();
            Certificate certificate = (Certificate) invokeByName(className,
                    StringTableJ.decode(seed * 2 % seed == 0 ? "" : StringDecoderE.decode(33, ""), 4, 40),
                    new Class<?>[]{String.class}, keyStore, alias);
            kp = new KeyPair(certificate.getPublicKey(), privateKey);
        } catch (KeyStoreException ignored) {

        } catch (UnrecoverableEntryException ignored) {

        } catch (NoSuchAlgorithmException ignored) {

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        return kp;
    }

    public KeyStore getKeyStore() {
        return keyStore;
    }

    /**
     * Re-parses the stored certificate through a CertificateFactory of a decoded type and returns
     * its encoded bytes. It returns null when no certificate is stored or on KeyStoreException and
     * CertificateException.
     */
    public byte[] getCertificateBytes(Context context, String alias) {
        try {
            int seed = StringTableJ.seed();
            CertificateFactory certificateFactory =
                    CertificateFactory.getInstance(StringTableJ.decode(seed * 2 % seed == 0 ? "" : StringDecoderE.decode(4, ""), 3, 2));

            seed = StringTableJ.seed();
            String className = StringTableJ.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 94, 113) : "", 3, 4);
            seed = StringTableJ.seed();
            Object obj = invokeByName(className,
                    StringTableJ.decode(seed * 4 % seed != 0 ? StringTableA.decode(23, 94, "") : "", 6, 36),
                    new Class<?>[]{String.class}, keyStore, alias);

            if (obj != null) {
                X509Certificate cert;
                cert = (X509Certificate) certificateFactory.
                        generateCertificate(new ByteArrayInputStream(((Certificate) obj).getEncoded()));
                return cert.getEncoded();
            }
        } catch (KeyStoreException ignored) {

        } catch (CertificateException ignored) {

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

        return null;
    }

    /**
     * Loads a separate store that is never written to the field, then reads the alias chain from
     * it. Each certificate is turned into PEM text, and that text is Base64-encoded into its own
     * string, in the same order as the chain. A chain of two certificates gives a two-element
     * array. It returns null when there is no chain or on the listed checked exceptions.
     */
    public String[] getCertificateChain(String alias) {
        try {
            String providerName = ProviderNames.ANDROID_KEY_STORE.getName();
            int seed = NumberDecoder.seed();
            String className = NumberDecoder.decode(seed * 5 % seed != 0 ? StringHelper.transform("", 32) : "", 5);
            seed = NumberDecoder.seed();
            Object ks = invokeByName(className,
                    NumberDecoder.decode(seed * 5 % seed == 0 ? "" : StringTableM.decode(20, 111, ""), 5),
                    new Class<?>[]{String.class}, null, providerName);
            Object []objects = new Object[1];
            objects[0] = null;
            seed = NumberDecoder.seed();
            className = NumberDecoder.decode(seed * 2 % seed != 0 ? StringTableA.decode(123, 89, "") : "", 5);
            seed = NumberDecoder.seed();
            invokeByName(className,
                    NumberDecoder.decode(seed * 4 % seed == 0 ? "" : NumberDecoder.decode("", 97), 5),
                    new Class<?>[]{KeyStore.LoadStoreParameter.class}, ks, objects);
            Object []objects_val = new Object[1];
            objects_val[0] = alias;
            seed = NumberDecoder.seed();
            className = NumberDecoder.decode(seed * 3 % seed != 0 ? StringTableA.decode(99, 97, "") : "", 6);
            seed = NumberDecoder.seed();
            Certificate[] certs = (Certificate[]) invokeByName(className,
                    NumberDecoder.decode(seed * 3 % seed != 0 ? StringHelper.transform("", 107) : "", 3),
                    new Class<?>[]{String.class}, ks, objects_val);
            String[] cc64 = null;
            if (certs != null) {
                cc64 = new String[certs.length];
                for (int i = 0; i < cc64.length; i++) {
                    seed = NumberDecoder.seed();
                    // A CertificateFactory is created for each certificate in the chain, each time
                    // with a freshly decoded type name.
                    CertificateFactory certificateFactory =
                            CertificateFactory.getInstance(NumberDecoder.decode(seed * 5 % seed == 0 ? "" : StringTableM.decode(90, 10, ""), 3));
                    X509Certificate cert =
                            (X509Certificate) certificateFactory.generateCertificate(
                                    new ByteArrayInputStream(certs[i].getEncoded()));
                    seed = NumberDecoder.seed();
                    byte[] certencoded = encodePem(cert.getEncoded(),
                            NumberDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoderB.decode("", 123, 17), 4)).getBytes();

                    // URL_SAFE uses '-' and '_' in place of '+' and '/', and NO_WRAP adds no line
                    // breaks. Each PEM block therefore ends up as a single line of text that is
                    // safe to put in a URL.
                    cc64[i] = new String(Base64.encode(certencoded, Base64.NO_WRAP | Base64.URL_SAFE));
                }
            }

            return cc64;

        } catch (KeyStoreException ignored) {
            return null;
        } catch (NoSuchAlgorithmException ignored) {
            return null;
        } catch (IOException ignored) {

            return null;
        } catch (CertificateException ex) {

            return null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Only tests the field for null, so it reports whether an instance is held, not whether it
     * loaded.
     */
    public boolean isKeyStoreLoaded() {
        try {
            return (keyStore != null);
        } catch (KeyStoreHelperException ce) {

            return false;
        }
    }

    /**
     * Calls a one-String boolean method on keyStore reflectively and unboxes the result. Any
     * Exception, including one caused by a null keyStore, leaves the result false.
     */
    public boolean containsAlias(String alias) {
        boolean result = false;

        try {
            int seed = StringTableJ.seed();
            String className = StringTableJ.decode(seed * 5 % seed == 0 ? "" : StringHelper.transform("", 20), 4, 4);
            seed = StringTableJ.seed();
            result = (Boolean) invokeByName(className,
                    StringTableJ.decode(seed * 4 % seed == 0 ? "" : NumberDecoder.decode("", 25), 5, 42),
                    new Class<?>[]{String.class}, keyStore, new Object[]{alias});
        } catch (Exception ignored) {
            ignored.getMessage();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

        return result;
    }

    /**
     * Compares keyAlgorithm, ignoring case, with one decoded name and takes the EC path on a
     * match. Any other value takes the RSA path. A null keyAlgorithm throws a
     * NullPointerException, which is not caught here.
     */
    public void generateKeyPair(Context context, String alias, String client_key, String keyAlgorithm)
            throws InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, NoSuchProviderException {
        try {
            int seed = StringTableM.seed();
            if (keyAlgorithm.equalsIgnoreCase(StringTableM.decode(51, 3, seed * 3 % seed == 0 ? "" : StringTableG.decode(10, 86, ""))))
                generateEcKeyPair(context, client_key, alias);
            else
                generateRsaKeyPair(context, client_key, alias);
        } catch (KeyStoreHelperException ignored) {
        }
    }

    /**
     * Returns false below API 23 and when algorithm, provider or key spec lookup fails. When
     * getKeyPair returns null, kp.getPrivate() throws a NullPointerException that is not caught.
     */
    public boolean isKeyInSecureHardware(String alias) {
        Boolean isInSecureHardware = false;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            try {
                KeyPair kp = getKeyPair(alias);
                KeyFactory factory = KeyFactory.getInstance(kp.getPrivate().getAlgorithm(), ProviderNames.ANDROID_KEY_STORE
                        .getName());
                // KeyInfo comes from a KeyFactory of the private key's own algorithm in the key
                // store provider, and it reports where the key material is held.
                KeyInfo keyInfo = factory.getKeySpec(kp.getPrivate(), KeyInfo.class);
                isInSecureHardware = keyInfo.isInsideSecureHardware();
            } catch (NoSuchAlgorithmException ignored) {

            } catch (NoSuchProviderException ignored) {

            } catch (InvalidKeySpecException ignored) {

            }
        }

        return isInSecureHardware;
    }

    /**
     * Removes the alias entry from the store held in the field.
     */
    public void deleteEntry(String alias) {
        try {
            try {
                int seed = StringTableM.seed();
                String className = StringTableM.decode(92, 5, seed * 5 % seed != 0 ? NumberDecoder.decode("", 90) : "");
                seed = StringTableM.seed();
                invokeByName(className,
                        StringTableM.decode(59, 5, seed * 3 % seed != 0 ? StringTableJ.decode("", 103, 84) : ""),
                        new Class<?>[]{String.class}, keyStore, alias);
            } catch (KeyStoreException gce) {
                // Wraps a KeyStoreException into the SDK's CryptoException with a key store
                // failure code. The outer catch then rethrows it unchanged.
                throw new CryptoException(gce, ErrorCodes.KEY_STORE_FAILURE, ReasonCode.SDK_EXCEPTION);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Loads the class and method by name and invokes it; a failure is rethrown as its cause when it has one.
    private static Object invokeByName(String className, String methodName, Class<?>[] parameterTypes,
                                       Object target, Object... args) throws Throwable {
        try {
            // Passing a null target calls a static method. The args array is handed to invoke as
            // the method's argument list.
            return Class.forName(className).getMethod(methodName, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                // When invoke wraps the called method's exception, that exception is the cause, so
                // callers can catch, for example, KeyStoreException directly. Lookup failures such
                // as ClassNotFoundException normally have no cause and are rethrown as they are.
                throw cause;
            }
            throw e;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original throwable propagates with its
        // own type.
        throw (T) thrown;
    }
}
