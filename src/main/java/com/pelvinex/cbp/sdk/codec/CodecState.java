/*
 * Stores a record of eight fields (shorts, bytes, an int counter and a byte array) behind getters
 * and setters, and builds a labelled text form of the record in toString, whose labels come from
 * decode. Most accessors, and toString, also step the static primaryCounter and secondaryCounter,
 * each reduced mod 128. The parity of the new value then decides whether the call throws an
 * unchecked exception. The counters are static and unsynchronized, so whether a call throws
 * depends on earlier calls made on any instance. decode reads charTable and charOffset and holds a
 * lock on DecodeState.decodeString while it fills its output.
 */
package com.pelvinex.cbp.sdk.codec;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.shared.codec.DecodeState;

import decoders.NumberDecoder;
import decoders.StringDecoderB;
import decoders.StringDecoderE;

import tables.StringTableA;
import tables.StringDecoder;
import tables.StringTableG;
import tables.StringTableJ;

public class CodecState {

    // Counters that steer the deliberate fault branches in the accessors.
    public static int primaryCounter;
    /**
     * Subtracted from every entry that decode reads from charTable, so each output char is the
     * table value minus 174 unless this is changed.
     */
    public static int charOffset = 174;
    public static int secondaryCounter = 1;
    /**
     * decode checks the flags in order, so the char path runs only once useBytes is false, and the
     * int-array path only when both flags are false.
     */
    public static boolean useBytes = true;
    public static boolean useChars = true;
    public static char[] charTable;

    static {
        try {
            charTable = new char[]{};
        } catch (NullPointerStubC e) {
        }
    }

    // Maps each code, read back to front, through the shared character table.
    public static String decode(String text, int shift, int[] codes, String encoded) {
        try {
            byte[] bytes = null;
            if (encoded != null) {
                int seed = StringTableJ.seed();
                // The charset name passed to getBytes is produced by StringTableJ.decode, and any
                // UnsupportedEncodingException goes to the catch at the end of the method.
                bytes = encoded.getBytes(StringTableJ.decode(seed * 4 % seed != 0 ? StringDecoderB.decode("", 45) : "", 2, 65));
            }
            char[] chars = text != null ? text.toCharArray() : null;
            // DecodeState.length and DecodeState.index are shared static fields, so the whole loop
            // runs under this lock to keep other holders of the same lock from moving the index
            // mid-loop.
            synchronized (DecodeState.decodeString) {
                char[] table = charTable;
                int offset = charOffset;
                if (useBytes) {
                    DecodeState.length = bytes.length;
                    char[] decoded = new char[DecodeState.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // Output position i reads input position length-1-i, so the result is
                        // reversed: with three bytes, index 0 reads bytes[2], and a byte of -5
                        // with shift 127 reads table[122], minus offset.
                        decoded[DecodeState.index] = (char) (table[bytes[(DecodeState.length - 1) - DecodeState.index] + shift] - offset);
                        DecodeState.index++;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    DecodeState.length = chars.length;
                    char[] decoded = new char[DecodeState.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // Unlike the byte path, this path subtracts shift from each char code
                        // before the table lookup.
                        decoded[DecodeState.index] = (char) (table[chars[(DecodeState.length - 1) - DecodeState.index] - shift] - offset);
                        DecodeState.index++;
                    }
                    return new String(decoded);
                }
                DecodeState.length = codes.length;
                char[] decoded = new char[DecodeState.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    decoded[DecodeState.index] = (char) (table[codes[(DecodeState.length - 1) - DecodeState.index] - shift] - offset);
                    DecodeState.index++;
                }
                return new String(decoded);
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the caught object unchanged, so checked exceptions leave this
            // method without being declared.
            throw sneakyThrow(thrown);
        }
    }

    public short firstShort;
    public byte[] payload;
    public byte flagA;
    public byte flagB;
    public int counter;
    public short codeShort;
    public byte modeByte;
    public byte levelByte;

    /**
     * Worked trace from primaryCounter 0: secondaryCounter becomes 95, next becomes 158, and
     * primaryCounter becomes 30. Since 158 is even, the value is returned.
     */
    public short getCodeShort() {
        int next = primaryCounter + 95;
        secondaryCounter = next % 128;
        short value = this.codeShort;
        next = secondaryCounter + 63;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            ((CodecState) null).superHashCode();
        }
        return value;
    }

    /**
     * No parity check here, so the field is always stored. Both updates write primaryCounter from
     * secondaryCounter, which this setter leaves unchanged.
     */
    public void setCodeShort(short codeShort) {
        try {
            int next = secondaryCounter + 21;
            primaryCounter = next % 128;
            this.codeShort = codeShort;
            next = secondaryCounter + 77;
            primaryCounter = next % 128;
        } catch (NullPointerStubC e) {
        }
    }

    public int getCounter() {
        int next = secondaryCounter + 15;
        primaryCounter = next % 128;
        int value = this.counter;
        next = primaryCounter + 47;
        secondaryCounter = next % 128;
        // An even next makes the following line read the length of a null array, which throws
        // NullPointerException after the field has already been read.
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }

    public void setCounter(int counter) {
        try {
            int next = secondaryCounter + 65;
            primaryCounter = next % 128;
            this.counter = counter;
            next = secondaryCounter + 41;
            primaryCounter = next % 128;
        } catch (NullPointerStubC e) {
        }
    }

    /**
     * Both checks use values derived from secondaryCounter. With secondaryCounter 1, next is 94
     * and then 48, so the value is returned. With secondaryCounter 2, next is 95 and the first
     * check throws.
     */
    public byte getModeByte() {
        int next = secondaryCounter + 93;
        primaryCounter = next % 128;
        byte value = this.modeByte;
        if (next % 2 != 0) {
            ((CodecState) null).superHashCode();
        }
        next = secondaryCounter + 47;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 74 / 0;
        }
        return value;
    }

    /**
     * The field is written before the parity check, so it stays set even when the call ends in
     * ArithmeticException. From primaryCounter 0, the values are 51 and then 54, so nothing is
     * thrown.
     */
    public void setModeByte(byte value) {
        int next = primaryCounter + 51;
        secondaryCounter = next % 128;
        this.modeByte = value;
        next = secondaryCounter + 3;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 3 / 0;
        }
    }

    public short getFirstShort() {
        int next = secondaryCounter + 61;
        primaryCounter = next % 128;
        short value = this.firstShort;
        next = primaryCounter + 93;
        secondaryCounter = next % 128;
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }

    public void setFirstShort(short firstShort) {
        int next = secondaryCounter + 23;
        primaryCounter = next % 128;
        this.firstShort = firstShort;
        // If this throws, primaryCounter keeps the first update and the second one never runs.
        if (next % 2 != 0) {
            int trap = 88 / 0;
        }
        next = secondaryCounter + 83;
        primaryCounter = next % 128;
    }

    /**
     * No parity check here, so this getter always returns the stored byte.
     */
    public byte getLevelByte() {
        try {
            int next = secondaryCounter + 67;
            primaryCounter = next % 128;
            byte value = this.levelByte;
            next = primaryCounter + 41;
            secondaryCounter = next % 128;
            return value;
        } catch (NullPointerStubC e) {
            return 0;
        }
    }

    /**
     * The two checks test opposite parities on values derived from different counters.
     */
    public void setLevelByte(byte value) {
        int next = secondaryCounter + 123;
        primaryCounter = next % 128;
        this.levelByte = value;
        if (next % 2 != 0) {
            ((CodecState) null).superHashCode();
        }
        next = primaryCounter + 9;
        secondaryCounter = next % 128;
        if (next % 2 == 0) {
            ((CodecState) null).superHashCode();
        }
    }

    public byte[] getPayload() {
        int next = secondaryCounter + 111;
        primaryCounter = next % 128;
        byte[] value = this.payload;
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return value;
    }

    /**
     * Stores the caller's array reference, so later writes to that array show through getPayload.
     */
    public void setPayload(byte[] payload) {
        int next = primaryCounter + 45;
        secondaryCounter = next % 128;
        this.payload = payload;
        next = secondaryCounter + 35;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    public byte getFlagA() {
        int next = primaryCounter + 31;
        secondaryCounter = next % 128;
        byte value = this.flagA;
        if (next % 2 == 0) {
            ((CodecState) null).superHashCode();
        }
        return value;
    }

    public void setFlagA(byte value) {
        int next = primaryCounter + 59;
        secondaryCounter = next % 128;
        this.flagA = value;
        if (next % 2 == 0) {
            int trap = 85 / 0;
        }
        next = secondaryCounter + 87;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            ((CodecState) null).superHashCode();
        }
    }

    /**
     * Both updates derive from primaryCounter, so the first value written to secondaryCounter is
     * immediately replaced by the second.
     */
    public byte getFlagB() {
        int next = primaryCounter + 85;
        secondaryCounter = next % 128;
        byte value = this.flagB;
        next = primaryCounter + 89;
        secondaryCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 66 / 0;
        }
        return value;
    }

    public void setFlagB(byte flagB) {
        int next = secondaryCounter + 125;
        primaryCounter = next % 128;
        this.flagB = flagB;
        next = secondaryCounter + 115;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 51 / 0;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // PointF.length(0,0) is 0, so the sign term is 0 and shift is 127. Most later shifts also
        // come to 127 from fixed platform values.
        float length = PointF.length(0.0F, 0.0F);
        int shift = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127;
        int seed = StringDecoderE.seed();
        builder.append(decode(null, shift, null,
                StringDecoderE.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 120, 74), 4, 117)).intern())
                .append(this.counter);
        float minVolume = AudioTrack.getMinVolume();
        shift = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127;
        seed = StringDecoderE.seed();
        builder.append(decode(null, shift, null,
                StringDecoderE.decode(seed * 2 % seed == 0 ? "" : NumberDecoder.decode(80, ""), 6, 50)).intern())
                .append(this.levelByte);
        shift = TextUtils.getTrimmedLength("") + 127;
        seed = StringDecoderE.seed();
        builder.append(decode(null, shift, null,
                StringDecoderE.decode(seed * 5 % seed != 0 ? StringTableA.decode(77, 96, "") : "", 5, 45)).intern())
                .append(this.flagA);
        shift = 127 - View.MeasureSpec.getMode(0);
        seed = StringDecoderE.seed();
        builder.append(decode(null, shift, null,
                StringDecoderE.decode(seed * 2 % seed != 0 ? StringDecoderE.decode("", 11, 125) : "", 4, 5)).intern())
                .append(this.flagB);
        // getMirror('0') gives back '0', which is 48, and 175 minus 48 is 127.
        shift = 175 - AndroidCharacter.getMirror('0');
        seed = StringDecoderE.seed();
        builder.append(decode(null, shift, null,
                StringDecoderE.decode(seed * 2 % seed != 0 ? NumberDecoder.decode(105, "") : "", 3, 111)).intern())
                .append(this.codeShort);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is not negative, so the sign term is 1 and 126 plus 1 gives 127.
        shift = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 126;
        seed = StringDecoderE.seed();
        builder.append(decode(null, shift, null,
                StringDecoderE.decode(seed * 4 % seed == 0 ? "" : StringTableG.decode(99, 46, ""), 2, 102)).intern())
                .append(this.modeByte);
        shift = 127 - KeyEvent.keyCodeFromString("");
        seed = StringDecoderE.seed();
        builder.append(decode(null, shift, null,
                StringDecoderE.decode(seed * 5 % seed == 0 ? "" : StringTableJ.decode("", 43, 29), 3, 30)).intern())
                .append(this.firstShort);
        // Any long-press timeout below 65536 ms shifts to 0, which leaves 127.
        shift = 127 - (ViewConfiguration.getLongPressTimeout() >> 16);
        seed = StringDecoderE.seed();
        // append(Object) on the byte array adds the array's default Object string, not its bytes.
        String str = builder.append(decode(null, shift, null,
                StringDecoderE.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 93, 69), 5, 80)).intern())
                .append(this.payload).toString();
        // The string is built before this check, but if the check throws, the caller gets the
        // exception and not the string.
        int next = primaryCounter + 107;
        secondaryCounter = next % 128;
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return str;
    }

    /**
     * The generic cast is erased, so the throwable passes through unchanged. The RuntimeException
     * return type only lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the identity-based Object.hashCode, skipping any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
