package gardetec;

public class WrappedPoint extends Flaggable {
    public Point2 point;

    public WrappedPoint(final Point2 point) {
        this.point = point;
    }
}
