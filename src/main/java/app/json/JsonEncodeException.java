/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.json;

public class JsonEncodeException extends RuntimeException {
}
