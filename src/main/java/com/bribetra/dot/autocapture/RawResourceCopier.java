/*
 * Copies a raw Android resource byte for byte into a file.
 */
package com.bribetra.dot.autocapture;

import android.content.res.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class RawResourceCopier {

    public final Resources resources;

    public RawResourceCopier(Resources resources) {
        this.resources = resources;
    }

    /**
     * Streams the resource in 32 KB chunks until read returns -1. Try-with-resources closes both
     * streams even on failure, and an existing destination file is overwritten.
     */
    public void copyRawResource(int rawResourceId, File destination) throws IOException{

        try (final InputStream input = resources.openRawResource(rawResourceId)) {
            try (final OutputStream output = new FileOutputStream(destination)) {
                byte[] buffer = new byte[32768];
                int length;
                while ((length = input.read(buffer)) != -1) {
                    // Writes only length bytes, because the last read may fill just part of the
                    // buffer.
                    output.write(buffer, 0, length);
                }
            }
        }

    }

}
