package app.prefs;

/** A fault of the session's storage, of a kind. */
public class StorageException extends RuntimeException {

    /** The kinds of fault. */
    public enum Kind {
        FAILED
    }

    private final Kind kind;

    public StorageException(Kind kind) {
        this.kind = kind;
    }

    public Kind getKind() {
        return kind;
    }
}
