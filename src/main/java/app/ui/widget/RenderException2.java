package app.ui.widget;

/**
 * Unchecked exception type that declares no fields, constructors or methods.
 */
public class RenderException2 extends RuntimeException {
}
