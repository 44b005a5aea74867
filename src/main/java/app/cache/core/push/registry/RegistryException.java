/*
 * Unchecked exception with no state beyond RuntimeException's inherited members.
 */
package app.cache.core.push.registry;

public class RegistryException extends RuntimeException {}
