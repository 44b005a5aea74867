package app.keystore;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import app.strings.StringHelper;
import codec.NumberDecoder;

public final class BinaryCodec {

    // Convert a bitmap to a Base64-encoded JPEG at 100% quality
    public static String encodeJpegBase64(Bitmap image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        } catch (EncodingException ex) {
            return null; // Return null instead of throwing
        }
    }

    // Format each byte with the decoded pattern and join the results; null for an empty array
    public static String toHex(byte[] bytes) {
        try {
            if (bytes.length == 0) return null;
            StringBuilder sb = new StringBuilder(bytes.length * 2);

            for (int index = 0; index < bytes.length; index++) {
                int seed = NumberDecoder.seed();
                sb.append(String.format(
                        NumberDecoder.decode(seed * 3 % seed == 0 ? "" : StringHelper.transform("", 122), 3),
                        bytes[index]));
            }
            return sb.toString();
        } catch (EncodingException ex) {
            return null;
        }
    }

    // Parse a hex string into a byte array. An odd-length input gets a prefix first.
    public static byte[] fromHex(String hex) {
        try {
            String raw = (hex.length() % 2 > 0) ? ("" + hex) : hex;
            int len = raw.length();
            byte[] data = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                data[i / 2] = (byte) (
                        (Character.digit(raw.charAt(i), 16) << 4) +
                                Character.digit(raw.charAt(i + 1), 16)
                );
            }
            return data;
        } catch (EncodingException ex) {
            return null;
        }
    }
}
