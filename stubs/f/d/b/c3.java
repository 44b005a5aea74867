// Stand-in for CameraX's MeteringPoint under its shrunk name (f.d.b.c3): a point of the preview and the size of the
// area around it. c3.Factory stands for the MeteringPointFactory of a PreviewView (b = createPoint).
package f.d.b;

public final class c3 {

    public final float x;
    public final float y;
    public final float size;

    public c3(final float x, final float y, final float size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }

    public static final class Factory {

        public c3 b(final float x, final float y, final float size) {
            return new c3(x, y, size);
        }
    }
}
