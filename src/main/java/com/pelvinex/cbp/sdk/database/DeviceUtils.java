/*
 * Static helpers for the storage layer. They convert between ints and two's-complement byte
 * arrays, compare byte ranges and check whether a list is empty. They also read a device setting
 * to detect a debug flag and build a device identifier from a random UUID plus a value from
 * Settings.Secure. Each method wraps its body in a try that catches only DeviceUtilsException and
 * falls back to 0, null or false; any other runtime exception reaches the caller. The methods keep
 * no state and can be called in any order.
 */
package com.pelvinex.cbp.sdk.database;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.pelvinex.cbp.sdk.facade.error.CbpError;

import app.strings.StringHelper;

import encoding.StringDecoderE;

import strings.StringTableG;
import strings.StringTableJ;

import java.math.BigInteger;
import java.util.List;
import java.util.UUID;

public class DeviceUtils {

    /**
     * These three constants are passed into the string-table calls and the concatenation in
     * generateDeviceId, so changing them changes the generated id.
     */
    public static final String EMPTY_SUFFIX_DEVICE = "";

    public static final String EMPTY_SEPARATOR = "";

    public static final String EMPTY_PREFIX = "";

    /**
     * Reads the array as a big-endian two's-complement number and keeps its low 32 bits, so {0x00,
     * 0xFF} gives 255 and {0xFF} gives -1, and arrays longer than four bytes lose their high
     * bytes. An empty array makes the BigInteger constructor throw NumberFormatException, which is
     * not caught here.
     */
    public static int bytesToInt(byte[] bytes) {
        try {
            return new BigInteger(bytes).intValue();
        }catch(DeviceUtilsException ignored){

        }
        return 0;
    }

    public static void logMessage(String errorMessage){
    }

    /**
     * Inverse of bytesToInt: it returns the shortest big-endian two's-complement form, so 255
     * becomes {0x00, 0xFF}, -1 becomes {0xFF} and 0 becomes {0x00}, with a length of one to four
     * bytes.
     */
    public static byte[] intToBytes(int input){
        try {
            return BigInteger.valueOf(input).toByteArray();
        }catch(DeviceUtilsException ignored){

        }
        return null;
    }

    /**
     * Reads an integer system setting with a default of 0, so a missing setting counts as off and
     * any nonzero value returns true.
     */
    public static boolean isDebugSettingEnabled(Context context) {
        try {
            boolean isDebugMode = false;
            ContentResolver contentResolver = context.getContentResolver();
            int seed1 = StringHelper.seed();
            // The setting key is produced at run time by StringHelper.transform; the ternary on
            // seed1 only selects the first argument handed to it.
            int debugFlag = Settings.System.getInt(contentResolver,
                    StringHelper.transform((seed1*3)%seed1 != 0 ? StringTableG.decode(84, 21, "") : "", 3),
                    0);
            if (debugFlag != 0) {
                isDebugMode = true;
            }
            return isDebugMode;
        }catch(DeviceUtilsException ignored){

        }

        return false;
    }

    /**
     * Null and empty lists both give false; the raw List type accepts any element type.
     */
    public static boolean isNotEmpty(List mTokenCache){
        try {
            return (mTokenCache != null && !mTokenCache.isEmpty()) && mTokenCache.size() > 0;
        }catch(DeviceUtilsException ignored){

        }
        return false;
    }

    /**
     * Compares length bytes of source1 starting at start1 with source2 starting at start2 and
     * stops at the first difference. A length of zero or less skips the loop and returns true, and
     * an index past either array's end throws ArrayIndexOutOfBoundsException, which is not caught.
     * Example: {1,2,3} from index 1 against {2,3} from index 0 with length 2 matches.
     */
    public static boolean regionMatches(byte[] source1, int start1, byte[] source2, int start2, int length){
        try {
            int i,j;
            boolean isMatched = true;
            if(source1 == null){
                return isMatched;
            }
            if(source2 == null){
                return false;
            }
            for(i = start1,j = start2; i< (start1+length) ; i++,j++){
                if(source2[j]!= source1[i]){
                    isMatched = false;
                    break;
                }
            }
            return isMatched;
        }catch(DeviceUtilsException ignored){

        }
        return false;
    }

    public static void logError(CbpError error){
       try {
            if(error != null){
                error.getErrorCode();
                error.getErrorMessage();
                error.getReasonCode();
                error.getCorrelationId();
            }
       }catch(DeviceUtilsException ignored){

       }
    }

    /**
     * Builds the id from a random UUID string, then EMPTY_SEPARATOR, then the value read from
     * Settings.Secure under a key produced at run time, then a decoded suffix. Because of the UUID
     * part, successive calls give different ids, so a caller that needs a stable id has to keep
     * the first result.
     */
    public static String generateDeviceId(Context context) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            int seed1 = StringTableG.seed();
            String androidId = Settings.Secure.getString(contentResolver, StringTableG.decode(95, 3,(seed1*3)%seed1 != 0 ? StringTableJ.decode(EMPTY_SUFFIX_DEVICE, 74, 72) : ""));
            String randomId = UUID.randomUUID().toString();
            // If the setting is absent, getString returns null and string concatenation appends
            // the text null.
            randomId = randomId + EMPTY_SEPARATOR +androidId;
            int seed2 = StringTableG.seed();
            randomId = randomId + StringTableG.decode(39, 5,(seed2*5)%seed2 != 0 ? StringDecoderE.decode(122, EMPTY_PREFIX) : "");
            return randomId;
        }catch(DeviceUtilsException ignored){

        }
        return null;
    }

}
