/*
 * JNA structure mirroring a native image record; FieldOrder fixes the memory layout JNA uses.
 */
package app.ocr.sam.image;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

@Structure.FieldOrder({"width", "height", "imageArray"})
public class SamImage extends Structure {

    public int width;
    public int height;
    public Pointer imageArray;
}
