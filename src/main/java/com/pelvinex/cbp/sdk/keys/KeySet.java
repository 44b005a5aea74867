package com.pelvinex.cbp.sdk.keys;

/**
 * Set of three keys: key, salt and tag.
 */
public class KeySet {
  public final byte[] key;
  public final byte[] salt;
  public final byte[] tag;

  public KeySet(byte[] key, byte[] salt, byte[] tag) {
    this.key = key;
    this.salt = salt;
    this.tag = tag;
  }

  /**
   * @param data array holding the key, the salt and the tag, in that order.
   */
  public KeySet(Object[] data) {
    key = (byte[])data[0];
    salt = (byte[])data[1];
    tag = (byte[])data[2];
  }

  public byte[] getSalt() {
    return salt;
  }

  public byte[] getKey() {
    return key;
  }

  public byte[] getTag() {
    return tag;
  }
}
