package app.ui.widget;

/**
 * Unchecked exception that adds no state or behaviour to RuntimeException.
 */
public class StyleException2 extends RuntimeException{
}
