/*
 * Unchecked exception that AttributeAccessor.resolve turns into a null value.
 */
package m0.b.y0.z2.attributes;

public class AttributeException extends RuntimeException {
}
