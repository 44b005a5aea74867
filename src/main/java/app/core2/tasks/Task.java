/*
 * An empty interface; implementing it adds no methods to a class.
 */
package app.core2.tasks;

public interface Task {
}
