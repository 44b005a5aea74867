/*
 * Adapts a PermissionRequester to the Pipeline interface for an Activity. setListener must come
 * before run, because run hands the listener to an IntListenerAdapter for progress and to the
 * completion callback.
 */
package app.brightness.bridge

import android.app.Activity
import app.core3.AppContext
import app.brightness.bridge.callback.IntListenerAdapter
import app.cache.util.io.PermissionRequester
import app.channel.retry.StatusCodes
import app.pipeline.Pipeline
import app.pipeline.StatusListener

/**
 * Pipeline stage that runs a [PermissionRequester] for an [Activity]
 * and reports progress and completion to the listener.
 */
class ActivityBrightnessBridge(
    private val activity: Activity
) : Pipeline {

    private lateinit var listener: StatusListener

    override fun getStage() = StatusCodes.secondary.count
    override fun getCount() = 615

    override fun run(
        appContext: AppContext?,
        paths: List<String>,
        progress: MutableList<String>
    ) {
        val requester = PermissionRequester.create(activity)

        // Completion reads the listener field when it fires, but the adapter keeps the one set at
        // dispatch.
        requester.dispatch(
            paths,
            { listener.onStatus(progress) },
            IntListenerAdapter(listener)
        )
    }

    override fun setListener(statusListener: StatusListener) {
        this.listener = statusListener
    }
}
