package app.store;

import app.core.configuration.store.StoreUpdate;

// The modules' answer as the module router builds it: whether a module handled and applied the request,
// the states that they report (the target) and the active code. FOUND makes the process wait on the
// target; FALLBACK stops it with the active code as its message (the process runner's StoreUpdate).
public class StoreResult extends StoreUpdate {
    public enum Status { DEFAULT, FOUND, FALLBACK }

    public final boolean handled;
    public final boolean applied;
    public final Status status;

    public StoreResult(boolean handled, boolean applied, Status status, String states, String activeCode) {
        super(status == Status.FOUND ? Kind.WAIT : status == Status.FALLBACK ? Kind.MESSAGE : Kind.NONE, states, activeCode);
        this.handled = handled;
        this.applied = applied;
        this.status = status;
    }
}
