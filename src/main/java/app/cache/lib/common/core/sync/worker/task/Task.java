/*
 * Contract for a unit of work reporting an integer priority and running itself.
 */
package app.cache.lib.common.core.sync.worker.task;

public interface Task {
    int getPriority();
    void run();
}
