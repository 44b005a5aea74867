/*
 * Unchecked exception; NameValuePair catches it to return null or skip an assignment.
 */
package app.artifact.proto;

public class ProtoParseException extends RuntimeException {
}
