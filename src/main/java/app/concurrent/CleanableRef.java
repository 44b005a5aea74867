/*
 * Phantom reference that ties a cleanup action to a referent and to the registry's shared set of
 * live references. CleanerTask can run the action after the referent is collected, or a caller can
 * call clean() directly.
 */
package app.concurrent;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanableRef extends PhantomReference implements CleanerRegistry.Cleanable {
    public final Runnable cleanupAction;
    public final Set refSet;

    /**
     * The Marker2 argument is not stored; CleanerRegistry passes null for it.
     */
    public CleanableRef(Object obj, ReferenceQueue referenceQueue, Set set, Runnable runnable, Marker2 marker2) {
        super(obj, referenceQueue);
        this.refSet = set;
        this.cleanupAction = runnable;
    }

    @Override
    public final void clean() {
        try {
            // Runs the action only once, for the call that removes this reference.
            if (this.refSet.remove(this)) {
                clear();
                this.cleanupAction.run();
            }
        } catch (RunnableException e) {
        }
    }
}
