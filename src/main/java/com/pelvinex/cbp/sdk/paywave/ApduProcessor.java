package com.pelvinex.cbp.sdk.paywave;

/**
 * The APDUs that the contactless router (ErrorStatus) knows by their bytes and the ISO 7816-4 status
 * words that it answers with, and the copy of a part of a command that its byte helpers give.
 */
public interface ApduProcessor {

    /** SELECT of the proximity payment environment "2PAY.SYS.DDF01", with Le. */
    byte[] CMD_SELECT = {0x00, (byte) 0xA4, 0x04, 0x00, 0x0E, 0x32, 0x50, 0x41, 0x59, 0x2E, 0x53, 0x59, 0x53,
            0x2E, 0x44, 0x44, 0x46, 0x30, 0x31, 0x00};

    /** The same SELECT without Le. */
    byte[] CMD_GET_DATA = {0x00, (byte) 0xA4, 0x04, 0x00, 0x0E, 0x32, 0x50, 0x41, 0x59, 0x2E, 0x53, 0x59, 0x53,
            0x2E, 0x44, 0x44, 0x46, 0x30, 0x31};

    /** 9000: done. */
    byte[] RESP_OK = {(byte) 0x90, 0x00};

    /** 9000 after the data of a reply. */
    byte[] RESP_STATUS_SUFFIX = {(byte) 0x90, 0x00};

    /** 6985: conditions of use not satisfied (a command out of its order). */
    byte[] RESP_WRONG_STATE = {0x69, (byte) 0x85};

    /** 6F00: no precise diagnosis. */
    byte[] RESP_GENERIC_ERROR = {0x6F, 0x00};

    /** 6300: failed, may be tried again. */
    byte[] RESP_RETRY = {0x63, 0x00};

    /** 6A82: file or application not found. */
    byte[] RESP_NOT_FOUND = {0x6A, (byte) 0x82};

    /** 6A86: wrong P1-P2. */
    byte[] RESP_BAD_PARAM = {0x6A, (byte) 0x86};

    /** The length bytes of payload from offset. */
    default byte[] copyRange(byte[] payload, int offset, int length) {
        return java.util.Arrays.copyOfRange(payload, offset, offset + length);
    }
}
