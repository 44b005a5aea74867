/*
 * A marker interface with no members; implementing it adds no obligations.
 */
package app.api.ssl;

public interface SslMarker {
}
