/*
 * Prepares a Cipher for encryption with a key from the given KeyStore. Failures are reported to
 * the FingerprintCallback as codes: 104 when the key was permanently invalidated and 1 for any
 * other failure. getCipher yields an initialized cipher only after initCipher has returned true.
 */
package app.auth;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import app.cache.store.PageCache;
import codec.NumberDecoder;
import codec.StringDecoderE;
import table.StringTableGA;

public class KeyStoreCipherHolder {
    public Cipher cipher;

    /**
     * Returns true only on API 23 and up, when load and init both succeed. Mode 1 is
     * Cipher.ENCRYPT_MODE, and the key is fetched with a null password under the alias from
     * decode.
     */
    @TargetApi(23)
    public boolean initCipher(KeyStore keyStore, FingerprintCallback fingerprintCallback) {
        try {
            int randomNumber = StringTableGA.randomNumber();
            this.cipher = Cipher.getInstance(StringTableGA.decode(2, randomNumber * 4 % randomNumber == 0 ? "" : StringTableGA.decode(51, "")));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            fingerprintCallback.onError(1);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                keyStore.load(null);
                int randomNumber2 = StringTableGA.randomNumber();
                this.cipher.init(1, (SecretKey) keyStore.getKey(StringTableGA.decode(4, randomNumber2 * 4 % randomNumber2 == 0 ? "" : NumberDecoder.decode("", 84)), null));
                return true;
            } catch (KeyPermanentlyInvalidatedException e) {
                PageCache companion = PageCache.getInstance();
                int randomNumber3 = StringTableGA.randomNumber();
                companion.increment(StringTableGA.decode(4, randomNumber3 * 5 % randomNumber3 != 0 ? StringDecoderE.decode(12, "") : ""));
                fingerprintCallback.onError(104);
                return false;
            } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | NoSuchAlgorithmException | InvalidKeyException e) {
                fingerprintCallback.onError(1);
                return false;
            }
        }
        return false;
    }

    /**
     * Null until initCipher has obtained a Cipher instance.
     */
    public Cipher getCipher() {
        return this.cipher;
    }
}
