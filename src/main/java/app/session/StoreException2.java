/*
 * Unchecked exception that StringCache catches around its reads and writes, giving null or no
 * change.
 */
package app.session;

public class StoreException2 extends RuntimeException {}
