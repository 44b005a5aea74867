package app.prefs;

import java.util.ArrayList;
import java.util.List;

import app.config.api.ConfigurationReader;

/**
 * The session's screens: the one shown now and the ones shown before it, latest last
 * (AppSession.getState2, getScreenHistory).
 */
public class ScreenState {

    private final List<ValueStore> history = new ArrayList<>();
    private ValueStore current;

    public ValueStore current() {
        return current;
    }

    /** Shows the screen (null: none); it becomes the latest of the history. */
    public void setCurrent(ValueStore screen) {
        current = screen;
        if (screen != null) {
            history.remove(screen);
            history.add(screen);
        }
    }

    /** A new screen of the page, or null when the configuration has no view of that name. */
    public ValueStore open(ConfigurationReader reader, String pageName) {
        if (reader == null || pageName == null || reader.getView(pageName) == null) {
            return null;
        }
        return new ValueStore(pageName);
    }

    /**
     * The latest screen of the page in the history, else a new one (see {@link #open}); with no page named, the
     * latest screen of the history, or null when there is none. The link is the one the screen was asked for with.
     */
    public ValueStore find(ConfigurationReader reader, String pageName, String link) {
        for (int i = history.size() - 1; i >= 0; i--) {
            ValueStore screen = history.get(i);
            if (pageName == null || pageName.equals(screen.getName())) {
                return screen;
            }
        }
        return pageName == null ? null : open(reader, pageName);
    }
}
