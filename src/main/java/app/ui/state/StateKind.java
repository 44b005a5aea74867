package app.ui.state;

/**
 * The kind of view whose state is kept, by key.
 */
public enum StateKind {
    DEFAULT,
    ICON;

    public static final Lookup BY_KEY = new Lookup();

    public String getKey() {
        return name();
    }

    /** Finds a kind by its key. */
    public static final class Lookup {
        public StateKind fromKey(String key) {
            for (StateKind kind : values()) {
                if (kind.getKey().equals(key)) {
                    return kind;
                }
            }
            return null;
        }
    }
}
