package app.framework.event;

import app.strings.StringHelper;

/** The analytics event types that app.analytics.FirebaseEventForwarder tells apart (their texts are hidden). */
public enum EventType {
    TARGET(StringHelper.decode("", 1));

    private final String value;

    EventType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
