package app.brightness.bridge.callback

import app.pipeline.StatusListener

/**
 * Adapter that bridges progress callbacks to StatusListener.
 */
class IntListenerAdapter(
    private val listener: StatusListener
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        listener.onProgress(value)
    }
}
