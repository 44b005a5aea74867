package com.bribetra.iface.enums;

/**
 * Severity level of the engine log.
 */
public enum LoggerSeverityLevel {
    ;

    private final int nativeValue;

    LoggerSeverityLevel(int nativeValue) {
        this.nativeValue = nativeValue;
    }

    public int getNativeValue() {
        return nativeValue;
    }
}
