/*
 * Declares the encrypt and decrypt pair for stored strings; either may throw
 * GeneralSecurityException or UnsupportedEncodingException, so callers must handle both.
 */
package com.salesforce.marketingcloud.util;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

/** A cipher of the SDK's stored texts. */
public abstract class Cipher {

  public abstract String encrypt(String plain) throws GeneralSecurityException, UnsupportedEncodingException;

  public abstract String decrypt(String encrypted) throws GeneralSecurityException, UnsupportedEncodingException;
}
