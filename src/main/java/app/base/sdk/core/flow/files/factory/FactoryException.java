/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.base.sdk.core.flow.files.factory;

public class FactoryException extends RuntimeException {
}
