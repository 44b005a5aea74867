package app.core;

/**
 * Its parent's window less its first extra bytes, and cut at limit bytes from the parent's start.
 */
public class OffsetByteView extends SubByteView {
    public OffsetByteView(ByteView parent, int extra, int limit) {
        super(parent, extra, limit - extra);
    }
}
