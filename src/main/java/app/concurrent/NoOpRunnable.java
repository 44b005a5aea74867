package app.concurrent;

/**
 * Runnable that does nothing. CleanerRegistry registers itself with INSTANCE, which puts an entry
 * with no cleanup work into its set.
 */
public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE;

    static {
        NoOpRunnable instance = null;
        try {
            instance = new NoOpRunnable();
        } catch (CleanupException e) {
        }
        INSTANCE = instance;
    }

    public NoOpRunnable() {
    }

    @Override
    public final void run() {
    }
}
