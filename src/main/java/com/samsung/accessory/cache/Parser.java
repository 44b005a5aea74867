package com.samsung.accessory.cache;

/**
 * Holds the runtime fault that BufferPool catches.
 */
public final class Parser {
    private Parser() {
    }

    public static class ParseException extends RuntimeException {
    }
}
