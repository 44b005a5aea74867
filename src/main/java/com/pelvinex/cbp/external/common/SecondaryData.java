package com.pelvinex.cbp.external.common;

/**
 * Key header data of a DataHolder: the AID (hex).
 */
public class SecondaryData {
    public String aid;

    public String getAid() {
        return aid;
    }
}
