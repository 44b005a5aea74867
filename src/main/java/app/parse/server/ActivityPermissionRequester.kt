/*
 * Runs a permission request for an Activity as a Pipeline stage and reports the outcome through
 * the stored StatusListener. setListener must be called before run, because run and the result
 * callback both read the lateinit listener. The input list carries the permissions to request, and
 * the output list receives the granted flag as text before it is handed to the listener.
 */
package app.parse.server

import android.app.Activity
import app.core3.AppContext
import app.brightness.bridge.callback.IntListenerAdapter
import app.channel.retry.StatusCodes
import app.parse.error.PermissionRequester
import app.pipeline.Pipeline
import app.pipeline.StatusListener

class ActivityPermissionRequester(private val activity: Activity) : Pipeline {
    private lateinit var listener: StatusListener
    /**
     * Falls back to stage 0 when StatusCodes throws ServerException.
     */
    override fun getStage(): Int = try {
        StatusCodes.current.stage()
    } catch (e: ServerException) { 0 }
    override fun getCount(): Int = 615
    override fun run(context: AppContext?, input: List<String>, output: MutableList<String>) {
        try {
            // If the factory yields null, no request is made and the listener is never notified.
            val requester = PermissionRequester.FACTORY.create(activity)
            val requestCallback = RequestCallback(output)
            val callback = IntListenerAdapter(listener)
            requester?.requestPermission(input, requestCallback, callback)
        } catch (e: ServerException) {}
    }

    override fun setListener(listener: StatusListener) {
        try {
            this.listener = listener
        } catch (e: ServerException) {}
    }
    inner class RequestCallback(private val results: MutableList<String>) : (PermissionRequester.Result) -> Unit {
        fun deliver(granted: PermissionRequester.Result) {
            try {
                // Overwrites the first slot, so the output list passed to run must already hold at
                // least one element.
                results[0] = granted.granted.toString()
                listener.onStatus(results)
            } catch (e: ServerException) {}
        }

        override fun invoke(result: PermissionRequester.Result) {
            try {
                deliver(result)
            } catch (e: ServerException) {}
        }
    }
}
