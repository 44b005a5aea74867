/*
 * A marker interface with no members; implementing it adds no obligations.
 */
package app.views.ids;

public interface IdMarker {
}
