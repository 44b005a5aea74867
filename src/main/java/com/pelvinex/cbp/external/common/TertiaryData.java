package com.pelvinex.cbp.external.common;

/**
 * Select header data of a DataHolder: the AID and tags 9F6E and 9F7C (hex).
 */
public class TertiaryData {
    public String aid;
    public String tag9F6E;
    public String tag9F7C;

    public String getAid() {
        return aid;
    }

    public String getTag9F6E() {
        return tag9F6E;
    }

    public String getTag9F7C() {
        return tag9F7C;
    }
}
