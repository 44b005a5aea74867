/*
 * Wraps a non-empty byte array and copies it into freshly allocated JNA native memory, which it
 * hands back as a ByteByReference ready to pass to native calls. The constructor rejects null and
 * empty arrays, and toString reports the array length.
 */
package app.ocr.bridge;

import com.sun.jna.Memory;
import com.sun.jna.ptr.ByteByReference;

public final class NativeBytes {

    public final byte[] bytes;

    public NativeBytes(byte[] bytes) {
        if(bytes == null){
            int seed;
            throw new IllegalArgumentException(stringtables.StringTable.decode(5, 74, (seed = stringtables.StringTable.seed()) * 5 % seed != 0 ? stringtables.StringDecoder.decode("", 43, 125) : ""));
        }
        // Empty arrays are refused here, so toByteReference always allocates and copies at least
        // one byte.
        if(bytes.length == 0) {
            int seed;
            throw new IllegalArgumentException(stringtables.StringTable.decode(3, 6, (seed = stringtables.StringTable.seed()) * 3 % seed != 0 ? stringtables.StringPool.decode(55, 50, "") : ""));
        }

        // Kept by reference, so any change the caller makes to the array before toByteReference is
        // included in the native copy.
        this.bytes = bytes;
    }

    public static NativeBytes of(byte[] bytes) {
        try {
            return new NativeBytes(bytes);
        } catch (BufferException ex) {
            return null;
        }
    }

    /**
     * Each call allocates a new Memory block of exactly bytes.length and copies every byte to
     * offset zero, so repeated calls produce independent native buffers.
     */
    public ByteByReference toByteReference() {
        try {
            Memory mem = new Memory(bytes.length);
            mem.write(0, bytes, 0, bytes.length);

            ByteByReference reference = new ByteByReference();
            // The returned reference is what keeps the Memory block reachable, so callers must
            // hold it for as long as native code uses the pointer.
            reference.setPointer(mem);

            return reference;
        } catch (BufferException ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        try {
            int seed;
            return new StringBuilder().append(stringlookup.StringLookup.decode(5, (seed = stringlookup.StringLookup.seed()) * 4 % seed == 0 ? "" : stringtables.StringArchive.decode("", 101, 72))).append(bytes.length).append('}').toString();
        } catch (BufferException ex) {
            return null;
        }
    }
}
