package com.pelvinex.cbp.external.common;

import java.util.List;

/**
 * The payWave (qVSDC) profile of a token, as hex strings as in MsdData: what the contactless
 * kernel (ApduCommandBuilder) answers a terminal with.
 */
public class PaywaveData {
    /** Application identifier (4F/84). */
    public String aid;
    /** Processing options data object list (9F38). */
    public String pdol;
    /** Application interchange profile (82). */
    public String aip;
    /** Track 2 equivalent data (57). */
    public String track2;
    /** Card transaction qualifiers (9F6C). */
    public String ctq;
    /** Form factor indicator (9F6E). */
    public String ffi;
    /** Issuer application data (9F10). */
    public String iad;
    /** The record templates (70) that READ RECORD gives, in order. */
    public List<String> records;

    public String getAid() {
        return aid;
    }

    public String getPdol() {
        return pdol;
    }

    public String getAip() {
        return aip;
    }

    public String getTrack2() {
        return track2;
    }

    public String getCtq() {
        return ctq;
    }

    public String getFfi() {
        return ffi;
    }

    public String getIad() {
        return iad;
    }

    public List<String> getRecords() {
        return records;
    }
}
