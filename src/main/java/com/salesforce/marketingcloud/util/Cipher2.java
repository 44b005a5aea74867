/*
 * Encrypts and decrypts the SDK's stored strings. An instance built from the same secret reads
 * what another wrote, since the key depends only on the secret. Each call gets its own
 * javax.crypto.Cipher, while key and random are shared by all calls.
 */
package com.salesforce.marketingcloud.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of the SDK's stored data: AES-GCM under a key drawn (SHA-256) from the secret it is given; each
 * text is stored as Base64 of its random 12-byte IV followed by the ciphertext.
 */
public class Cipher2 extends c {

  private static final int IV_LENGTH = 12;
  private final SecretKeySpec key;
  private final SecureRandom random = new SecureRandom();

  public Cipher2(String secret) {
    try {
      // The SHA-256 digest is 32 bytes, so the AES key is 256 bits; a null secret throws
      // NullPointerException here.
      key = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8)), "AES");
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override public String encrypt(String plain) throws GeneralSecurityException, UnsupportedEncodingException {
    if (plain == null) return null;
    byte[] iv = new byte[IV_LENGTH];
    random.nextBytes(iv);
    // Here Cipher means javax.crypto.Cipher, because the single-type import shadows this package's
    // Cipher class.
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
    byte[] sealed = cipher.doFinal(plain.getBytes("UTF-8"));
    // The 16-byte tag is inside sealed, so "abc" becomes 12 + 3 + 16 = 31 bytes, which is 44
    // Base64 characters.
    return Base64.encodeToString(ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array(), Base64.NO_WRAP);
  }

  @Override public String decrypt(String encrypted) throws GeneralSecurityException, UnsupportedEncodingException {
    if (encrypted == null) return null;
    byte[] all;
    try {
      all = Base64.decode(encrypted, Base64.NO_WRAP);
    } catch (IllegalArgumentException e) {
      throw new GeneralSecurityException(e);
    }
    // A genuine output is at least 28 bytes (IV plus tag); shorter inputs that pass this check
    // still fail in doFinal.
    if (all.length <= IV_LENGTH) throw new GeneralSecurityException("too short");
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    // A changed byte or a different key fails the tag check in doFinal with a
    // GeneralSecurityException rather than returning wrong text.
    cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, all, 0, IV_LENGTH));
    return new String(cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH), "UTF-8");
  }
}
