/*
 * Unchecked exception whose throw ends an ActivityEvents dispatch loop, then gets swallowed.
 */
package app.core2;

public class LifecycleException extends RuntimeException {
}
