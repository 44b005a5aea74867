package com.bribetra.dot.crypto2;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/** Transforms input bytes into a {@link TransformOutput}. */
public interface ActionException {
    /**
     * Executing method
     *
     * @param input input byte data
     * @return TransformOutput
     * @throws InvalidAlgorithmParameterException the exception
     * @throws InvalidKeyException the exception
     * @throws NoSuchAlgorithmException the exception
     * @throws InvalidKeySpecException the exception
     * @throws BadPaddingException the exception
     * @throws IllegalBlockSizeException the exception
     * @throws NoSuchPaddingException the exception
     */
    TransformOutput transform(
            byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
