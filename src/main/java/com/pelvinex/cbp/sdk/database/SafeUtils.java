/*
 * Static helpers for storage code. They format the current date with a shared SimpleDateFormat,
 * draw random values from one shared SecureRandom, split and join strings, handle Cursors and
 * decode hex. They also compute a month-end timestamp and ask DatabaseManager to create its
 * tables. The static block must finish before any method runs, because currentDateString and the
 * random helpers read the DATE_FORMAT and RANDOM fields it fills. Each method catches only
 * SafeUtilsException and returns a default on it; other exceptions propagate.
 */
package com.pelvinex.cbp.sdk.database;

import android.content.Context;
import android.database.Cursor;

import com.pelvinex.cbp.sdk.crypto.CryptoService;
import com.pelvinex.cbp.sdk.storage.DatabaseManager;

import strings.StringTableA;
import strings.StringTableG;
import strings.StringTableJ;
import strings.StringTableM;

import text.StringTableGA;

import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;

public class SafeUtils {

    public static final long MILLIS_PER_SECOND = 1000;
    /**
     * Set once in the static block, with Locale.US and a time zone chosen there.
     */
    public static SimpleDateFormat DATE_FORMAT;
    static {
        // RANDOM is assigned here even though it is declared further down. Its declaration has no
        // initializer, so this assignment stands; adding one there would overwrite it after this
        // block runs.
        try {
            int seed1 = StringTableA.seed();
            // Locale.US fixes digits and month names whatever the device locale is.
            DATE_FORMAT = new SimpleDateFormat(StringTableA.decode(4, 104, (seed1*5)%seed1 != 0 ? StringTableJ.decode("", 81, 29) : ""), Locale.US);
            RANDOM = new SecureRandom();
            DateFormat format = DATE_FORMAT;
            int seed2 = StringTableA.seed();
            format.setTimeZone(TimeZone.getTimeZone(StringTableA.decode(4, 84, (seed2*2)%seed2 != 0 ? StringTableGA.decode(3, "") : "")));
        } catch(SafeUtilsException ignored){

        }
    }
    /**
     * EMPTY_SUFFIX and EMPTY_TEXT are the separators join places between items.
     */
    public static final String EMPTY_SUFFIX = "";
    public static SecureRandom RANDOM;
    public static final String EMPTY_TEXT = "";


    public static String currentDateString(){
        try {
            Date now = new Date();
            return DATE_FORMAT.format(now);

        }catch(SafeUtilsException ignored){

        }
        return null;
    }

    /**
     * Draws 16 bytes from a SecureRandom for the named algorithm and renders them as an unsigned
     * hex number. BigInteger.toString drops leading zeros, so the result has at most 32 characters
     * and is shorter when the top bits are zero; a first byte of 0x0A gives 31.
     * NoSuchAlgorithmException from getInstance reaches the caller.
     */
    public static String randomSeedString() throws NoSuchAlgorithmException {
        try {
            int seed1 = StringTableJ.seed();
            String algorithm = StringTableJ.decode((seed1*5)%seed1 == 0 ? "" : StringTableGA.decode(69, ""), 2, 16);
            Random random = SecureRandom.getInstance(algorithm);
            int count = 16;
            byte[] array = new byte[count];
            random.nextBytes(array);

            return new BigInteger(1, array).toString(16);
        } catch(SafeUtilsException ignored){

        }
        return null;
    }

    /**
     * Splits on a separator produced at run time; String.split treats it as a regular expression
     * and drops trailing empty strings. The returned list is fixed-size and backed by the array,
     * so add and remove throw UnsupportedOperationException. Null input returns null.
     */
    public static List<String> split(String content){
        try {
            if(content == null) return null;
            int seed1 = StringTableJ.seed();
            String spacer = StringTableJ.decode((seed1*4)%seed1 != 0 ? StringTableG.decode(59, 64, "") : "", 3, 19);
            String[] list = content.split(spacer);
            return Arrays.asList(list);
        }catch(SafeUtilsException ignored){

        }
        return null;
    }

    /**
     * On a null argument it throws NullPointerException with a message built at run time; that
     * exception is not a SafeUtilsException, so it reaches the caller.
     */
    public static void requireNonNull(Objects instance){
        try {
            if(instance == null) {
                int seed1 = StringTableM.seed();
                throw new NullPointerException(StringTableM.decode(40, 4, (seed1*5)%seed1 != 0 ? StringTableG.decode(67, 123, "") : ""));
            }
        } catch(SafeUtilsException ignored){

        }
    }
    /**
     * Returns true only for a non-null cursor with at least one row, after moving it to the first
     * row; the result of moveToFirst is not checked.
     */
    public static boolean moveToFirstIfNotEmpty(Cursor cursor) {
        try {
            if(cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                return true;
            }
        }catch(SafeUtilsException ignored){

        }
        return false;
    }

    /**
     * Both this and randomLong read the shared RANDOM set in the static block.
     */
    public static int randomInt(){
        try {
            return RANDOM.nextInt();
        } catch(SafeUtilsException ignored){

        }
        return 0;
    }

    public static long randomLong(){
        try {
            return RANDOM.nextLong();
        }catch(SafeUtilsException ignored){

        }
        return 0;
    }

    /**
     * Returns fresh random bytes of the same length as source and never reads the contents of
     * source. Null or empty input returns null.
     */
    public static byte[] randomBytesOf(byte[] source){
        byte[] output = null;

        try {
            if(source != null && source.length > 0) {
                output = new byte[source.length];
                RANDOM.nextBytes(output);
            }
        }catch(SafeUtilsException ignored){

        }

        return output;
    }

    /**
     * Gives a random non-negative number below 2^130 written in base 32 with digits 0-9 and a-v.
     * 130 bits fit in 26 such digits and leading zeros are dropped, so the string has at most 26
     * characters.
     */
    public static String randomBase32String(){
        try {
            return new BigInteger(130, RANDOM).toString(32);
        }catch(SafeUtilsException ignored){

        }
        return null;
    }

    /**
     * Integer division truncates, so 1,500 ms gives 1.
     */
    public static long currentTimeSeconds(){
        try {
            return System.currentTimeMillis() / MILLIS_PER_SECOND;
        }catch(SafeUtilsException ignored){

        }
        return 0;
    }

    /**
     * Calendar months are zero-based, and day 0 rolls back to the last day of the previous month,
     * so a one-based month yields the end of that month. With month 2 and year 2024 the calendar
     * is set to March, day 0 becomes 29 February at 00:00:00.000, and adding 86,399,999 ms gives
     * 23:59:59.999 that day in the default time zone.
     */
    public static long lastMillisOfMonth(int month, int year){
        try {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.MONTH, month);
            c.set(Calendar.YEAR, year);
            c.set(Calendar.DAY_OF_MONTH, 0);
            c.set(Calendar.HOUR_OF_DAY, c.getMinimum(Calendar.HOUR_OF_DAY));
            c.set(Calendar.MINUTE, c.getMinimum(Calendar.MINUTE));
            c.set(Calendar.SECOND, c.getMinimum(Calendar.SECOND));
            c.set(Calendar.MILLISECOND, c.getMinimum(Calendar.MILLISECOND));

            // One millisecond short of a day (86,399,999), so the sum stays on the same date; the
            // value fits in an int.
            int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000 - 1;

            long time = c.getTimeInMillis() + ONE_DAY_MILLIS;
            return time;
        }catch(SafeUtilsException ignored){

        }
        return 0;
    }

    /**
     * Skips null and already closed cursors, so it can be called more than once on the same
     * cursor.
     */
    public static void closeCursor(Cursor cursor){
        try {
            if(cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }catch(SafeUtilsException ignored){

        }
    }

    /**
     * Gets the default DatabaseManager for this context and crypto service, then asks it to create
     * its tables.
     */
    public static void executeTask(Context context, CryptoService cryptoService){
        try {
            DatabaseManager manager = DatabaseManager.getInstanceDefault(context, cryptoService);
            manager.createTables();
        }catch(SafeUtilsException ignored){

        }
    }

    /**
     * Concatenates the items in order, putting EMPTY_TEXT before the first and EMPTY_SUFFIX before
     * each later one; a null item is appended as the text null. A null list returns null and an
     * empty list returns an empty string.
     */
    public static String join(List<String> content){

        try {
            if(content == null) return null;
            StringBuilder builder = new StringBuilder();

            String spacer = EMPTY_TEXT;
            for(String item : content) {
                builder.append(spacer);
                builder.append(item);
                spacer = EMPTY_SUFFIX;
            }

            return builder.toString();

        }catch(SafeUtilsException ignored){

        }
        return null;
    }

    /**
     * Reads two hex characters per byte, high nibble first, so "0aff" gives {0x0A, (byte) 0xFF}. A
     * null string throws NullPointerException and an odd length throws
     * StringIndexOutOfBoundsException on the last charAt; neither is caught.
     */
    public static byte[] hexToBytes(String s) {
        try {
            int len = s.length();
            byte[] data = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                        | Character.digit(s.charAt(i+1), 16));
            }
            return data;
        }catch(SafeUtilsException ignored){

        }
        return null;
    }

}
