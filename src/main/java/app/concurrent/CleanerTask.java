/*
 * Loop for the registry's daemon thread: it blocks on the reference queue and calls clean() on
 * each CleanableRef it receives.
 */
package app.concurrent;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanerTask implements Runnable {
    public final ReferenceQueue queue;
    public final Set refs;

    public CleanerTask(ReferenceQueue referenceQueue, Set set) {
        this.queue = referenceQueue;
        this.refs = set;
    }

    @Override
    public final void run() {
        ReferenceQueue referenceQueue = this.queue;
        Set set = this.refs;
        // Checked only between removals, so the thread exits after the clean() call that empties
        // the shared set.
        while (!set.isEmpty()) {
            try {
                ((CleanableRef) referenceQueue.remove()).clean();
            } catch (InterruptedException e) {
            }
        }
    }
}
