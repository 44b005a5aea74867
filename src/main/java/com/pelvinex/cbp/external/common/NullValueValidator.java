/*
 * Uses reflection to check that fields marked with NullValueValidate are non-null, and descends
 * into fields whose type name matches a decoded prefix. Error texts come from decodeString, which
 * XORs stored strings with a per-call key and the static xorKey. flowCounter and stepCounter are
 * static counters without synchronization, rewritten modulo 128 as the walk runs.
 */
package com.pelvinex.cbp.external.common;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.codec.xor.XorState;
import com.pelvinex.cbp.sdk.facade.exception.InvalidInputException;
import com.pelvinex.cbp.sdk.ErrorCodes;

import app.strings.StringHelper;

import tables.StringTable;

import pool.StringPool;
import pool.StringSlicer;

import java.lang.reflect.Field;

public class NullValueValidator {
    public static final String TAG = NullValueValidator.class.getSimpleName();
    /**
     * These start at 0 and 1. The static initializer sets stepCounter to 99, so a first non-Field
     * call gives flowCounter (99 + 39) % 128 = 10.
     */
    public static int flowCounter;
    public static int stepCounter = 1;

    /**
     * For a Field argument, its declared type is scanned; for any other object, its runtime class
     * is. Field values are read from the argument itself.
     */
    public static void processAnnotations(Object from) {
        try {
            Class<?> annotationClass = null;

            if (from == null) {
                int seed;
                throw new InvalidInputException(ErrorCodes.INVALID_INPUT, decodeString(StringPool.get(46, 2, ((seed = StringPool.seed()) * 5 % seed == 0 ? "" : StringHelper.transform("", 57))), 5437 - TextUtils.getTrimmedLength("")).intern());
            }

            if (from instanceof Field) {
                stepCounter = (flowCounter + 115) % 128;
                annotationClass = ((Field) from).getType();
            } else {
                annotationClass = from.getClass();
                flowCounter = (stepCounter + 39) % 128;
            }

            // getDeclaredFields lists only the fields declared by that class, so inherited fields
            // are not checked.
            for (Field f : annotationClass.getDeclaredFields()) {
                int branch = flowCounter + 103;
                stepCounter = branch % 128;
                boolean annotationPresent = f.isAnnotationPresent(NullValueValidate.class);
                if (branch % 2 == 0) {
                    // Calls a method on null, so this path ends in a NullPointerException.
                    ((NullValueValidator) null).superHashCode();
                }

                if (annotationPresent) {
                    flowCounter = (stepCounter + 91) % 128;
                    // Needed to read non-public fields; without it, f.get throws
                    // IllegalAccessException.
                    f.setAccessible(true);

                    if (f.get(from) == null) {
                        int prefixSeed;
                        int suffixSeed;
                        // The message is a decoded prefix, then the field name, then a decoded
                        // suffix.
                        throw new NullPointerException(decodeString(StringPool.get(31, 2, ((prefixSeed = StringPool.seed()) * 5 % prefixSeed != 0 ? StringHelper.transform("", 76) : "")), 18503 - (ViewConfiguration.getTouchSlop() >> 8)).intern() + f.getName() + decodeString(StringPool.get(70, 6, ((suffixSeed = StringPool.seed()) * 4 % suffixSeed == 0 ? "" : StringTable.lookup(84, ""))), 62431 - AndroidCharacter.getMirror('0')).intern());
                    }
                }

                String typeName = f.getType().getName();
                int typeSeed = StringPool.seed();
                // A nested value that is itself null fails the null check at the top of the
                // recursive call.
                if (typeName.startsWith(decodeString(StringPool.get(68, 5, (typeSeed * 5 % typeSeed != 0 ? StringSlicer.slice("", 13, 14) : "")), 48239 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    f.setAccessible(true);
                    processAnnotations(f.get(from));
                }
            }
        } catch (Exception e) {
            // Every Exception from the walk leaves as a NullPointerException carrying only the
            // original message.
            throw new NullPointerException(e.getMessage());
        }
    }

    /**
     * XORs each character with its index times the given key and with the class-wide key.
     */
    public static String decodeString(String encoded, int key) {
        char[] chars;
        // A null argument leaves chars null, so chars.length below throws NullPointerException.
        if (encoded != null) {
            chars = encoded.toCharArray();
        } else {
            chars = null;
        }
        // XorState.key and index are shared static fields, and the lock keeps concurrent calls
        // from overwriting each other's index mid-loop.
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] charArray = new char[chars.length];
            XorState.index = 0;
            while (XorState.index < chars.length) {
                // At index 2 with key 5, the character is XORed with 10 and then with xorKey, and
                // the cast keeps the low 16 bits.
                charArray[XorState.index] = (char) ((chars[XorState.index] ^ XorState.index * XorState.key) ^ xorKey);
                XorState.index++;
            }
            String str = new String(charArray);
            return str;
        }
    }

    public static long xorKey;

    static {
        // Runs at class initialization, so xorKey is set before any static method here can call
        // decodeString.
        try {
            initXorKey();
            stepCounter = (flowCounter + 99) % 128;
        } catch (NullValueValidator$ParseException e) {
        }
    }

    public static void initXorKey() {
        try {
            xorKey = -3047432438327158762L;
        } catch (NullValueValidator$ParseException e) {
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
