package m0.b.xml;

/**
 * A typed field of a page description (read by XmlReader): the web widget carries a field's value
 * between its page and the app as text, as a table of rows (INTEGER: the value names the table)
 * or as file content in Base64 (BINARY).
 */
public class FieldDef {

    public enum FieldType {
        TEXT,
        INTEGER,
        BINARY
    }

    public final String name;
    public final FieldType type;

    public FieldDef(String name, FieldType type) {
        this.name = name;
        this.type = type;
    }
}
