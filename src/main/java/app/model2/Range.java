/*
 * An immutable pair of int bounds, start and end, fixed by the constructor; the getters return
 * them unchanged, and no check relates start to end.
 */
package app.model2;

public final class Range {
    public final int start;
    public final int end;

    public Range(int s, int e) {
        this . start = s;
        this . end = e;
    }

    public final int getEnd() {
        return end;
    }

    public final int getStart() {
        return start;
    }

}
