package com.pelvinex.cbp.sdk.facade.util;

import java.util.List;

import org.spongycastle.util.encoders.Hex;

/**
 * Byte and list helpers of the SDK: hex conversion, big-endian short writes and list checks.
 */
public final class MiscUtils {

    private MiscUtils() {
    }

    /** Decodes a hex string (either case) into its bytes. */
    public static byte[] hexToByteArray(String hex) {
        return Hex.decode(hex);
    }

    /** Encodes bytes as an upper-case hex string. */
    public static String byteArrayToHex(byte[] bytes) {
        return Hex.toHexString(bytes).toUpperCase();
    }

    /** Writes value big-endian at offset and returns the index just past it. */
    public static int setShort(byte[] buffer, int offset, short value) {
        buffer[offset] = (byte) (value >> 8);
        buffer[offset + 1] = (byte) value;
        return offset + 2;
    }

    public static boolean isNotEmptyList(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
