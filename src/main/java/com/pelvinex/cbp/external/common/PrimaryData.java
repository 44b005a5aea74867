/*
 * Plain holder of seven card values as strings. The fields are public, so they are set directly
 * and read either directly or through the getters, which do no checking or conversion.
 */
package com.pelvinex.cbp.external.common;

/**
 * Card data of a DataHolder written into the personalization template (hex strings).
 */
public class PrimaryData {
    /**
     * Every field starts null until it is assigned.
     */
    public String aip;
    public String atc;
    public String cryptogram;
    public String issuerApplicationData;
    public String tag9F24;
    public String track2Data;
    public String unpredictableNumber;

    public String getAip() {
        return aip;
    }

    public String getAtc() {
        return atc;
    }

    public String getCryptogram() {
        return cryptogram;
    }

    public String getIssuerApplicationData() {
        return issuerApplicationData;
    }

    public String getTag9F24() {
        return tag9F24;
    }

    public String getTrack2Data() {
        return track2Data;
    }

    public String getUnpredictableNumber() {
        return unpredictableNumber;
    }
}
