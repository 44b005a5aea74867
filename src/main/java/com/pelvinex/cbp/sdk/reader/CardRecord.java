/*
 * Holds one application entry as three byte arrays and a short file id. The constructor keeps only
 * the low four bits of the id, so 0x81 becomes 1. CardRecordReader orders its records by this id.
 */
package com.pelvinex.cbp.sdk.reader;

public class CardRecord {

    public byte shortFileId;
    public byte[] primary;
    public byte[] secondary;
    public byte[] tertiary;

    public CardRecord(byte[]primary, byte[] secondary,
                      byte[] tertiary, byte shortFileId) {

        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.shortFileId = (byte) (shortFileId & 0x0F);

    }

    public byte getShortFileId() {
        return shortFileId;
    }

    public byte[] getSecondary() {
        return secondary;
    }

    public byte[] getTertiary() {
        return tertiary;
    }

    public byte[] getPrimary() {
        return primary;
    }

}
