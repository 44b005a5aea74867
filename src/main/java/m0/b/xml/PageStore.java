package m0.b.xml;

import app.ui.xml.Tag;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A page description as XmlReader reads it from its file: how the page is loaded (its mode and
 * source), its tags (the page functions that events call, by name) and its typed fields.
 */
public class PageStore {

    /** DIRECT: the source is the page's whole address; LOCAL: the source is a page beside the description. */
    public enum PageMode {
        DIRECT,
        LOCAL
    }

    public PageMode mode = PageMode.LOCAL;
    public String source;

    final Map<String, Tag> tags = new LinkedHashMap<>();
    final Map<String, FieldDef> fields = new LinkedHashMap<>();

    public Tag findTag(String name) {
        return tags.get(name);
    }

    /** The tag of the given name, its case ignored. */
    public Tag findTagByName(String name) {
        for (Map.Entry<String, Tag> entry : tags.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public FieldDef findField(String name) {
        return fields.get(name);
    }

    /** The field of the given name, its case ignored. */
    public FieldDef findFieldByName(String name) {
        for (FieldDef field : fields.values()) {
            if (field.name.equalsIgnoreCase(name)) {
                return field;
            }
        }
        return null;
    }

    public Collection<FieldDef> getFields() {
        return fields.values();
    }
}
