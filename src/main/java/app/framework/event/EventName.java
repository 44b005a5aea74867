package app.framework.event;

import app.strings.StringHelper;

/** The analytics event names that app.analytics.FirebaseEventForwarder tells apart (their texts are hidden). */
public enum EventName {
    FILTERED(StringHelper.decode("", 1)),
    IGNORED(StringHelper.decode("", 2));

    private final String value;

    EventName(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
