package com.salesforce.marketingcloud.util;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

/** The stored data's cipher under its short name: a decrypts, b encrypts. */
public abstract class c extends Cipher {

  public String a(String encrypted) throws GeneralSecurityException, UnsupportedEncodingException {
    return decrypt(encrypted);
  }

  public String b(String plain) throws GeneralSecurityException, UnsupportedEncodingException {
    return encrypt(plain);
  }
}
