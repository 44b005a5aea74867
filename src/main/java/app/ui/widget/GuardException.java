/*
 * An unchecked exception with no members of its own. SideBar's methods catch it around their
 * bodies.
 */
package app.ui.widget;

public class GuardException extends RuntimeException {
}
