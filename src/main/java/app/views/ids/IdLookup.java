/*
 * Looks up integer ids by field name, or by type and name.
 */
package app.views.ids;

public interface IdLookup {
    Integer findId(String field);
    Integer findIdInType(String type, String name);
}
