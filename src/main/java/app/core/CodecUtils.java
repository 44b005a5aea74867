/*
 * Static helpers that map negative longs into the unsigned 32-bit range, truncate decimals, draw a
 * BitMatrix as a black-and-white Bitmap, and format times with a pattern and zone read from string
 * tables. Others hash text to hex, fold that hash into two halves and reverse two-character
 * groups. Most methods catch CodecException and then return their default, null or zero. checksum
 * builds on digestHex, and currentTimestamp builds on formatTimestamp.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.decoders.StringDecoderB;
import app.tables.AltStringTable;
import app.tables.StringTableA;
import app.tables.StringTableG;
import app.tables.StringTableJ;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

public abstract class CodecUtils {

    public static long clampNonNegative(long value)
    {
        long result = value;

        if (value < 0) {
            // Adds 2^32 to a negative value, so -1 becomes 4294967295 and -2147483648 becomes
            // 2147483648; non-negative values pass through unchanged.
            result = value + 0xFFFFFFFFL + 1;
        }

        return result;
    }

    public static double roundDown(double value, int decimals)
    {
        double result = 0;

        try {
            // Floors after scaling, so roundDown(3.14159, 2) floors 314.159 to 314 and gives 3.14;
            // negatives move away from zero, so -1.234 with 1 decimal gives -1.3.
            double exponent = java.lang.Math.pow(10, decimals);

            value = value * exponent;
            double trunc = java.lang.Math.floor(value);
            result = trunc / exponent;
        }
        catch (CodecException ce) {

        }

        return result;
    }

    public static Bitmap toBitmap(BitMatrix matrix) {
        Bitmap result = null;

        try {
            int width = matrix.width();
            int height = matrix.height();
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; ++y) {
                // Pixels are stored row by row, so (x, y) lands at index y*width + x, matching the
                // stride of width passed to setPixels.
                int offset = y * width;
                for (int x = 0; x < width; ++x) {
                    pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            result = bitmap;
        }
        catch (CodecException e) {

        }

        return result;
    }

    public static String currentTimestamp()
    {
        String result = null;

        try {
            result = formatTimestamp(System.currentTimeMillis());
        }
        catch (CodecException e) {

        }

        return result;
    }

    public static String digestHex(String source)
    {
        StringBuilder sb = null;

        try {
            int seed = StringTableG.seed();
            // The algorithm name comes from a string table; an unrecognised name raises
            // NoSuchAlgorithmException, and the method then returns null.
            MessageDigest md = MessageDigest.getInstance(StringTableG.decode(125, 1, seed * 2 % seed != 0 ? StringTableJ.decode("", 29, 84) : ""));
            byte[] digest = md.digest(source.getBytes());
            // Signum 1 reads the digest as a positive number, and toString(16) drops leading zero
            // digits, so the text can be shorter than two digits per byte.
            BigInteger bigInt = new BigInteger(1, digest);
            String hex = bigInt.toString(16);

            sb = new StringBuilder(hex);

            // pad to an even number of hex digits
            while (sb.length() % 2 > 0) {
                sb.insert(0, "");
            }

        } catch (NoSuchAlgorithmException e) {
            int seed = StringTableG.seed();
            StringTableG.decode(49, 4, seed * 2 % seed != 0 ? StringTableJ.decode("", 20, 71) : "");
            int otherSeed = StringTableG.seed();
            StringTableG.decode(17, 4, otherSeed * 2 % otherSeed == 0 ? "" : AltStringTable.decode(36, 107, ""));
        }

        return sb != null ? sb.toString() : null;
    }

    public static String formatTimestamp(long timestamp) {
        String result = null;

        try {
            int seed = StringTableJ.seed();
            // The date pattern and, below, the zone id both come from string tables;
            // TimeZone.getTimeZone falls back to GMT for an id it does not recognise.
            String textTemplate = StringTableJ.decode(seed * 5 % seed != 0 ? StringTableA.decode(73, 80, "") : "", 3, 5);

            SimpleDateFormat dateFormat = new SimpleDateFormat(textTemplate);

            int zoneSeed = StringTableJ.seed();
            String zoneIdText = StringTableJ.decode(zoneSeed * 2 % zoneSeed == 0 ? "" : StringDecoderB.decode("", 14, 73), 1, 89);
            TimeZone tz = TimeZone.getTimeZone(zoneIdText);

            dateFormat.setTimeZone(tz);

            Date now = new Date(timestamp);
            String timeText = dateFormat.format(now);

            result = timeText;
        }
        catch (CodecException e) {

        }

        return result;
    }

    /**
     * Splits the hex digest of the given string into two halves and combines them.
     *
     * @param source
     * @return the combined halves, hex encoded
     */
    public static String checksum(String source)
    {
        String result = null;
        try {
            String digest = digestHex(source);
            byte[] digestBytes = HexCodec.decode(digest);

            // For an even byte count, half equals the length, so a 16-byte digest splits at 8 into
            // bytes 0-7 and 8-15. For 5 bytes, half is 6 and partition is 3, and copyOfRange pads
            // the second part with a zero byte up to three bytes.
            int half = digestBytes.length + digestBytes.length % 2;
            int partition = (half + 1) / 2;

            byte[] digestBytes1 = Arrays.copyOfRange(digestBytes, 0, partition);
            byte[] digestBytes2 = Arrays.copyOfRange(digestBytes, partition, half);
            byte[] combined = HexCodec.combine(digestBytes1, digestBytes2);

            result = HexCodec.encode(combined);
        }
        catch (CodecException e) {

        }

        return result;
    }

    public static String reversePairs(String source)
    {
        String result = null;
        try {
            StringBuilder sb = new StringBuilder();

            // Walks from the last pair back to the first, so "a1b2c3" becomes "c3b2a1".
            if (source.length() % 2 == 0) {
                // odd-length strings just return the empty string...
                for (int ix = source.length()-2; ix >= 0; ix -= 2) {
                    sb.append(source.substring(ix, ix + 2));
                }
            }

            result = sb.toString();
        }
        catch (CodecException e) {

        }

        return result;
    }

}
