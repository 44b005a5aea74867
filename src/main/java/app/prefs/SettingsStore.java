package app.prefs;

import app.session.CheckedValueCache;
import app.session.StringCache;

/** The session's view texts with its checked values, as the session hands them on (Session.createView). */
public class SettingsStore {
    public final StringCache views;
    public final CheckedValueCache values;

    public SettingsStore(StringCache views, CheckedValueCache values) {
        this.views = views;
        this.values = values;
    }

    public static SettingsStore create(StringCache views, CheckedValueCache values) {
        return new SettingsStore(views, values);
    }
}
