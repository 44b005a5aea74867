/*
 * Unchecked exception with no state of its own, so it needs no throws clause.
 */
package platform.sdk.modules.impl.navigation;

public class NavigationException extends RuntimeException {
}
