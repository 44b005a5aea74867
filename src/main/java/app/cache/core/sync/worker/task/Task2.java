package app.cache.core.sync.worker.task;

import app.cache.lib.common.core.sync.worker.task.Task;

/** The sync worker's task: the library's Task (a priority and a run) under the name that the worker uses. */
public interface Task2 extends Task {
}
