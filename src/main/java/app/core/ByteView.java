/*
 * Abstract view over bytes that keeps a reference to the view it was derived from. Subclasses
 * implement writeTo. subView and withOffset build SubByteView and OffsetByteView children whose
 * parent is this view, and return null when construction throws ByteViewException.
 */
package app.core;

public abstract class ByteView {

    public final ByteView parent;

    public static final ByteView EMPTY;

    static {
        ByteView view = null;

        try {
            view = new SubByteView(null, 0, 0);
        }
        catch (ByteViewException e) {}

        // EMPTY stays null if building the zero-length root view throws.
        EMPTY = view;
    }

    public ByteView(ByteView parent)
    {
        this.parent = parent;
    }

    public final ByteView getParent()
    {
        return parent;
    }

    public abstract void writeTo(ByteOutput output, byte b[]);

    public final ByteView subView(int offset, int length)
    {
        ByteView result = null;

        try {
            result = new SubByteView(this, offset, length);
        }
        catch (ByteViewException e) {

        }

        return result;
    }

    public final ByteView withOffset(int extra, int limit)
    {
        ByteView result = null;

        try {
            result = new OffsetByteView(this, extra, limit);
        }
        catch (ByteViewException e) {

        }

        return result;
    }
}
