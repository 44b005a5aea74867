package app.brightness.bridge

import android.content.Context
import app.core3.AppContext
import app.brightness.bridge.callback.IntListenerAdapter
import app.cache.util.codec.ConfigLoader
import app.channel.retry.StatusCodes
import app.pipeline.Pipeline
import app.pipeline.StatusListener

/**
 * Pipeline stage that loads the given paths through a [ConfigLoader] created from a [Context],
 * writes the result code into the first progress entry and reports it to the listener.
 */
class ContextBrightnessBridge(
    private val context: Context
) : Pipeline {

    private lateinit var listener: StatusListener

    override fun getStage() = StatusCodes.primary.count
    override fun getCount() = 615

    override fun run(
        appContext: AppContext?,
        paths: List<String>,
        progress: MutableList<String>
    ) {
        val loader = ConfigLoader.create(context)
        // The completion callback keeps the listener that is set when the run starts.
        val statusListener = listener

        loader.dispatch(
            paths,
            { result: ConfigLoader.Result ->
                progress[0] = result.code.toString()
                statusListener.onStatus(progress)
            },
            IntListenerAdapter(listener)
        )
    }

    override fun setListener(statusListener: StatusListener) {
        this.listener = statusListener
    }
}
