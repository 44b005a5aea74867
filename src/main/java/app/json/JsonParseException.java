/*
 * Unchecked exception with no members; JsonUtil catches it and returns null.
 */
package app.json;

public class JsonParseException extends RuntimeException {
}
