package app.core.configuration.store;

// What the configured modules answered to a store request: nothing to do (NONE), the process waits on
// the target (WAIT), or it stops with the message (MESSAGE).
public class StoreUpdate {
    public enum Kind { NONE, WAIT, MESSAGE }

    public final Kind kind;
    public final String target;
    public final String message;

    public StoreUpdate(Kind kind, String target, String message) {
        this.kind = kind;
        this.target = target;
        this.message = message;
    }

    public boolean isActive() {
        return kind != Kind.NONE;
    }

    public Kind getKind() {
        return kind;
    }

    public String getTarget() {
        return target;
    }

    public String getMessage() {
        return message;
    }
}
