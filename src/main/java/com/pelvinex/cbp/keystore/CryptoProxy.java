/*
 * Implements CryptoService as a singleton front for a crypto delegate that loadDelegate resolves
 * through ClassResolver and creates once, keeping it in the static delegate field. getInstance
 * must run before the delegate-backed operations, which forward their arguments with fixed key
 * identifiers from SdkConstants. createKeyPair and exportKey read keys through a fresh
 * KeyStoreHelper instead. The list-returning valueOf reads a key-store entry and certificate by
 * reflection before delegating. Operation failures are mostly passed to logError and turned into a
 * null result, while load failures are mapped to SDK error codes.
 */
package com.pelvinex.cbp.keystore;

import android.content.Context;
import android.view.ViewConfiguration;

import com.pelvinex.cbp.sdk.ErrorCodes;
import com.pelvinex.cbp.sdk.SdkConstants;
import com.pelvinex.cbp.sdk.crypto.CryptoParams;
import com.pelvinex.cbp.sdk.crypto.CryptoService;
import com.pelvinex.cbp.sdk.crypto.KeyParams;
import com.pelvinex.cbp.sdk.facade.exception.InvalidVersionException;
import com.pelvinex.cbp.sdk.facade.exception.RootDetectException;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;
import com.pelvinex.core.io.block.buffer.ObfuscatedConstants;
import com.guard.dex.loader.ClassResolver;

import strings.IndexedTextCodec;
import strings.ShortTextCodec;
import strings.TextCodec;

import literals.AltTextCodec;
import literals.PairTextCodec;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CryptoProxy implements CryptoService {

    public static final String EMPTY = "";

    /**
     * Set only after loadDelegate returns without throwing, so a non-null value means a delegate
     * exists; volatile makes the assignment visible to threads reading it outside getInstance's
     * lock.
     */
    public static volatile CryptoService instance;

    /**
     * Shared by all proxies and set at most once by loadDelegate; operations read it without a
     * lock, so they rely on getInstance having run. Operations that catch Exception turn a null
     * delegate into a logged null result; the rest let the NullPointerException propagate.
     */
    public static CryptoDelegate delegate;

    // Passed to the delegate where a fixed all-zero array is expected
    public static final byte[] zeroBytes = new byte[] {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    // Load and initialize a delegate
    private void loadDelegate(Context context)
    {
        // Any throwable that escapes the mapping below, checked or not, is rethrown unchanged
        // through rethrowUnchecked, so this method needs no throws clause.
        try {
            // Skipped once a delegate exists, so a later proxy reuses the first delegate instead
            // of resolving the class again.
            if (delegate == null) {
                try {
                    try {
                        // The resolver's three arguments are computed from ViewConfiguration
                        // values shifted right and combined with fixed offsets; its result is cast
                        // to a Class.
                        Class<?> cls = (Class<?>) ClassResolver.resolve((ViewConfiguration.getScrollDefaultDelay() >> 16) + 20,
                                (char) (52526 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                20 - (ViewConfiguration.getTouchSlop() >> 8));
                        // Needs a declared no-argument constructor reachable from here, and the
                        // new object must implement CryptoDelegate or the cast throws
                        // ClassCastException.
                        delegate = (CryptoDelegate) cls.getDeclaredConstructor().newInstance();
                    } catch (Throwable e) {
                        // Classify the underlying failure rather than the reflection wrapper
                        Throwable cause = e.getCause();
                        // Any throwable with a cause is replaced by that cause, one level deep;
                        // only throwables without a cause are rethrown as they are.
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (ExceptionInInitializerError | NoClassDefFoundError e) {
                    // A missing class maps to CRYPTO_LIBRARY_NOT_FOUND; an initializer error
                    // carrying an InvalidVersionException or RootDetectException surfaces that
                    // exception itself, and any other case rethrows the error unchanged.
                    if (e instanceof NoClassDefFoundError)
                        throw new VisaPaymentSDKException(ErrorCodes.CRYPTO_LIBRARY_NOT_FOUND);
                    else if (e.getCause() != null) {
                        if (e.getCause() instanceof InvalidVersionException)
                            throw (InvalidVersionException) e.getCause();
                        else if (e.getCause() instanceof RootDetectException)
                            throw (RootDetectException) e.getCause();
                    }
                    throw e;
                } catch (NoSuchAlgorithmException e) {
                    // Keeps the original message next to the CRYPTO_ALGORITHM_UNAVAILABLE code.
                    throw new VisaPaymentSDKException(ErrorCodes.CRYPTO_ALGORITHM_UNAVAILABLE, e.getMessage());
                }
            }
        } catch (Throwable e) {
            // Also receives the SDK exceptions thrown from the catch blocks above, since sibling
            // catches do not catch each other, and passes them on unchanged.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * synchronized so concurrent first calls create at most one loaded proxy; the delegate is
     * loaded before instance is assigned, so no caller gets a proxy without one.
     */
    public static synchronized CryptoService getInstance(Context context) {
        if (instance == null) {
            // If loading throws CryptoProxyException, null is returned and instance stays null, so
            // the next call tries again; other failures propagate to the caller.
            try {
                CryptoProxy proxy = new CryptoProxy();
                proxy.loadDelegate(context);
                instance = proxy;
            } catch (CryptoProxyException e) {
                // Ignored
                return null;
            }
        }
        return instance;
    }

    @Override
    public String getVersion()
    {
        // Returns null on every call, so callers get no version string from this class.
        return null;
    }

    @Override
    public KeyPair createKeyPair(Context context, KeyParams keyParams)
    {
        // Only the four key-pair values map to an alias; any other KeyParams reaches the default
        // branch and raises INVALID_KEY_TYPE.
        try {
            SdkConstants alias;
            // A null keyParams makes the enum switch throw NullPointerException, which the
            // CryptoProxyException catch does not handle.
            switch (keyParams) {
                case THIRD_KEY_PAIR:
                    alias = SdkConstants.THIRD_KEY_PAIR;
                    break;
                case FIRST_KEY_PAIR:
                    alias = SdkConstants.FIRST_KEY_PAIR;
                    break;
                case SECOND_KEY_PAIR:
                    alias = SdkConstants.SECOND_KEY_PAIR;
                    break;
                case FOURTH_KEY_PAIR:
                    alias = SdkConstants.FOURTH_KEY_PAIR;
                    break;
                default:
                    throw new VisaPaymentSDKException(ErrorCodes.INVALID_KEY_TYPE);
            }
            String keyId = alias.getKeyId();
            // A new helper per call; the key pair comes from it by the alias's key id, not from
            // the delegate.
            KeyStoreHelper keyStoreHelper = new KeyStoreHelper();
            KeyPair keyPair = keyStoreHelper.getKeyPair(keyId);
            return keyPair;
        } catch (CryptoProxyException e) {
            // Ignored
            return null;
        }
    }

    @Override
    public byte[] exportKey(Context context, KeyParams keyParams)
    {
        try {
            SdkConstants alias;
            // Only the two secret-key values are exported; the result is the key's getEncoded
            // form, which can be null for a key that has no encoding.
            switch (keyParams) {
                case SECOND_SECRET_KEY:
                    alias = SdkConstants.SECOND_SECRET_KEY;
                    break;
                case FIRST_SECRET_KEY:
                    alias = SdkConstants.FIRST_SECRET_KEY;
                    break;
                default:
                    throw new VisaPaymentSDKException(ErrorCodes.INVALID_KEY_TYPE);
            }
            String keyId = alias.getKeyId();
            KeyStoreHelper keyStoreHelper = new KeyStoreHelper();
            byte[] encKey = keyStoreHelper.getSecretKey(keyId).getEncoded();
            return encKey;
        } catch (CryptoProxyException e) {
            // Ignored
            return null;
        }
    }

    @Override
    public byte[] wrapData(Context context, byte[] data)
    {
        try {
            // Always encrypts under the SECOND_SECRET_KEY id; since encryptWithAlias already logs
            // and returns null on any Exception, a failure there shows up here as null.
            return encryptWithAlias(context, data, SdkConstants.SECOND_SECRET_KEY.getKeyId());
        } catch (CryptoProxyException e) {
            // Ignored
            return null;
        }
    }

    @Override
    public byte[] unwrapData(Context context,
                             byte[] data,
                             CryptoParams cryptoParams)
    {
        byte[] decData = null;
        try {
            // Only SECOND_SECRET_KEY is handled; any other CryptoParams value leaves decData null
            // without logging. A null cryptoParams or unset delegate throws NullPointerException,
            // which the catch logs before null is returned.
            switch (cryptoParams) {
                case SECOND_SECRET_KEY:
                    decData = delegate.unwrapData(context, SdkConstants.SECOND_SECRET_KEY.getKeyId(), data);
                    break;
            }
        } catch (Exception e) {
            logError(context, e);
        }
        return decData;
    }

    @Override
    public byte[] encryptWithAlias(Context context,
                                   byte[] plainText,
                                   String alias)
    {
        byte[] encData = null;
        try {
            // The delegate takes the alias before the plaintext, the reverse of this method's
            // parameter order.
            encData = delegate.encryptWithAlias(context, alias, plainText);
        } catch (Exception e) {
            logError(context, e);
        }
        return encData;
    }

    @Override
    public byte[] signData(Context context,
                              byte[] challenge,
                              byte[] timestamp,
                              byte[] salt,
                              byte[] tag)
    {
        try {
            // Inserts the FIRST_SECRET_KEY id between timestamp and salt. Only the listed checked
            // exceptions are logged and turned into null; runtime exceptions such as
            // NullPointerException propagate.
            return delegate.signData(context,
                              challenge,
                              timestamp,
                              SdkConstants.FIRST_SECRET_KEY.getKeyId(),
                              salt,
                              tag);
        } catch (IOException | CertificateException | NoSuchAlgorithmException | InvalidKeyException
                | UnrecoverableEntryException | InvalidAlgorithmParameterException | NoSuchPaddingException
                | BadPaddingException | KeyStoreException | IllegalBlockSizeException e) {
            logError(context, e);
            return null;
        }
    }

    @Override
    public byte[] encryptPayload(Context context,
                                  byte[] enc_k_ds,
                                  byte[] ecdh_shared_key_b,
                              byte[] iv,
                              byte[] tag,
                              byte[] salt,
                              byte[] info,
                              String kid,
                              byte[] ephemeralPublicKeyW,
                              byte[] ephemeralPublicKeyWx)
    {
        try {
            // Inserts the FIRST_SECRET_KEY id right after context and forwards the remaining
            // parameters in their declared order.
            return delegate.processExtendedEnvelope(context,
                    SdkConstants.FIRST_SECRET_KEY.getKeyId(),
                    enc_k_ds,
                    ecdh_shared_key_b,
                    iv,
                    tag,
                    salt,
                    info,
                    kid,
                    ephemeralPublicKeyW,
                    ephemeralPublicKeyWx);
        } catch (IOException | CertificateException | NoSuchAlgorithmException | InvalidKeyException
                | UnrecoverableEntryException | InvalidAlgorithmParameterException | NoSuchPaddingException
                | BadPaddingException | KeyStoreException | IllegalBlockSizeException e) {
            logError(context, e);
            return null;
        }
    }

    @Override
    public byte[] encryptSecure(Context context,
                                byte[] plainText,
                                byte[] salt,
                                byte[] nonce,
                                byte[] aad)
    {
        try {
            // zeroBytes goes in as the fourth argument, ahead of the FIRST_SECRET_KEY id;
            // plainText, salt, nonce and aad keep their relative order.
            return delegate.encryptSecure(context,
                    plainText,
                    salt,
                    zeroBytes,
                    SdkConstants.FIRST_SECRET_KEY.getKeyId(),
                    nonce,
                    aad);
        } catch (IOException | CertificateException | NoSuchAlgorithmException | InvalidKeyException
                | UnrecoverableEntryException | InvalidAlgorithmParameterException | NoSuchPaddingException
                | BadPaddingException | KeyStoreException | IllegalBlockSizeException e) {
            logError(context, e);
            return null;
        }
    }

    @Override
    public byte[] loadData(Context context, String identifier)
    {
        try {
            // The identifier is handed over as UTF-8 bytes; a null identifier throws
            // NullPointerException, which is not among the caught types.
            return delegate.loadData(context, identifier.getBytes(StandardCharsets.UTF_8));
        } catch (IOException | CertificateException | NoSuchAlgorithmException | InvalidKeyException
                | UnrecoverableEntryException | InvalidAlgorithmParameterException | NoSuchPaddingException
                | BadPaddingException | KeyStoreException | IllegalBlockSizeException e) {
            logError(context, e);
            return null;
        }
    }

    @Override
    public byte[] ReplenishAckRequest(Context context,
                                   byte[] clientIdHash,
                                   byte[] tokenResponse)
    {
        try {
            // zeroBytes is the last argument; unlike signData, encryptPayload, encryptSecure and
            // loadData, this call also catches and logs NoSuchProviderException.
            return delegate.processWithIv(context, clientIdHash, tokenResponse, zeroBytes);
        } catch (IOException | CertificateException | NoSuchAlgorithmException | InvalidKeyException
                | UnrecoverableEntryException | InvalidAlgorithmParameterException | NoSuchPaddingException
                | BadPaddingException | KeyStoreException | IllegalBlockSizeException
                | NoSuchProviderException e) {
            logError(context, e);
            return null;
        }
    }

    @Override
    public byte[] valueOf(Context context,
                              byte[] data,
                              byte[] additionalData)
    {
        try {
            // Forwards data and additionalData unchanged; this overload is distinct from the
            // list-returning valueOf below.
            return delegate.processData(context, data, additionalData);
        } catch (IOException | CertificateException | NoSuchAlgorithmException | InvalidKeyException
                | UnrecoverableEntryException | InvalidAlgorithmParameterException | NoSuchPaddingException
                | BadPaddingException | KeyStoreException | IllegalBlockSizeException
                | NoSuchProviderException e) {
            logError(context, e);
            return null;
        }
    }

    @Override
    public byte[] ConfirmReplenishRequest(Context context,
                                   byte[] clientIdHash,
                                   byte[] ecdh_shared_key_b,
                                   byte[] salt,
                                   byte[] iv,
                                   byte[] tag,
                                   byte[] applicationData,
                                   String kid,
                                   byte[] ephemeralPublicKeyW)
    {
        try {
            // The FIRST_SECRET_KEY id is inserted before clientIdHash, and the rest follow in
            // declared order.
            return delegate.processEnvelope(context,
                                 SdkConstants.FIRST_SECRET_KEY.getKeyId(),
                                 clientIdHash,
                                 ecdh_shared_key_b,
                                 salt,
                                 iv,
                                 tag,
                                 applicationData,
                                 kid,
                                 ephemeralPublicKeyW);
        } catch (IOException | CertificateException | NoSuchAlgorithmException | InvalidKeyException
                | UnrecoverableEntryException | InvalidAlgorithmParameterException | NoSuchPaddingException
                | BadPaddingException | KeyStoreException | IllegalBlockSizeException
                | NoSuchProviderException e) {
            logError(context, e);
            return null;
        }
    }

    @Override
    public List<String[]> listStoredCards(Context context)
    {
        List<String[]> cardlist = null;
        try {
            // Any Exception, including a NullPointerException from an unset delegate, is logged
            // and leaves the list null rather than empty.
            cardlist = delegate.listStoredCards(context);
        } catch (Exception e) {
            // Log error
            logError(context, e);
        }
        return cardlist;
    }

    @Override
    public List<byte[]> ReplenishAckRequest(Context context,
                                         byte[] k_ens_mc_1,
                                         byte[] iv,
                                         byte[] tag)
    {
        List<byte[]> secretKeys = null;
        try {
            // Supplies three fixed key ids between k_ens_mc_1 and iv, in this order:
            // SECOND_SECRET_KEY, FIRST_SECRET_KEY, then FIRST_KEY_PAIR.
            secretKeys = delegate.deriveKeys(context,
                                            k_ens_mc_1,
                                            SdkConstants.SECOND_SECRET_KEY.getKeyId(),
                                            SdkConstants.FIRST_SECRET_KEY.getKeyId(),
                                            SdkConstants.FIRST_KEY_PAIR.getKeyId(),
                                            iv,
                                            tag);
        } catch (Exception e) {
            // Log error
            logError(context, e);
        }
        return secretKeys;
    }

    @Override
    public List<byte[]> valueOf(Context context,
                                                 byte[] keyData,
                                                 byte[] peerKey,
                                                 byte[] iv,
                                                 byte[] tag)
    {
        // The outer try lets Errors and other non-Exception throwables out unchanged through
        // rethrowUnchecked; the inner catch logs any Exception and returns null.
        try {
            try {
                // The key store and its entries are reached reflectively
                int key = TextCodec.key();
                // Each class name, method name and the store type below are produced at run time
                // by TextCodec.decode from a fresh TextCodec.key(), with each ternary choosing the
                // string passed in.
                String storeType = TextCodec.decode(key * 3 % key != 0 ? TextCodec.decode("", 7, 42)
                        : "", 4, 63);
                Object keyStore;
                try {
                    Object[] args = {storeType};
                    int key1 = TextCodec.key();
                    // Invoked statically with one String argument, the store type, to obtain the
                    // store object that the next three reflective calls act on.
                    Class<?> cls = Class.forName(TextCodec.decode(key1 * 3 % key1 == 0 ? ""
                            : ShortTextCodec.decode("", 72), 1, 29));
                    int key2 = TextCodec.key();
                    keyStore = cls.getMethod(TextCodec.decode(key2 * 4 % key2 == 0 ? "" : IndexedTextCodec.decode(62, ""), 1, 30),
                            String.class).invoke(null, args);
                } catch (Throwable e) {
                    // A wrapper with a cause is replaced by that cause, so a failure inside the
                    // invoked method reaches the outer catches as its own type.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // The array holds one null element, so the reflective call receives a null
                    // LoadStoreParameter rather than an empty argument list.
                    Object[] args = {null};
                    int key1 = TextCodec.key();
                    Class<?> cls = Class.forName(TextCodec.decode(key1 * 4 % key1 != 0 ? PairTextCodec.decode(80, 13, "")
                            : "", 4, 63));
                    int key2 = TextCodec.key();
                    cls.getMethod(TextCodec.decode(key2 * 5 % key2 != 0 ? IndexedTextCodec.decode(4, "")
                            : "", 4, 79), KeyStore.LoadStoreParameter.class).invoke(keyStore, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String entryAlias = SdkConstants.KEYSTORE_KEY_PAIR.getKeyId();
                Object entry;
                try {
                    // Arguments are the KEYSTORE_KEY_PAIR alias and a null ProtectionParameter,
                    // matching the (String, ProtectionParameter) signature looked up below.
                    Object[] args = new Object[2];
                    args[1] = null;
                    args[0] = entryAlias;
                    int key1 = TextCodec.key();
                    Class<?> cls = Class.forName(TextCodec.decode(key1 * 4 % key1 != 0
                            ? PairTextCodec.decode(125, 22, "")
                            : "", 5, 38));
                    int key2 = TextCodec.key();
                    entry = cls.getMethod(TextCodec.decode(key2 * 5 % key2 != 0
                            ? AltTextCodec.decode("", 102, 95)
                            : "", 5, 66), String.class, KeyStore.ProtectionParameter.class).invoke(keyStore, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The entry must be a KeyStore.PrivateKeyEntry; a null entry gives a
                // NullPointerException here and another entry type a ClassCastException, both
                // logged by the inner catch.
                PrivateKey privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
                // The certificate is looked up under the same KEYSTORE_KEY_PAIR alias as the
                // private key.
                String certificateAlias = SdkConstants.KEYSTORE_KEY_PAIR.getKeyId();
                Certificate certificate;
                try {
                    Object[] args = {certificateAlias};
                    int key1 = TextCodec.key();
                    Class<?> cls = Class.forName(TextCodec.decode(key1 * 5 % key1 == 0 ? ""
                            : AltTextCodec.decode("", 101, 21), 6, 37));
                    int key2 = TextCodec.key();
                    certificate = (Certificate) cls.getMethod(TextCodec.decode(key2 * 2 % key2 == 0 ? ""
                            : ShortTextCodec.decode("", 54), 2, 93), String.class).invoke(keyStore, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The delegate receives pair.getPublic(), the certificate's public key, as its
                // last argument, after the FIRST_SECRET_KEY id, iv and tag.
                KeyPair pair = new KeyPair(certificate.getPublicKey(), privateKey);
                return delegate.deriveKeysWithPublicKey(context, keyData, peerKey,
                        SdkConstants.FIRST_SECRET_KEY.getKeyId(), iv, tag, pair.getPublic());
            } catch (Exception e) {
                logError(context, e);
                return null;
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /** Runs the data through the given block cipher buffer: its whole blocks, then what it still holds. */
    @Override
    public byte[] processData(Context context, byte[] data, ObfuscatedConstants constants)
    {
        // The output array is sized by offsetFrom(data.length); write returns how many bytes it
        // placed at the start of out.
        byte[] out = new byte[constants.offsetFrom(data.length)];
        int length = constants.write(data, 0, data.length, out);
        // drainTo starts at offset length so it appends after write's output; its returned count
        // is added to give the total length.
        length += constants.drainTo(out, length);
        // Trims the unused tail of out. A null data throws NullPointerException, and nothing in
        // this method catches it.
        return Arrays.copyOf(out, length);
    }

    private void logError(Context context, Exception e)
    {
        try {
            // A CryptoProxyException from ThreatResponse is swallowed so the calling operation
            // still returns its null result; other exceptions from it propagate.
            ThreatResponse.handleException(context, e);
        } catch (CryptoProxyException e1) {
            // Ignored
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts the throw
        // while the erased cast leaves the original throwable thrown unchanged; the
        // RuntimeException return type lets callers write throw before the call.
        throw (T) thrown;
    }
}
