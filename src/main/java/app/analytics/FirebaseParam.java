package app.analytics;

import app.strings.StringHelper;

/** The Firebase event parameters that FirebaseEventForwarder fills from a server event (their names are hidden). */
public enum FirebaseParam {
    PRIMARY(StringHelper.decode("", 1)),
    SECONDARY(StringHelper.decode("", 2)),
    PLAIN(StringHelper.decode("", 3));

    private final String value;

    FirebaseParam(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
