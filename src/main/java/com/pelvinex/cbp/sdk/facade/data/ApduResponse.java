package com.pelvinex.cbp.sdk.facade.data;

/**
 * A response APDU that an error carries: its data and its status word.
 */
public class ApduResponse {
    private final byte[] data;
    private final byte[] statusWord;

    public ApduResponse(byte[] data, byte[] statusWord) {
        this.data = data;
        this.statusWord = statusWord;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] getStatusWord() {
        return statusWord;
    }
}
