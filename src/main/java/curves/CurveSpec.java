package curves;

/**
 * Marker type of the curve domain parameters (gardetec.Point2).
 */
public interface CurveSpec {
}
