package com.salesforce.marketingcloud.util;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

/** The stored data's cipher under its short name: a decrypts, b encrypts (see Cipher2). */
public abstract class c {

  public abstract String a(String encrypted) throws GeneralSecurityException, UnsupportedEncodingException;

  public abstract String b(String plain) throws GeneralSecurityException, UnsupportedEncodingException;
}
