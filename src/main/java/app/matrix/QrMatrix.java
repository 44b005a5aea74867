package app.matrix;

import com.google.zxing.common.BitMatrix;

/** The modules of an encoded QR code: its size, and whether the module at a column and row is dark. */
public class QrMatrix {
    public final int width;
    public final int height;
    private final BitMatrix bits;

    public QrMatrix(BitMatrix bits) {
        this.bits = bits;
        this.width = bits.getWidth();
        this.height = bits.getHeight();
    }

    public boolean isSet(int x, int y) {
        return bits.get(x, y);
    }
}
