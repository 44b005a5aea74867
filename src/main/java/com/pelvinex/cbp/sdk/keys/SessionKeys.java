/*
 * Plain mutable holder for a key id, version, MAC key, IV and payload. Each setter stores the
 * given reference or value as is, without copying or validation, and each getter returns the
 * stored field.
 */
package com.pelvinex.cbp.sdk.keys;

/**
 * Simple holder of session keys.
 */
public class SessionKeys {
  public byte[] keyId;
  /**
   * Starts at 0 until setVersion is called.
   */
  public int version;
  public byte[] macKey;
  public byte[] iv;
  public byte[] payload;

  public void setKeyId(byte[] keyId) {
    try {
      // Stores the caller's array itself; later changes to that array are seen through getKeyId.
      this.keyId = keyId;
    } catch (SessionKeysNullPointerException e) {
    }
  }

  public byte[] getKeyId() {
    return keyId;
  }

  public void setVersion(int version) {
    try {
      this.version = version;
    } catch (SessionKeysNullPointerException e) {
    }
  }

  public int getVersion() {
    return version;
  }

  public byte[] getIv() {
    return iv;
  }

  public void setIv(byte[] iv) {
    try {
      this.iv = iv;
    } catch (SessionKeysNullPointerException e) {
    }
  }

  public byte[] getMacKey() {
    return macKey;
  }

  public byte[] getPayload() {
    return payload;
  }

  public void setPayload(byte[] payload) {
    try {
      this.payload = payload;
    } catch (SessionKeysNullPointerException e) {
    }
  }

  public void setMacKey(byte[] macKey) {
    try {
      this.macKey = macKey;
    } catch (SessionKeysNullPointerException e) {
    }
  }
}
