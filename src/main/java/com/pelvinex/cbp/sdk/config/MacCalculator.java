/*
 * Computes a Base64URL-encoded MAC over key-exchange data. computeMac Base64-decodes the encrypted
 * data and the wrapped key and packs them with a four-byte payload length into one length-prefixed
 * buffer. It then builds a larger length-prefixed header from two labels made by decode, the card
 * id, the wrapped key, the remote EC point coordinates and that first buffer, and MACs the header
 * with the shared secret as key. The MAC and key algorithm names also come from decode, which
 * reads the static alphabet and keeps its loop cursor in AlphabetDecodeState under that class's
 * lock.
 */
package com.pelvinex.cbp.sdk.config;

import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewConfiguration;

import com.shared.state.AlphabetDecodeState;
import com.nimbusds.jose.util.Base64URL;
import com.pelvinex.cbp.sdk.facade.exception.CorruptedMacDataException;

import app.strings.StringHelper;

import codec.NumberDecoder;
import codec.StringDecoderB;

import table.StringTableGA;

import strings.StringDecoder;
import strings.StringTableJ;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/*
    Computes a MAC over the key exchange data.
 */
public class MacCalculator {
  /**
   * Chooses decode's char-array branch, but only when useByteSource is false.
   */
  public static boolean useStringSource = true;
  /**
   * When true, decode reads the bytes of its messageId argument; every call in this class passes
   * that argument and nulls for the others.
   */
  public static boolean useByteSource = true;
  public static int counterA = 1;
  public static int counterB;
  /**
   * Subtracted from every alphabet entry that decode looks up.
   */
  public static int subtrahend = 100;
  /**
   * Lookup table shared by all decode calls; it is set once in the static block.
   */
  public static char[] alphabet;

  static {
    try {
      alphabet = new char[]{};
    } catch (MacCalculatorNullPointerException ignored) {
    }
  }

  /**
   * Final and set once in the constructor; used by both Base64.decode calls in computeMac.
   */
  public final int base64Flags;
  public final String primaryLabel;
  public final String trailingLabel;
  public final String headerLabel;

  /**
   * Decodes and interns three labels. Each call gets a key of 127 plus a platform timeout or
   * measure-spec mode value, and a source string passed through StringHelper.transform.
   */
  public MacCalculator() throws UnsupportedEncodingException {
    // For any timeout below 65536 the shift gives 0, so the key is 127.
    int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
    int salt = StringHelper.randomOneToSeventyFive();
    primaryLabel = decode(null, offset,
            null,
        StringHelper.transform(salt * 2 % salt == 0 ? "" : StringTableGA.decode(4, ""), 5)).intern();
    offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
    salt = StringHelper.randomOneToSeventyFive();
    headerLabel = decode(null, offset,
            null, StringHelper.transform(salt * 3 % salt != 0 ? StringTableJ.decode("", 119, 97) : "",
            5)).intern();
    // MeasureSpec.getMode(0) is 0, so this key is 127.
    offset = View.MeasureSpec.getMode(0) + 127;
    salt = StringHelper.randomOneToSeventyFive();
    trailingLabel = decode(null, offset,
            null,
        StringHelper.transform(salt * 5 % salt == 0 ? "" : StringTableJ.decode("", 77, 106),
            3)).intern();

    // Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP
    base64Flags = 11;
  }

  /**
   * Decodes an obfuscated string.
   *
   * @param messageId Source whose bytes are decoded, if not null
   * @param key The index offset into the alphabet
   * @param data The code points to decode
   * @param rawString The characters to decode
   * @return The decoded string.
   */
  public static String decode(String rawString, int key, int[] data, String messageId) throws UnsupportedEncodingException {
    // Each output char is alphabet[input[len - 1 - i] + key] - subtrahend for the byte source, or
    // with key subtracted for the char and int sources, so the output is built from the input read
    // backwards. Example with key 127 and subtrahend 100: for bytes {b0, b1}, the result is
    // alphabet[b1 + 127] - 100 followed by alphabet[b0 + 127] - 100.
    byte[] rawData = null;
    if (messageId != null) {
      int seed = StringDecoder.seed();
      // The charset name passed to getBytes is itself produced at runtime by StringDecoder.
      rawData = messageId.getBytes(StringDecoder.decode(seed * 4 % seed == 0 ?
          "" :
          StringDecoder.decode("", 18, 70), 122, 2));
    }
    char[] dataChar = (rawString != null ? rawString.toCharArray() : null);
    // length and position are static fields of AlphabetDecodeState; holding its lock keeps
    // concurrent decodes from sharing one loop cursor.
    synchronized (AlphabetDecodeState.lock) {
      char[] data1 = alphabet;
      int ascii = subtrahend;


      /*
          Walks the input in reverse order, looks each value up in the alphabet
          shifted by the key and subtracts the subtrahend
       */
      if (useByteSource) {
        // This branch needs a non-null messageId; otherwise rawData is null and this line throws
        // NullPointerException.
        AlphabetDecodeState.length = rawData.length;
        char[] message = new char[AlphabetDecodeState.length];

        for (AlphabetDecodeState.position = 0; AlphabetDecodeState.position < AlphabetDecodeState.length;
              AlphabetDecodeState.position++) {
          // Java bytes are signed, so with key 127 the index ranges from -1 to 254 and depends on
          // the platform charset's byte values.
          message[AlphabetDecodeState.position] =
              ((char) (data1[rawData[AlphabetDecodeState.length - 1 - AlphabetDecodeState.position]
           + key] - ascii));
        }
        return new String(message);
      } else if (useStringSource) {
        // This branch needs a non-null rawString; char values are unsigned, and key is subtracted
        // from them.
        AlphabetDecodeState.length = dataChar.length;
        char[] message = new char[AlphabetDecodeState.length];

        for (AlphabetDecodeState.position = 0; AlphabetDecodeState.position < AlphabetDecodeState.length;
             AlphabetDecodeState.position++) {
          message[AlphabetDecodeState.position] =
              ((char) (data1[dataChar[AlphabetDecodeState.length - 1 - AlphabetDecodeState.position]
            - key] - ascii));
        }
        return new String(message);
      } else {
        // This branch reads only the int array, which must be non-null.
        AlphabetDecodeState.length = data.length;
        char[] message = new char[AlphabetDecodeState.length];

        for (AlphabetDecodeState.position = 0; AlphabetDecodeState.position < AlphabetDecodeState.length;
             AlphabetDecodeState.position++) {
          message[AlphabetDecodeState.position] =
              ((char)
                  (data1[data[AlphabetDecodeState.length - 1 - AlphabetDecodeState.position] - key] - ascii));
        }
        return new String(message);
      }
    }
  }


  /**
   * The two encoded strings must be valid Base64 for base64Flags. Decoding happens before the try
   * block, so malformed input leaves as IllegalArgumentException and is not mapped to
   * CorruptedMacDataException.
   */
  public String computeMac(PublicKey remotePublicKey, byte[] sharedSecret, String cardId, String encDataA128Gcm,
                           String encKeyA128KW) throws UnsupportedEncodingException {
    byte[] decodedEncDataA128Gcm =
        Base64.decode(encDataA128Gcm.getBytes(StandardCharsets.UTF_8),
            base64Flags);
    byte[] decodedEncKeyA128KW = Base64.decode(encKeyA128KW.getBytes(StandardCharsets.UTF_8),
        base64Flags);
    // ByteBuffer is big-endian by default, so 1152 becomes the bytes 00 00 04 80.
    byte[] sessionLength = ByteBuffer.allocate(4).putInt(SessionKeyDeriver.PAYLOAD_LENGTH).array();


    // Layout: 4-byte length, encrypted data, 4-byte length, wrapped key, then 00 00 00 04 followed
    // by 00 00 04 80.
    byte[] headerData = new LengthPrefixedBuffer(decodedEncDataA128Gcm, decodedEncKeyA128KW,
        sessionLength).toByteArray();

    /*
      The affine x and y coordinates of the EC public key, Base64URL encoded and concatenated
     */
    ECPublicKey publicKey = (ECPublicKey) remotePublicKey;
    // BigInteger.toByteArray gives the minimal two's-complement form, so a coordinate may gain a
    // leading zero byte or be shorter than the field size; the receiver must encode the same way
    // for the MAC to match.
    byte[] ecPublicKeyXBytes = publicKey.getW().getAffineX().toByteArray();
    byte[] ecPublicKeyYBytes = publicKey.getW().getAffineY().toByteArray();
    String encodedBytesX = Base64URL.encode(ecPublicKeyXBytes).toString();
    String encodedBytesY = Base64URL.encode(ecPublicKeyYBytes).toString();
    // The X string is followed directly by the Y string, with no separator, before the result is
    // UTF-8 encoded.
    byte[] publicKeyXData = (encodedBytesX + encodedBytesY).getBytes(StandardCharsets.UTF_8);


    /*
      Generate the MAC using the supplied shared secret as key
     */
    byte[] cardIdBytes = cardId.getBytes(StandardCharsets.UTF_8);
    // TextUtils.lastIndexOf on an empty string returns -1, making this offset 127.
    int offset = 126 - TextUtils.lastIndexOf("", '0', 0, 0);
    int salt = StringHelper.randomOneToSeventyFive();
    byte[] labelBytes = decode(null, offset,
        null, StringHelper.transform(
            salt * 5 % salt
                == 0 ? "" :
                NumberDecoder.decode("", 78), 3)).intern().getBytes(StandardCharsets.UTF_8);
    // indexOf on an empty string returns -1, so this key is also 127.
    int headerOffset = TextUtils.indexOf("", '0') + 128;
    salt = StringHelper.randomOneToSeventyFive();
    // Field order matters and the verifier must use the same order: first label, second label,
    // card id, wrapped key, point coordinates, then the inner header. The wrapped key appears both
    // here and inside headerData.
    byte[] macHeader =
        new LengthPrefixedBuffer(labelBytes,
            decode(null, headerOffset,
                null, StringHelper.transform(
                    salt * 4 % salt
                        == 0 ? "" :
                        StringTableGA.decode(14, ""), 4)).intern().getBytes(StandardCharsets.UTF_8),
                cardIdBytes, decodedEncKeyA128KW, publicKeyXData, headerData).toByteArray();


    String encodedMac;
    try {
      int offset2 = 126 - TextUtils.lastIndexOf("", '0', 0, 0);
      salt = StringHelper.randomOneToSeventyFive();
      // Both the MAC algorithm name and the key algorithm name come from decode, so any change to
      // the alphabet or the keys alters which algorithm is requested.
      Mac mac = Mac.getInstance(decode(null, offset2, null,
          StringHelper.transform(
              salt * 2 % salt
                  != 0 ? NumberDecoder.decode("", 23) : "", 5)).intern());
      // For a tap timeout below 65536 the shift is 0 and the key is 127.
      int offset3 = 127 - (ViewConfiguration.getTapTimeout() >> 16);
      salt = StringHelper.randomOneToSeventyFive();
      SecretKeySpec key =
          new SecretKeySpec(sharedSecret, decode(null, offset3,
              null,
              StringHelper.transform(
                  salt * 3 % salt
                      != 0 ? StringDecoderB.decode("", 56, 50) : "", 1)).intern());

      // SecretKeySpec throws IllegalArgumentException for a null or empty sharedSecret; that
      // exception is caught below along with lookup and init failures.
      mac.init(key);
      // The raw MAC bytes are returned Base64URL-encoded, not as bytes.
      encodedMac = Base64URL.encode(mac.doFinal(macHeader)).toString();
    } catch (NoSuchAlgorithmException | InvalidKeyException | IllegalArgumentException e) {
      throw new CorruptedMacDataException();
    }

    counterB = (65 + counterA) % 128;
    if (((65 + counterA) % 2) != 0) {
      ((MacCalculator) null).baseHashCode();
    }
    return encodedMac;
  }

  // Called on a null reference to raise a NullPointerException.
  private int baseHashCode() {
    return super.hashCode();
  }
}
