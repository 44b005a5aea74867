/*
 * Unchecked exception that SdkLifecycleCallbacks catches and discards in each of its handlers.
 */
package app.lifecycle;

public class LifecycleException extends RuntimeException {
}
