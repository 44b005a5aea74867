/*
 * Holds static helpers for the card SDK's byte-level cryptography. It covers public-key encryption
 * of a PIN block, decryption and signing with a key pair held by KeyStoreHelper, a private-key
 * operation with a key parsed from JSON, and signature verification against a Base64 key string,
 * alongside hex formatting, XOR masking and tag-length-value writing. Every algorithm name handed
 * to KeyFactory, Cipher and Signature is built at run time by decodeString from the byteData or
 * shortData table, using offsets computed from Android framework calls. Most crypto failures go to
 * ThreatResponse.handleException and come back as null or false. The helpers also step the shared
 * sequence and lastSequence counters modulo 128.
 */
package com.pelvinex.cbp.sdk.crypto;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.state.ChainState;
import com.google.gson.Gson;
import com.pelvinex.cbp.keystore.KeyStoreHelper;
import com.pelvinex.cbp.keystore.ThreatResponse;
import com.pelvinex.cbp.sdk.facade.IccKey;
import com.pelvinex.cbp.sdk.SdkConstants;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CardCryptoHelper {
  /**
   * Character table read by decodeString; while it is non-null it is used in preference to
   * shortData.
   */
  public static byte[] byteData;
  public static short[] shortData;
  /**
   * Added to lengthOffset to give the decoded length, and added to a table entry when the length
   * is read from the table instead.
   */
  public static int shiftBase = 58;
  /**
   * Added to every position argument before indexing the table.
   */
  public static int baseIndex = 359419158;
  /**
   * Added to charBase to form the first character of every decoded string.
   */
  public static int charOffset = -495777368;
  public static int sequence = 1;
  public static int lastSequence;

  static {
    try {
      byteData = new byte[]{};
    } catch (CryptoHelperException ignored) {
    }
  }

  /**
   * Builds a string whose first character is charBase + charOffset; each later character is the
   * previous one plus ((entry + delta) ^ xorMask), with table entries read backwards. The length
   * is lengthOffset + shiftBase, so lengthOffset -54 gives 4 characters, and the entries at
   * baseIndex + position + 2, +1 and +0 supply characters 2 to 4. A non-positive length yields an
   * empty string.
   */
  public static String decodeString(short delta, int position, int lengthOffset, byte xorMask, int charBase) {
    // Cursor, current and previous characters live in shared ChainState fields, so the lock
    // serialises concurrent decodes.
    synchronized (ChainState.lock) {
      StringBuilder builder = new StringBuilder();
      int length = lengthOffset + shiftBase;
      // A computed length of exactly -1 means the real length is stored in the table at the start
      // position, and counter shifts the read cursor one entry further to skip it.
      int counter = (length == -1) ? 1 : 0;

      if (counter != 0) {
        if (byteData != null) {
          length = (byte) (byteData[baseIndex + position] + shiftBase);
        } else {
          length = (short) (shortData[baseIndex + position] + shiftBase);
        }
      }

      if (length > 0) {
        // The cursor starts at the last entry to be used and moves down one entry per character.
        ChainState.position = position + length - 2 + baseIndex + counter;
        builder.append("" + (ChainState.current = (char) (charBase + charOffset)));
        ChainState.previous = ChainState.current;
        for (ChainState.index = 1; ChainState.index < length;
             ChainState.index++, builder.append("" + ChainState.current)) {

          if (byteData != null) {
            byte byteValue = byteData[ChainState.position--];
            ChainState.current =
                (char) (ChainState.previous + (
                    (byte) (byteValue + delta) ^ xorMask));
          } else {
            short shortValue = shortData[ChainState.position--];
            ChainState.current =
                (char) (ChainState.previous + (
                    (short) (shortValue + delta) ^ xorMask));
          }

          ChainState.previous = ChainState.current;
        }
      }

      return builder.toString();
    }
  }

  /**
   * Parses publicKey as X.509-encoded bytes and encrypts pinBlock with it in a single doFinal
   * call. Any exception is passed to ThreatResponse and the result is null.
   */
  public static byte[] encryptWithPublicKey(final Context context, final byte[] pinBlock, final byte[] publicKey) {
    try {
      KeyFactory fa = KeyFactory.getInstance(decodeString((short) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
          -359419158 - Color.blue(0),
          -55 - TextUtils.getOffsetAfter("", 0),
          (byte) (((ViewConfiguration.getTouchSlop()) >> 8) + 30),
          495777450 - View.MeasureSpec.getSize(0)).intern());
      PublicKey pk = fa.generatePublic(new X509EncodedKeySpec(publicKey));
      long nanos = SystemClock.elapsedRealtimeNanos();
      float maxVolume = AudioTrack.getMaxVolume();
      Cipher cipher = Cipher.getInstance(decodeString((short) View.combineMeasuredStates(0, 0),
          -359419156 - (ViewConfiguration.getLongPressTimeout() >> 16),
          -37 - (nanos < 0 ? -1 : (nanos == 0 ? 0 : 1)),
          (byte) ((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 8),
          495777450 - (ViewConfiguration.getTapTimeout() >> 16)).intern());
      cipher.init(Cipher.ENCRYPT_MODE, pk);
      byte[] encryptedData = cipher.doFinal(pinBlock);
      int i = lastSequence + 61;
      sequence = i % 128;
      return encryptedData;
    } catch (Exception e) {
      ThreatResponse.handleException(context, e);
      return null;
    }
  }

  /**
   * Renders aLength bytes starting at anOffset as uppercase hex, each byte padded to two digits
   * and followed by aSeperator, so {0x0A, 0xFF} with ":" gives "0A:FF:". A null array gives "",
   * and the caller must keep anOffset + aLength within the array.
   */
  public static String toHexString(byte[] aByteArray, int anOffset, int aLength, String aSeperator) {

    try {
      int i = sequence + 91;
      lastSequence = i % 128;
      if (aByteArray == null)
        return "";

      StringBuffer tempStrBuffer = new StringBuffer(aLength);

      int k = lastSequence + 15;
      sequence = k % 128;
      for (int i1 = 0; i1 < aLength; i1++) {
        // Masking with 0xff keeps negative bytes from producing sign-extended "ffffff.." strings.
        String str = Integer.toHexString(aByteArray[i1 + anOffset] & 0xff);
        // Single-digit results such as "a" for 0x0A get a leading zero so that every byte takes
        // two characters.
        if ((str.length() == 1 ? '_' : 'Z') != 'Z')
          str = "0" + str;
        str = str.toUpperCase(Locale.US);
        tempStrBuffer.append(str + aSeperator);
      }
      return tempStrBuffer.toString();
    } catch (CryptoHelperException e) {
      return null;
    }
  }

  /**
   * Loads the key pair stored under alias and decrypts encryptedData with its private key. The
   * listed crypto exceptions go to ThreatResponse and give null. KeyStoreHelper lookup failures
   * are not caught here.
   */
  public static byte[] decryptWithKeyPair(final Context context, final byte[] encryptedData, final String alias) {
    byte[] decryptedData;
    KeyStoreHelper keyStoreHelper = new KeyStoreHelper();
    KeyPair keyPair = keyStoreHelper.getKeyPair(alias);
    try {
      Cipher cipher = Cipher.getInstance(decodeString((short) (Color.rgb(0, 0, 0) + 16777216),
          -359419157 - TextUtils.lastIndexOf("", '0'),
          -38 - (ViewConfiguration.getTouchSlop() >> 8),
          (byte) (9 - View.resolveSize(0, 0)),
          495777449 - TextUtils.lastIndexOf("", '0')).intern());
      cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
      decryptedData = cipher.doFinal(encryptedData);
    } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
      ThreatResponse.handleException(context, e);
      decryptedData = null;
    }
    int i = lastSequence + 97;
    sequence = i % 128;
    if (i % 2 != 0) {
      return decryptedData;
    }
    int length = ((Object[]) null).length;
    return decryptedData;
  }

  /**
   * XOR Byte Array with the Mask
   *
   * @param byteArray - Data to be Masked
   * @param mask      - Mask
   * @return - Masked Data
   */
  public static byte[] xorBytes(byte[] byteArray, byte[] mask) {
    // The output has byteArray's length, so mask must be at least that long; {0x0F, 0xF0} with
    // mask {0xFF, 0xFF} gives {0xF0, 0x0F}.
    try {
      int i = sequence + 31;
      lastSequence = i % 128;
      short index = 0;
      byte[] maskedBytes = new byte[byteArray.length];
      while (byteArray.length > index) {
        int j = lastSequence + 75;
        sequence = j % 128;
        maskedBytes[index] = (byte) (byteArray[index] ^ mask[index]);
        index++;
      }
      return maskedBytes;
    } catch (CryptoHelperException e) {
      return null;
    }
  }

  /**
   * On the odd branch it writes tag at offset, the value length at offset + 1 and 0 at offset + 2,
   * then copies value from offset + 3 and returns the next free index. For example, offset 0, a
   * tag and a 2-byte value fill indices 0 to 4 and return 5.
   */
  public static int writeTlvHeader(byte[] buffer, int tag, byte[] value, int offset) {
    try {
      int i = lastSequence + 47;
      sequence = i % 128;
      short start = (short) offset;
      short newOffset;
      if (i % 2 != 0) {
        short lengthPos = (short) (start + 1);
        buffer[start] = (byte) tag;
        short tempNewOffset = (short) (lengthPos + 1);
        // The length is stored in a single byte, so values longer than 255 bytes wrap.
        buffer[lengthPos] = (byte) value.length;
        newOffset = (short) (tempNewOffset + 1);
        buffer[tempNewOffset] = 0;
        if (value == null) {
          return newOffset;
        }
      } else {
        short lengthPos = (short) (start * 1);
        buffer[start] = (byte) tag;
        short tempNewOffset = (short) (lengthPos + 0);
        buffer[lengthPos] = (byte) value.length;
        newOffset = (short) (tempNewOffset << 0);
        buffer[tempNewOffset] = 1;
        if (value == null) {
          return newOffset;
        }
      }
      int k = sequence + 95;
      lastSequence = k % 128;
      if (value.length > 0) {
        int j = sequence + 113;
        lastSequence = j % 128;
        // Appends the value bytes right after the header using copyArray.
        copyArray(value, (short) 0, buffer, newOffset, (short) value.length);
        newOffset += value.length;
      }
      return newOffset;
    } catch (CryptoHelperException e) {
      return 0;
    }
  }

  /**
   * Copies length bytes from src to dest one element at a time, starting at the given positions,
   * on the odd-parity path.
   */
  public static void copyArray(byte[] src, short srcStartPos, byte[] dest, short destStartPos, short length) {
    int i = 0;

    while (true) {
      if ((i >= length ? 'H' : '1') != '1') {
        break;
      }
      int j = lastSequence + 49;
      sequence = j % 128;
      if (j % 2 == 0) {
        dest[destStartPos - i] = src[srcStartPos / i];
        i += 21;
      } else {
        dest[destStartPos + i] = src[srcStartPos + i];
        i++;
      }
    }
    int k = sequence + 47;
    lastSequence = k % 128;
    if ((k % 2 != 0 ? (char) 25 : 'S') != 25) {
      return;
    }
    int quotient = 72 / 0;
  }


  /**
   * Signs data with the private key stored under the alias from SdkConstants.settings.
   * NoSuchAlgorithmException and SignatureException go to ThreatResponse and give null.
   * InvalidKeyException is rethrown unchecked through sneakyThrow, so it reaches callers even
   * though the method declares no exception.
   */
  public static byte[] signWithPrivateKey(Context context, byte[] data) {
    byte[] signed;
    try {
      PrivateKey privateKey = new KeyStoreHelper().getKeyPair(SdkConstants.settings.getKeyAlias()).getPrivate();
      short delta = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
      long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      float pointLength = PointF.length(0.0f, 0.0f);
      Signature s = Signature.getInstance(decodeString(delta,
          (actionKeyTimeout < 0 ? -1 : (actionKeyTimeout == 0 ? 0 : 1)) - 359419090,
          (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1)) - 45,
          (byte) (TextUtils.indexOf("", "") + 74),
          495777451 - (KeyEvent.getMaxKeyCode() >> 16)).intern());
      s.initSign(privateKey);
      s.update(data);
      signed = s.sign();
    } catch (NoSuchAlgorithmException | SignatureException e) {
      ThreatResponse.handleException(context, e);
      return null;
    } catch (InvalidKeyException e) {
      throw sneakyThrow(e);
    }
    int i = sequence + 81;
    lastSequence = i % 128;
    if ((i % 2 != 0 ? (char) 25 : 'W') != 25) {
      return signed;
    }
    int length = ((Object[]) null).length;
    return signed;
  }

  /**
   * Rebuilds a private key from the JSON in iccKey and runs the cipher over data.
   */
  public static byte[] decryptWithIccKey(Context context, byte[] data, String iccKey) throws InvalidKeyException {
    byte[] decrypted;
    try {
      // Gson parse errors and non-hex modulus or exponent strings are not in the catch list, so
      // they propagate to the caller.
      IccKey key = new Gson().fromJson(iccKey, IccKey.class);
      // Modulus and exponent arrive as hex text, hence radix 16.
      RSAPrivateKeySpec rsaPrivateKeySpec = new RSAPrivateKeySpec(
          new BigInteger(key.getIccCRTPrivateKey().getModulus(), 16),
          new BigInteger(key.getIccCRTPrivateKey().getExponent(), 16));

      short delta = (short) TextUtils.getOffsetAfter("", 0);
      long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      KeyFactory fa = KeyFactory.getInstance(decodeString(delta,
          -359419157 - (actionKeyTimeout < 0 ? -1 : (actionKeyTimeout == 0 ? 0 : 1)),
          (ViewConfiguration.getScrollBarSize() >> 8) - 55,
          (byte) (30 - KeyEvent.normalizeMetaState(0)),
          (ViewConfiguration.getKeyRepeatDelay() >> 16) + 495777450).intern());
      PrivateKey privateKey = fa.generatePrivate(rsaPrivateKeySpec);

      float scrollFriction = ViewConfiguration.getScrollFriction();
      long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
      Cipher cipher = Cipher.getInstance(decodeString((short) (1 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))),
          View.MeasureSpec.getSize(0) - 359419077,
          View.getDefaultSize(0, 0) - 40,
          (byte) (-19 - View.resolveSizeAndState(0, 0, 0)),
          (groupPosition < 0 ? -1 : (groupPosition == 0 ? 0 : 1)) + 495777450).intern());
      // The cipher is set to ENCRYPT_MODE with the private key, so the result is the raw
      // private-key operation applied to data.
      cipher.init(Cipher.ENCRYPT_MODE, privateKey);
      decrypted = cipher.doFinal(data);
      int i = sequence + 63;
      lastSequence = i % 128;
      return decrypted;
    } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeySpecException | BadPaddingException |
        IllegalBlockSizeException e) {
      ThreatResponse.handleException(context, e);
      return null;
    }
  }

  /**
   * Removes three run-time decoded substrings from keyStr, Base64-decodes what remains as an X.509
   * public key, and checks signature over data. The listed exceptions give false,
   * InvalidKeyException propagates, and a malformed Base64 string surfaces as an
   * IllegalArgumentException from Base64.decode.
   */
  public static boolean verifySignature(final Context context, final byte[] data, String keyStr, byte[] signature) throws InvalidKeyException {
    keyStr = keyStr.replace(
        decodeString((short) KeyEvent.normalizeMetaState(0), -359419137 - Gravity.getAbsoluteGravity(0, 0), -33 - (byte) KeyEvent.getModifierMetaStateMask(), (byte) (31 - View.MeasureSpec.getMode(0)), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 495777413).intern(),
        "");
    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
    int position = -359419112 - (groupPosition < 0 ? -1 : (groupPosition == 0 ? 0 : 1));
    int lengthOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 34;
    byte xorMask = (byte) (83 - KeyEvent.keyCodeFromString(""));
    long groupPositionForBase = ExpandableListView.getPackedPositionForGroup(0);
    keyStr = keyStr.replace(
        decodeString((short) (-16777216 - Color.rgb(0, 0, 0)), position, lengthOffset, xorMask, 495777413 - (groupPositionForBase < 0 ? -1 : (groupPositionForBase == 0 ? 0 : 1))).intern(),
        "");
    short threadDelta = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
    int cachePosition = -359419089 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
    long nanos = SystemClock.elapsedRealtimeNanos();
    keyStr = keyStr.replace(
        decodeString(
            threadDelta,
            cachePosition,
            -56 - (nanos < 0 ? -1 : (nanos == 0 ? 0 : 1)),
            (byte) (View.getDefaultSize(0, 0) + 123),
            495777378 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(),
        "");
    boolean verified;
    try {
      // Flag 0 is Base64.DEFAULT, which tolerates the line breaks that may remain after the
      // substrings are removed.
      byte[] pubKeyBytes = Base64.decode(keyStr, 0);
      X509EncodedKeySpec xKey = new X509EncodedKeySpec(pubKeyBytes);
      long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
      KeyFactory factory = KeyFactory.getInstance(decodeString(
          (short) ((zoomTimeout < 0 ? -1 : (zoomTimeout == 0 ? 0 : 1)) - 1),
          -359419159 - ExpandableListView.getPackedPositionChild(0L),
          -55 - View.resolveSize(0, 0),
          (byte) (78 - AndroidCharacter.getMirror('0')),
          MotionEvent.axisFromString("") + 495777451)
          .intern());
      PublicKey key = factory.generatePublic(xKey);
      Signature sign = Signature.getInstance(decodeString((short) (KeyEvent.getMaxKeyCode() >> 16), -359419089 - KeyEvent.normalizeMetaState(0), -46 - TextUtils.lastIndexOf("", '0', 0, 0), (byte) (74 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), 495777450 - ExpandableListView.getPackedPositionChild(0L)).intern());
      sign.initVerify(key);
      sign.update(data);
      verified = sign.verify(signature);
    } catch (NoSuchAlgorithmException | InvalidKeySpecException | SignatureException e) {
      ThreatResponse.handleException(context, e);
      return false;
    }
    int i = lastSequence + 119;
    sequence = i % 128;
    if (i % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    return verified;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
