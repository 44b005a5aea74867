package com.pelvinex.cbp.sdk.paywave;

/**
 * The slot arrays start null and only the four tag arrays are set here. All are public static, so
 * any change is shared process-wide.
 */
public class CardRecord implements ApduProcessor {

    public static byte[] slot01;
    public static byte[] slot02;
    public static byte[] slot03;
    public static byte[] slot04;
    public static byte[] slot05;
    public static byte[] slot06;
    public static byte[] slot07;
    public static byte[] slot08;
    public static byte[] slot09;
    public static byte[] slot10;
    public static byte[] slot11;
    public static byte[] slot12;
    public static byte[] slot13;
    public static byte[] slot14;
    public static byte[] slot15;
    public static byte[] slot16;
    public static byte[] slot17;
    public static byte[] slot18;
    public static byte[] slot19;
    public static byte[] slot20;
    public static byte[] slot21;
    public static byte[] slot22;
    public static byte[] slot23;
    public static byte[] slot24;
    public static byte[] slot25;
    public static byte[] slot26;
    public static byte[] slot27;
    public static byte[] slot28;
    public static byte[] slot29;
    public static byte[] slot30;
    public static byte[] slot31;
    public static byte[] slot32;
    public static byte[] slot33;
    public static byte[] tagPrefix;
    public static byte[] tagMask;
    public static byte[] tagPair;
    public static byte[] tagSingle;

    static {
        try {
            // These hold the EMV FCI template tags 6F, A5 and BF0C and the application template
            // tag 61.
            tagPrefix = new byte[]{(byte) 0x6F};
            tagMask = new byte[]{(byte) 0xA5};
            tagPair = new byte[]{(byte) 0xBF, 0x0C};
            tagSingle = new byte[]{(byte) 0x61};
        } catch (CardRecordNullGuard e) {
        }
    }
}
