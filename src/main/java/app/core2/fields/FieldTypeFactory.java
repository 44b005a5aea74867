/*
 * Makes a new field that takes its value as text.
 */
package app.core2.fields;

public interface FieldTypeFactory {
    FieldType create();
}
