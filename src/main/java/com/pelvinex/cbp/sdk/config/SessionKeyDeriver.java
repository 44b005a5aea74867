/*
 * Derives an IV and four 32-byte keys from input key material and an aliased card id. The
 * constructor decodes two labels plus two more byte strings with decode, packs the latter two with
 * the card id and a four-byte payload length into a LengthPrefixedBuffer, and passes that buffer
 * as info to KeyDerivationGenerator. The generator fills 144 bytes, which are cut into ivBytes,
 * encKey, macKey, sessionKey and rootKey. decode keeps its loop position in the static
 * AidInfo.position and does so under AidInfo.lock.
 */
package com.pelvinex.cbp.sdk.config;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.b.d.AidInfo;
import com.pelvinex.crypto.core.digests.HashFunction;
import com.pelvinex.crypto.core.generators.kdf.KeyDerivationGenerator;
import com.pelvinex.crypto.core.params.KeyDerivationParameters;

import codec.StringDecoderB;

import strings.StringTableA;
import strings.StringTableG;
import strings.StringTableM;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * SessionKeyDeriver implementation
 */
public class SessionKeyDeriver {
  public static final int DEFAULT_SIZE = 8;
  /**
   * Written as a big-endian four-byte field here and in MacCalculator's header, so both sides must
   * use the same value.
   */
  public static final int PAYLOAD_LENGTH = 1152;
  /**
   * keyA to keyD are the round keys of decode; they are static and mutable, so changing one
   * changes every later decode.
   */
  public static char keyA = '\ubb20';
  public static char keyB = '\u4722';
  public static char keyC = '\u9427';
  public static char keyD = '\u6426';
  public static int counterA = 1;
  public static int counterB = 0;
  public final  String prefixLabel;
  public final  String suffixLabel;

  public byte[] encKey;
  public byte[] macKey;
  public byte[] rootKey;
  public byte[] ivBytes;
  public byte[] sessionKey;

  /**
   * Derives the IV and the keys from the input key.
   *
   * @param inputKey          the key material the keys are derived from.
   * @param aliasedCardId     aliased card id.
   */
  public SessionKeyDeriver(byte[] inputKey, String aliasedCardId) {
    int seed = StringTableG.seed();
    // The second argument of decode is the number of characters kept from its output.
    prefixLabel = decode(StringTableG.decode(32, 2,
        seed * 2 % seed == 0 ? "" : StringTableA.decode(60, 40, "")),
        15 - TextUtils.getCapsMode("", 0, 0)).intern();

    seed = StringTableG.seed();
    String suffixSource = StringTableG.decode(32, 4,
        seed * 4 % seed != 0 ? StringTableM.decode(1, 11, "") : "");
    float scrollFriction = ViewConfiguration.getScrollFriction();
    suffixLabel = decode(suffixSource,
        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 19).intern();

    seed = StringTableG.seed();
    byte[] labelData = decode(StringTableG.decode(43, 1,
        seed * 5 % seed != 0 ? StringDecoderB.decode("", 58, 112) : ""),
        -16777201 - Color.rgb(0, 0, 0)).intern()
            .getBytes(StandardCharsets.UTF_8);

    byte[] idData = aliasedCardId.getBytes(StandardCharsets.UTF_8);
    seed = StringTableG.seed();
    byte[] trailerData = decode(StringTableG.decode(41, 2,
        seed * 2 % seed != 0 ? StringTableM.decode(36, 106, "") : ""),
        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 20).intern()
            .getBytes(StandardCharsets.UTF_8);
    byte[] sizeData = ByteBuffer.allocate(4).putInt(PAYLOAD_LENGTH).array();

    // The info layout is a length-prefixed label, then the card id, then trailerData, then 00 00
    // 04 80.
    byte[] buffer = new LengthPrefixedBuffer(labelData, idData, trailerData, sizeData).toByteArray();

    // 144 = 16 IV bytes plus four 32-byte keys; the copies below read offsets 0, 16, 48, 80 and
    // 112 and end exactly at the end of the array.
    byte[] pi = new byte[144];
    KeyDerivationParameters deriver = new KeyDerivationParameters(inputKey, buffer);
    KeyDerivationGenerator request = new KeyDerivationGenerator(new HashFunction());
    // The secret and info are copied field by field from the parameters object into the generator
    // before generateBytes runs.
    request.secret = deriver.secret;
    request.info = deriver.info;
    request.generateBytes(pi);

    ivBytes = new byte[16];
    System.arraycopy(pi,0,ivBytes,0,16);

    encKey = new byte[32];
    System.arraycopy(pi, 16, encKey, 0, encKey.length);

    macKey = new byte[32];
    System.arraycopy(pi, 48, macKey, 0, macKey.length);

    sessionKey = new byte[32];
    System.arraycopy(pi, 80, sessionKey, 0, sessionKey.length);

    this.rootKey = new byte[32];
    System.arraycopy(pi, 112, this.rootKey, 0, this.rootKey.length);
  }

  /**
   * Decrypts the characters pairwise with 16 TEA-style rounds and returns the
   * first {@code key} characters of the result.
   */
  public static String decode(String message, int key) {
    // Processes the input two chars at a time, so its length must be even or data[position + 1]
    // goes out of bounds. A null message throws NullPointerException at data.length, and key must
    // not exceed the input length.
    char[] data = message != null ? message.toCharArray() : null;
    // AidInfo.position is static, so the lock keeps concurrent decodes from sharing one cursor.
    synchronized (AidInfo.lock) {
      char[] result = new char[data.length];
      AidInfo.position = 0;
      char[] cryptData = new char[2];
      while (AidInfo.position < data.length) {
        cryptData[0] = data[AidInfo.position];
        cryptData[1] = data[AidInfo.position + 1];
        int sum = 58224;
        int num = 0x10;

        while (num-- > 0) {
          // Compound assignment narrows each result back to char, so all round arithmetic wraps
          // modulo 65536.
          cryptData[1] -= (cryptData[0] << 4) + keyA ^ cryptData[0] + sum ^ (cryptData[0] >>> 5) + keyC;
          cryptData[0] -= (cryptData[1] << 4) + keyB ^ cryptData[1] + sum ^ (cryptData[1] >>> 5) + keyD;
          sum -= 0x9E37;
        }

        result[AidInfo.position] = cryptData[0];
        result[AidInfo.position + 1] = cryptData[1];
        AidInfo.position += 2;
      }

      // Only the first key chars are kept; the rest of the decrypted pairs are dropped.
      return new String(result, 0, key);
    }
  }

  public byte[] getMacKey() {
    counterA = (87 + counterB) % 128;
    if (((87 + counterB) % 2) == 1) {
      return macKey;
    } else {
      byte[] key = macKey;
      ((SessionKeyDeriver) null).baseHashCode();
      return key;
    }
  }

  public byte[] getSessionKey() {
    try {
      counterA = (101 + counterB) % 128;
      // Returns the internal array itself, so a caller that modifies it also changes the key held
      // here.
      byte[] key = sessionKey;
      counterA = (53 + counterB) % 128;
      return key;
    } catch (SessionKeyDeriverNullPointerException e) {
      return null;
    }
  }

  public byte[] getIvBytes() {
    counterA = (19 + counterB) % 128;
    if (((19 + counterB) % 2) == 1) {
      return ivBytes;
    } else {
      byte[] iv = ivBytes;
      int length = ((Object[]) null).length;
      return iv;
    }
  }

  public byte[] getEncKey() {
    counterB = (1 + counterA) % 128;
    byte[] key;
    if (((1 + counterA) % 2) != 0) {
      key = encKey;
      ((SessionKeyDeriver) null).baseHashCode();
    } else {
      key = encKey;
    }
    counterB = (43 + counterA) % 128;
    return key;
  }

  public void setRootKey(byte[] rootKey) {
    try {
      counterA = (43 + counterB) % 128;
      // Replaces the derived root key with the caller's array without copying it; null is
      // accepted.
      this.rootKey = rootKey;
      counterB = (21 + counterA) % 128;
    } catch (SessionKeyDeriverNullPointerException e) {
    }
  }

  public byte[] getRootKey() {
    counterB = (35 + counterA) % 128;
    byte[] key = rootKey;
    counterA = (15 + counterB) % 128;
    if (((15 + counterB) % 2) == 0) {
      ((SessionKeyDeriver) null).baseHashCode();
    }
    return key;
  }

  // Called on a null reference to raise a NullPointerException.
  private int baseHashCode() {
    return super.hashCode();
  }
}
