/*
 * Runnable that passes its wrapped task to DirectSerialExecutor.startLocalQueue and ignores
 * TaskException.
 */
package app.concurrent;

public final class MainThreadRunTask implements Runnable {
    public final Runnable task;

    public MainThreadRunTask(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final void run() {
        try {
            DirectSerialExecutor.startLocalQueue(this.task);
        } catch (TaskException e) {
        }
    }
}
