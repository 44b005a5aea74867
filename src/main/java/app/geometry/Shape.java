/*
 * Abstract contract for shapes that expose an integer origin, width and height.
 */
package app.geometry;

/**
 * Class Shape
 */
public abstract class Shape {

	public abstract int getWidth();

	public abstract IntPoint getOrigin();

	public abstract int getHeight();

}
