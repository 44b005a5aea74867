/*
 * Wraps an Executor so that no command runs once shutdown has been called; shutdown is one-way.
 */
package app.scan.executor

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class ShutdownExecutor(
    @JvmField val delegate: Executor
) : Executor {

    @JvmField
    val stopped = AtomicBoolean()

    override fun execute(command: Runnable) {
        try {
            // stopped is checked here and again inside the delegate, so a command queued before
            // shutdown but run after it is skipped.
            if (stopped.get()) return
            delegate.execute {
                try {
                    if (stopped.get()) return@execute
                    command.run()
                } catch (e: ExecutorException) {
                }
            }
        } catch (e: ExecutorException) {
        }
    }

    fun shutdown() {
        try {
            stopped.set(true)
        } catch (e: ExecutorException) {
        }
    }
}
