/*
 * Derives a shared secret from a local private key and a remote public key using
 * javax.crypto.KeyAgreement, with the algorithm name produced at runtime by StringDecoderE.decode.
 * deriveSecret first runs checkKeyCompatibility, and only then initialises the agreement with the
 * private key and completes a single final phase with the public key. Lookup, key-check and init
 * failures all leave as IncompatibleKeysException, so callers see one exception type for any key
 * problem.
 */
package com.pelvinex.cbp.sdk.config;

import com.pelvinex.cbp.sdk.facade.exception.IncompatibleKeysException;

import app.strings.StringHelper;

import codec.StringDecoderE;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECKey;

import javax.crypto.KeyAgreement;

/**
 * Implementation of Elliptic Curve Diffie-Hellman agreement protocol.
 */
public class EcdhAgreement {

  public static byte[] deriveSecret(PrivateKey localPrivateKey, PublicKey remotePublicKey) {
    try {
      // Runs before the agreement so that mismatched or non-EC keys fail with InvalidKeyException,
      // which the catch below maps to IncompatibleKeysException.
      checkKeyCompatibility(localPrivateKey, remotePublicKey);
      int seed = StringDecoderE.seed();
      KeyAgreement keyAgreement = KeyAgreement.getInstance(StringDecoderE.decode(0X1, seed * 4 % seed == 0 ?
              "" :
              StringHelper.transform("", 55)));
      keyAgreement.init(localPrivateKey);
      // The true flag marks this as the last phase, which two-party agreement needs before
      // generateSecret.
      keyAgreement.doPhase(remotePublicKey, true);
      return keyAgreement.generateSecret();
    } catch (NoSuchAlgorithmException | InvalidKeyException e) {
      throw new IncompatibleKeysException();
    }
  }

  /**
   * Requires both keys to be ECKey instances whose curve fields have the same bit size; only that
   * size is compared, not the full curve parameters.
   */
  public static void checkKeyCompatibility(PrivateKey localPrivateKey,
                                           PublicKey remotePublicKey) throws InvalidKeyException {
    boolean b;
    try {
      // The variable names are reversed: localKey holds the remote public key and remoteKey the
      // local private key; the size comparison is symmetric.
      ECKey localKey = (ECKey) remotePublicKey;
      ECKey remoteKey = (ECKey) localPrivateKey;
      b = localKey.getParams().getCurve().getField().getFieldSize() !=
          remoteKey.getParams().getCurve().getField().getFieldSize();
    } catch (ClassCastException | NullPointerException e) {
      // A non-EC key (ClassCastException) or a null key, params, curve or field
      // (NullPointerException) is reported as InvalidKeyException.
      throw new InvalidKeyException();
    }

    if (b) {
      throw new InvalidKeyException();
    }
  }
}
