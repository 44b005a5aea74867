package com.pelvinex.core.engine;

/**
 * Thrown by ObfuscatedConstants when a block cannot be processed.
 */
public class IncompleteBlockException extends IllegalStateException {
    public IncompleteBlockException(final String message) {
        super(message);
    }
}
