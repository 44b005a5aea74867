/*
 * Runtime failure marker with no members of its own.
 */
package app.cache.util.io;

public class IoFailure extends RuntimeException {}
