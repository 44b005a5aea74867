package app.core;

/**
 * One relative name of a distinguished name: one attribute value, or several (multi-valued).
 */
public class ComponentContainer {
    public final AttributeValue[] values;

    public ComponentContainer(AttributeValue... values) {
        this.values = values.clone();
    }

    public boolean isMultiValued() {
        return values.length > 1;
    }

    public AttributeValue getFirst() {
        return values.length == 0 ? null : values[0];
    }

    public AttributeValue[] getValues() {
        return values.clone();
    }
}
