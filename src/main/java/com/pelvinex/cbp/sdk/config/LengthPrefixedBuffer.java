package com.pelvinex.cbp.sdk.config;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Allows the creation of a data structure for byte input in which each
 * input is prefixed with its length. Turned into a byte array, it contains
 * all the data provided plus their associated 4 bytes length.
 */
public class LengthPrefixedBuffer {
  public static final int LENGTH_PREFIX_SIZE = 4;
  public ByteBuffer buffer;

  /**
   * Inserts the length as a leading 4 bytes of the provided parameters and
   * saves these as this object's byte buffer.
   *
   * The sequence of bytes in the returned buffer will be the following
   * <pre>
   *     [byte 1 of len][byte 2 of len][byte 3 of len][byte 4 of len]
   *     [byte 1][byte 2] ... [byte len]
   *     [byte 1 of len][byte 2 of len][byte 3 of len][byte 4 of len]
   *     [byte 1][byte 2] ... [byte len]
   *     etc.
   * </pre>
   *
   * @param dataToPrefixed varargs of byte arrays to be prefixed with the size of their content.
   */
  public LengthPrefixedBuffer(byte[]... dataToPrefixed) {
    int totalSize = 0;
    for (byte[] data : dataToPrefixed) {
      totalSize += LENGTH_PREFIX_SIZE;
      totalSize += data.length;
    }

    ByteBuffer lengthBuffer = ByteBuffer.allocate(LENGTH_PREFIX_SIZE);
    buffer = ByteBuffer.allocate(totalSize);
    for (byte[] data : dataToPrefixed) {
      ((Buffer) lengthBuffer).clear();
      lengthBuffer.putInt(0, data.length);
      buffer.put(lengthBuffer);
      buffer.put(data);
    }
  }

  public byte[] toByteArray() {
    try {
      return buffer.array();
    }catch (LengthPrefixedBufferNullPointerException e){
      return  null;
    }
  }
}
