/*
 * Runnable that hands its wrapped task to DirectSerialExecutor.runOnCurrentQueue and ignores
 * ThreadLaunchException.
 */
package app.concurrent;

public final class MainThreadPostTask implements Runnable {
    public final Runnable task;

    public MainThreadPostTask(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final void run() {
        try {
            DirectSerialExecutor.runOnCurrentQueue(this.task);
        } catch (ThreadLaunchException e) {
        }
    }
}
