package app.core;

/**
 * An attribute of a distinguished name: its type and its value.
 */
public class AttributeValue {
    public final ObjectIdentifier type;
    public final Encodable value;

    public AttributeValue(ObjectIdentifier type, Encodable value) {
        this.type = type;
        this.value = value;
    }

    public ObjectIdentifier getType() {
        return type;
    }

    public Encodable getValue() {
        return value;
    }
}
