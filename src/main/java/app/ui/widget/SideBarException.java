/*
 * An unchecked exception type with no added members or behaviour.
 */
package app.ui.widget;

public class SideBarException extends RuntimeException {
}
