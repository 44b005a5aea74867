package app.cache.util.text

import android.app.Activity
import app.brightness.bridge.ActivityBrightnessBridge
import app.brightness.bridge.ContextBrightnessBridge
import app.channel.lifecycle.SessionHolder
import app.core3.ServiceContainer

/**
 * Sets up the screen brightness commands for the activity that became ready: reading the brightness
 * (ContextBrightnessBridge) and setting it once the app may write the settings (ActivityBrightnessBridge) are
 * handed to the app's pipeline. Its items are the sessions that close when the activity resumes.
 */
class SetupController(private val activity: Activity?) {

    val items: MutableList<SessionHolder> = mutableListOf()

    fun init() {
        val activity = activity ?: return
        val client = ServiceContainer.instance() ?: return
        client.setPipeline(ContextBrightnessBridge(activity))
        client.setPipeline(ActivityBrightnessBridge(activity))
    }
}
