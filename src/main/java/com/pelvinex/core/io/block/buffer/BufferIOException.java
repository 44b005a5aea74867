package com.pelvinex.core.io.block.buffer;

/**
 * Exception handled by {@link ObfuscatedConstants}.
 */
public class BufferIOException extends RuntimeException {

}
