package com.samsung.accessory.a.a;

/**
 * Thrown when a write would run past a pooled buffer's capacity.
 */
public class c extends RuntimeException {
    public c(String message) {
        super(message);
    }
}
