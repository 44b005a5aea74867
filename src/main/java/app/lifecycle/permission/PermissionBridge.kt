/*
 * Adapts a provided permission submitter to the Pipeline interface: run submits the yes list and
 * relays outcomes to the registered StatusListener. setListener must be called before a submission
 * finishes, because both notify helpers read the lateinit callback.
 */
package app.lifecycle.permission

import app.core.provider.Provider
import app.core.render.Stages as StageInfo
import app.core3.AppContext
import app.pipeline.Pipeline
import app.pipeline.StatusListener

class PermissionBridge(private val request: Provider<() -> Unit>) : Pipeline {
    private lateinit var callback: StatusListener

    /**
     * Falls back to stage 0 when reading the current stage throws PermissionException.
     */
    override fun getStage(): Int = try {
        StageInfo.current()
        } catch (p: PermissionException) {
        0
        }

    override fun getCount(): Int = 628

    /**
     * Completion reports the no list, not the submitted yes list, through onStatus; an error code
     * goes to onProgress, so error 3 becomes onProgress(3).
     */
    override fun run(context: AppContext?, yes: List<String>, no: List<String>) {
        try {
            request.create().submit(yes, {
                try {
                    notifyDenied(no)
                } catch (p: PermissionCallbackException) {
                }
            }, { c ->
                try {
                    notifyResult(c)
                } catch (p: ProgressCallbackException) {
                }
            })
        } catch (p: PermissionException) {
        }
    }

    override fun setListener(callback: StatusListener) {
        try {
            this.callback = callback
        } catch (p: PermissionException) {
        }
    }

    private fun notifyResult(code: Int) {
        try {
            callback.onProgress(code)
        } catch (p: PermissionException) {
        }
    }

    private fun notifyDenied(denied: List<String>) {
        try {
            callback.onStatus(denied)
        } catch (p: PermissionException) {
        }
    }
}
