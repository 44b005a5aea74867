package app.image.convert;

/**
 * An exception for {@link RegistrarImpl}.
 */
public class ComponentException extends RuntimeException {
}
