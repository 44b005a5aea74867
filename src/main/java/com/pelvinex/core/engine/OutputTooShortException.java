package com.pelvinex.core.engine;

/**
 * Thrown by ObfuscatedConstants when a block cannot be processed.
 */
public class OutputTooShortException extends IllegalStateException {
    public OutputTooShortException(final String message) {
        super(message);
    }
}
