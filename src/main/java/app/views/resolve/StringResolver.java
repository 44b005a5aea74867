/*
 * Resolves a field name to a string value for display or binding.
 */
package app.views.resolve;

public interface StringResolver {
    String resolve(String field);
}
