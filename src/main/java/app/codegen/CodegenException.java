/*
 * Unchecked exception that declares no members, so it carries no message or cause.
 */
package app.codegen;

public class CodegenException extends RuntimeException {
}
