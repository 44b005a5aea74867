/*
 * Unchecked marker exception with no state of its own.
 */
package m0.b.y0.z2.singletons;

public class ProviderFailure extends RuntimeException {}
