package com.bribetra.dot.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Callers must handle the declared checked exceptions, including padding and block-size failures
 * raised while decrypting.
 */
public interface Decryptor {

    /**
     * Decrypts the given bytes
     *
     * @param bytes bytes to be decrypted
     * @return EncryptedMessage
     * @throws InvalidAlgorithmParameterException in case of invalid algorithm parameter
     * @throws InvalidKeyException                in case of invalid key
     * @throws NoSuchAlgorithmException           in case of a crypto algorithm is not found
     * @throws InvalidKeySpecException            is thrown when the given key specification is inappropriate for a key factory to produce a private key.
     */
    EncryptedMessage decrypt(byte[] bytes)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
                   BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
