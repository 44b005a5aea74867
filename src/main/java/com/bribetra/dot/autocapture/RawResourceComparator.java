/*
 * Checks whether a file matches a raw resource that holds its expected digest. It reads
 * digest-length bytes from the resource, hashes the file with FileDigester, and compares the two
 * arrays. A missing file returns false before the resource is opened.
 */
package com.bribetra.dot.autocapture;

import android.content.res.Resources;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class RawResourceComparator implements FaceCaptureMarker {
    public final Resources resources;
    public final FileDigester digester;

    public RawResourceComparator(Resources resources, FileDigester digester) {
        this.resources = resources;
        this.digester = digester;
    }

    public final boolean matchesResource(int resId, File file) throws IOException {
        if (!file.exists()) {
            return false;
        }
        byte[] expectedDigest = new byte[this.digester.getDigestLength()];
        InputStream inputStream = this.resources.openRawResource(resId);
        try {
            // A single read call fills the array. For a match, the resource must begin with the
            // raw digest bytes.
            inputStream.read(expectedDigest);
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th2) {
                    // If closing fails after a read failure, the close error is attached to the
                    // original exception so neither is lost.
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        inputStream.close();
        byte[] actualDigest;
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            actualDigest = this.digester.digestFile(fileInputStream);
        }
        // Arrays.equals also compares lengths. Because the digester resets after each hash, the
        // same comparator can check many files.
        return Arrays.equals(expectedDigest, actualDigest);
    }
}
