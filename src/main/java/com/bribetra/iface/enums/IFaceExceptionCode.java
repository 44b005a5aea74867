/*
 * Result codes of engine calls by their int value: OK is 0, and the others take 1 to 7 in
 * declaration order, each equal to its ordinal.
 */
package com.bribetra.iface.enums;

/**
 * Result code of an engine call.
 */
public enum IFaceExceptionCode {
    OK(0),
    UNKNOWN(1),
    PARAM_GENERIC(2),
    LICENSE_GENERIC(3),
    LIVENESS_DOT_POSITION_REDUNDANT_DEFINITION(4),
    VERIFICATION_VERSION(5),
    VERIFICATION_INCOMPATIBLE(6),
    VERIFICATION_CORRUPTED(7);

    private final int nativeValue;

    IFaceExceptionCode(int nativeValue) {
        this.nativeValue = nativeValue;
    }

    public int getNativeValue() {
        return nativeValue;
    }
}
