package com.bribetra.dot.core.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the whole content of an input stream into bytes.
 */
public interface InputStreamToBytesReader {

    byte[] read(InputStream inputStream) throws IOException;
}
