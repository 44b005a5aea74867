package com.bribetra.dot.core.io;

/**
 * Reads the content of a resource given by its ID.
 */
public interface ResourceReader {

    byte[] read(int rawResId);
}
