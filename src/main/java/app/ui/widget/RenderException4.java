package app.ui.widget;

/**
 * Unchecked exception that adds no state or behaviour to RuntimeException.
 */
public class RenderException4 extends RuntimeException{
}
