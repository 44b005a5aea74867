package com.pelvinex.cbp.sdk.paywave;

public class RecordEntry {
    public byte[] extra;
    public byte flags;
    public String label;
    public long timestamp;
    public byte[] data = new byte[2];

    /**
     * Arrays are stored as passed, not copied, and getData returns that same array. The timestamp,
     * label and flags defaults set first are overwritten straight after.
     */
    public RecordEntry(byte[] data, long timestamp, String label, byte flags, byte[] extra) {
        this.timestamp = 0L;
        this.label = "";
        this.flags = (byte) 0;
        this.data = data;
        this.timestamp = timestamp;
        this.label = label;
        this.flags = flags;
    }

    public byte[] getExtra() {
        return this.extra;
    }

    public byte getFlags() {
        return this.flags;
    }

    public String getLabel() {
        return this.label;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public byte[] getData() {
        return this.data;
    }
}
