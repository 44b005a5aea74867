/*
 * A plain unchecked exception that adds no fields, message or constructors.
 */
package app.sync;

public class SyncWriteException extends RuntimeException {
}
