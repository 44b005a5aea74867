package app.cache.loader

import content.errors.Task2
import content.errors.WrappedException

class Writer(delegate: Task2) {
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
