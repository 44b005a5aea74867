/*
 * Builds a CameraPreviewView for the host activity. The view is wired to a ScanCallbackBridge that
 * joins the shared storage service with the caller's context and resolver, and it is registered
 * with the activity's lifecycle tracker. createView returns null if ScanViewException is thrown.
 */
package app.scan.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.core3.AppContext
import app.core3.ServiceContainer
import app.camera.preview.CameraPreviewView
import app.lifecycle3.ActivityLifecycleTracker
import app.lifecycle3.Listener
import app.views.ViewFactory
import app.views.resolve.ViewResolver

class ScanViewFactory(
    @JvmField val activity: AppCompatActivity,
    @JvmField val tracker: ActivityLifecycleTracker
) : ViewFactory {

    override fun createView(context: AppContext, resolver: ViewResolver): View? {

        return try {
            val storage = ServiceContainer.storage()

            val conduit = ScanCallbackBridge(
                callback = resolver,
                analyzer = storage,
                request = context
            )

            val scanner = CameraPreviewView(activity, conduit)

            // The view is registered with the tracker before it is returned to the caller.
            register(scanner); scanner

        } catch (e: ScanViewException) {
            null
        }
    }

    /**
     * The listener is removed before it is added, so a repeat call does not leave a second entry,
     * as long as removeListener drops an existing one.
     */
    fun register(listener: Listener) {
        try {
            tracker.registry.removeListener(listener)
            tracker.registry.addListener(listener)

        } catch (e: ScanViewException) {
        }
    }
}
