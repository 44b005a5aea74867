/*
 * An unchecked exception whose class body is empty, so it behaves like RuntimeException.
 */
package app.scan.executor;

public class ExecutorException extends RuntimeException {
}
