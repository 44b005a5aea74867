package app.cache.core.store

import app.core3.AppContext
import app.cache.core.store.event.payload.StateValue
import app.cache.core.store.sync.source.SyncSourceFactory
import app.pipeline.Pipeline
import app.pipeline.StatusListener

class ResultBridge(val provider: SyncSourceFactory) : Pipeline {
    override fun getStage(): Int
        = 2
    override fun getCount(): Int
        = 586

    lateinit var callback: StatusListener

    override fun run(
        context: AppContext?,
        list: List<String>,
        values: MutableList<String>
    ) {
        try {
            val c = provider.create()
            c.fetch(
                { value ->
                    try {
                        forwardResult(this, values, value)
                    } catch (ignored: ResultCallbackException) {
                    }
                },
                { i ->
                    try {
                        forwardProgress(this, i)
                    } catch (ignored: ProgressCallbackException) {
                    }
                }
            )
        } catch (ignored: StringDecoderA) {
        }
    }

    override fun setListener(listener: StatusListener) {
        try {
            callback = listener
        } catch (ignored: StringDecoderA) {
        }
    }

    fun reportProgress(i: Int) {
        try {
            callback.onProgress(i)
        } catch (ignored: StringDecoderA) {
        }
    }

    // Puts the received value in the first slot before handing the list on
    fun deliverResult(list: MutableList<String>, value: StateValue) {
        try {
            list[0] = value.value
            callback.onStatus(list)
        } catch (e: StringDecoderA) {
        }
    }

    companion object {
        @JvmStatic
        fun forwardProgress(bridge: ResultBridge, i: Int) {
            try {
                bridge.reportProgress(i)
            } catch (ignored: StringDecoderA) {
            }
        }
        @JvmStatic
        fun forwardResult(
            bridge: ResultBridge,
            list: MutableList<String>,
            value: StateValue
        ) {
            try {
                bridge.deliverResult(list, value)
            } catch (ignored: StringDecoderA) {
            }
        }
    }
}
