package app.core;

/**
 * A two-dimensional matrix of bits, as CodecUtils.toBitmap reads it: ZXing's BitMatrix (served) under
 * the name and member forms that the app was built with.
 */
public final class BitMatrix {
    public final com.google.zxing.common.BitMatrix bits;

    public BitMatrix(com.google.zxing.common.BitMatrix bits) {
        this.bits = bits;
    }

    public int width() {
        return bits.getWidth();
    }

    public int height() {
        return bits.getHeight();
    }

    public boolean get(int x, int y) {
        return bits.get(x, y);
    }
}
