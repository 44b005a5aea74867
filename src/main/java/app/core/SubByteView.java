package app.core;

/**
 * A window of length bytes that starts offset bytes into its parent's window (into the array itself when it
 * has no parent). Bytes past the parent's window are not shown.
 */
public class SubByteView extends ByteView {
    public final int offset;
    public final int length;

    public SubByteView(ByteView parent, int offset, int length) {
        super(parent);
        if (offset < 0 || length < 0) {
            throw new ByteViewException();
        }
        this.offset = offset;
        this.length = length;
    }

    @Override
    public void writeTo(final ByteOutput output, byte[] b) {
        if (parent == null) {
            output.write(b, offset, Math.max(0, Math.min(length, b.length - offset)));
            return;
        }
        parent.writeTo(new ByteOutput() {
            @Override
            public void write(byte[] buf, int off, int len) {
                output.write(buf, off + offset, Math.max(0, Math.min(length, len - offset)));
            }
        }, b);
    }
}
