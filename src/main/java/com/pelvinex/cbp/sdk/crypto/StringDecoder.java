/*
 * Produces two interned constant strings when the class loads by running decode over StringTableGA
 * entries. initFields must set seedValue first, because decode subtracts it from every character.
 * decode shifts each character, rotates the result left and can optionally reverse it, and it uses
 * the shared DecodeState fields under DecodeState.lock.
 */
package com.pelvinex.cbp.sdk.crypto;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.runtime.state.DecodeState;

import numeric.NumberDecoder;

import strings.StringTableGA;

import lookup.StringTableM;

public final class StringDecoder {
    public static final boolean TRACE_ENABLED = false;
    public static final boolean STRICT_MODE = false;
    public static int seedValue;
    final public static String decodedValueA;
    final public static String decodedValueB;
    public static int sequence = 1;
    public static int counter;


    static {
        // This call must come before either decode call, or seedValue would still be 0 and every
        // character would be off by the seed.
        initFields();
        int rotateA = 2 - TextUtils.lastIndexOf("", '0', 0, 0);
        int addendA = 269 - KeyEvent.keyCodeFromString("");
        int lengthA = 7 - ExpandableListView.getPackedPositionType(0);
        int guardA = StringTableGA.seed();
        String localeA = ((5 * guardA) % guardA != 0) ? StringTableM.entry(91, 63, "") : "";
        // decodedValueA comes from table entry 5, without reversal, using the rotation, addend and
        // length computed above.
        decodedValueA = decode(false, rotateA, addendA, lengthA, StringTableGA.entry(5, localeA)).intern();

        int rotateB = 9 + ExpandableListView.getPackedPositionGroup(0);
        int addendB = 262 + TextUtils.indexOf("", '0', 0, 0);
        int lengthB = 22 - ExpandableListView.getPackedPositionChild(0);
        int guardB = StringTableGA.seed();
        String localeB = ((3 * guardB) % guardB != 0) ? NumberDecoder.decode("", 48) : "";
        // decodedValueB is built the same way from table entry 2.
        decodedValueB = decode(false, rotateB, addendB, lengthB, StringTableGA.entry(2, localeB)).intern();

        int next = sequence + 123;
        counter = next % 128;
        if ((next % 2 != 0 ? 58 : 55) == 58) {
            int length = ((Object[]) null).length;
        }
    }

    public static void initFields() {
        try {
            seedValue = 164;
        } catch (DecoderException ignored) {
        }
    }

    public static String decode(boolean reverse, int rotation, int addend, int length, String obfuscatedString) {
        String result;
        char[] nameBytes = (null != obfuscatedString) ? (obfuscatedString.toCharArray()) : null;

        // Loop index, current character and rotation are static DecodeState fields, so concurrent
        // decodes must hold this lock.
        synchronized (DecodeState.lock) {

            char[] deciphered = new char[length];
            for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                DecodeState.current = nameBytes[DecodeState.index];
                deciphered[DecodeState.index] = (char) (DecodeState.current + addend);
                deciphered[DecodeState.index] -= StringDecoder.seedValue;
            }

            // rotate left by the given amount
            if (rotation > 0) {
                DecodeState.rotation = rotation;
                char[] rotated = new char[length];

                // The copy is needed because the two arraycopy calls below read from the unrotated
                // order while writing into deciphered.
                System.arraycopy(deciphered, 0, rotated, 0, length);
                // Rotating [a,b,c,d,e] by 2 places a,b at the end and c,d,e at the front, giving
                // [c,d,e,a,b].
                System.arraycopy(rotated, 0, deciphered, length - DecodeState.rotation, DecodeState.rotation);
                System.arraycopy(rotated, DecodeState.rotation, deciphered, 0, length - DecodeState.rotation);
            }

            // mirror
            if (reverse) {
                char[] mirrored = new char[length];
                for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                    mirrored[DecodeState.index] = deciphered[length - DecodeState.index - 1];
                }
                deciphered = mirrored;
            }

            result = new String(deciphered);
        }

        return result;
    }
}
