package app.ui.state;

import app.strings.StringHelper;

/**
 * The component attributes that carry accessibility settings (their names are hidden text).
 */
public enum AccessibilityAttribute {
    IMPORTANCE(StringHelper.decode("", 21)),
    CONTENT_DESCRIPTION(StringHelper.decode("", 22)),
    ORDER(StringHelper.decode("", 23));

    private final String key;

    AccessibilityAttribute(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
