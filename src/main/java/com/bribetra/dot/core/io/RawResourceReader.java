/*
 * Loads a whole Android raw resource as bytes: openRawResource supplies the stream,
 * DefaultInputStreamToBytesReader copies it, and try-with-resources closes the stream.
 */
package com.bribetra.dot.core.io;

import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reader for Android raw resources.
 */
public class RawResourceReader implements ResourceReader {

    public final Resources resources;

    /**
     * @param resources resources from which the content will be read
     */
    public RawResourceReader(Resources resources) {
        this.resources = resources;
    }

    @Override
    public byte[] read(final int rawResId) {

        InputStreamToBytesReader inputStreamToBytesReader = new DefaultInputStreamToBytesReader();

        try (InputStream inputStream = resources.openRawResource(rawResId)) {
            return inputStreamToBytesReader.read(inputStream);
        } catch (IOException ex) {
            // Any IOException from reading or closing becomes an unchecked RuntimeException whose
            // message names the resource ID, so callers need not declare IOException.
            throw new RuntimeException("Unable to read resource with ID: " + rawResId);
        }
    }

}
