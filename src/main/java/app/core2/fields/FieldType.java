package app.core2.fields;

// A typed field that takes its value as text.
public interface FieldType {
    void setValue(String value);
}
