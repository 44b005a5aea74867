package app.cache.loader

import content.errors.Task
import content.errors.WrappedException

class Writer(delegate: Task) {
    private val delegate = delegate

    // Runs the task, wrapping any failure in a WrappedException.
    fun write() {
        try {
            return delegate.run()
        } catch (e: Exception) {
            throw WrappedException(e)
        }
    }
}
