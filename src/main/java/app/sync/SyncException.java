/*
 * An unchecked exception with no fields and only the default constructor.
 */
package app.sync;

public class SyncException extends RuntimeException {
}
