/*
 * Holds a non-empty byte array and copies it into newly allocated native memory behind a JNA
 * ByteByReference, which is how OcrEngine passes recognition parameters to the native library.
 */
package app.ocr.bridge;

import com.sun.jna.Memory;
import com.sun.jna.ptr.ByteByReference;

/**
 * Class for working with data for recognition.
 */

public final class ImageData {

    /**
     * The array is stored as given, not copied, so later changes by the caller show up here and in
     * later toByteReference calls.
     */
    public final byte[] data;

    public ImageData(byte[] data) {
        if (data == null) {
            int seed;
            throw new IllegalArgumentException(h.a.b(2, 122,
                    (seed = h.a.a()) * 3 % seed == 0 ? "" : g.a.b(45, "")));
        }
        // Rejecting empty arrays keeps the native block allocated in toByteReference at least one
        // byte long.
        if (data.length == 0) {
            int seed;
            throw new IllegalArgumentException(h.a.b(3, 56,
                    (seed = h.a.a()) * 5 % seed == 0 ? ""
                    : h.a.b(4, 65, "")));
        }
        this.data = data;
    }

    public static ImageData of(byte[]data) {
        return new ImageData(data);
    }

    /**
     * Each call allocates a new native block of data.length bytes and copies the current contents
     * into it, so calls never share memory.
     */
    public ByteByReference toByteReference() {
        Memory memory = new Memory(data.length);
        memory.write(0, data, 0, data.length);

        ByteByReference ref = new ByteByReference();
        ref.setPointer(memory);

        return ref;
    }

    @Override
    public String toString() {
        // The result ends with the byte count and a closing brace, so 3 bytes give a string ending
        // in 3}.
        int seed = h.a.a();
        return h.a.b(5, 116,
                seed * 2 % seed != 0 ? g.a.b(108, "")
                : "") + data.length + '}';
    }
}
