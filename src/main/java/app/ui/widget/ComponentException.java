/*
 * Declares an unchecked exception with no members of its own.
 */
package app.ui.widget;

public class ComponentException extends RuntimeException {

}
