package app.framework.event;

import app.strings.StringHelper;

/** The keys of a server analytics event that app.analytics.FirebaseEventForwarder reads (their texts are hidden). */
public enum EventKey {
    TYPE(StringHelper.decode("", 1)),
    PRIMARY_TEXT(StringHelper.decode("", 2)),
    SECONDARY_TEXT(StringHelper.decode("", 3)),
    PLAIN_VALUE(StringHelper.decode("", 4));

    private final String value;

    EventKey(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
