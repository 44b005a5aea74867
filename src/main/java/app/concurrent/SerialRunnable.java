package app.concurrent;

public final class SerialRunnable implements Runnable {
    public final SerialTaskQueue taskQueue;
    public final Runnable task;

    public SerialRunnable(SerialTaskQueue taskQueue, Runnable task) {
        this.taskQueue = taskQueue;
        this.task = task;
    }

    @Override
    public final void run() {
        SerialTaskQueue taskQueue = this.taskQueue;
        Runnable command = task;

        // The guard is closed after the task, also when the task throws.
        try (ThreadGuard ignored = new ThreadGuard(taskQueue, null)) {
            command.run();
        }
    }
}
