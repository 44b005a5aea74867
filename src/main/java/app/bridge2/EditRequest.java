/*
 * An unchecked exception despite its name, with no message or cause.
 */
package app.bridge2;

public class EditRequest extends RuntimeException {
}
