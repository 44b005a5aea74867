/*
 * Unchecked, declaring nothing beyond RuntimeException, so it is thrown without any message.
 */
package app.channel.lifecycle;

public class LifecycleException extends RuntimeException {
}
