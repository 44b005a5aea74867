/*
 * Unchecked exception with no members, built only through its implicit no-argument constructor.
 */
package app.core.view;

public class ViewTimeout extends RuntimeException {
}
