package com.pelvinex.core.data;

/**
 * Marker for the SDK's holders of raw byte data (ByteArrayWrapper).
 */
public interface ByteHolder {
}
