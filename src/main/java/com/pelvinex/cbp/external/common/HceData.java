package com.pelvinex.cbp.external.common;

/**
 * The HCE part of a token's data: its dynamic parameters.
 */
public class HceData {
    private DynParams dynParams;

    public DynParams getDynParams() {
        return dynParams;
    }
}
