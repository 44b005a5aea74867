/*
 * Application-wide activity callbacks. For each newly created AppCompatActivity, it registers a
 * scan view factory that receives this tracker, and it reports any activity's destruction to a
 * shared ListenerRegistry. onAppReady empties that registry. The other callbacks do nothing.
 */
package app.lifecycle3

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.scan.view.LifecycleEvent
import app.scan.view.ScanViewFactory
import app.core3.AppLifecycleCallbacks
import app.core3.ServiceContainer
import tables.StringTable

class ActivityLifecycleTracker : AppLifecycleCallbacks {

    val registry: ListenerRegistry = ListenerRegistry()

    /**
     * Returns the same instance as registry, not a copy.
     */
    val registryState: ListenerRegistry
        get() = registry

    override fun onActivityReady(activity: Activity) = Unit

    override fun onActivityResultHandled(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) = Unit

    override fun onActivityIntent(activity: Activity, intent: Intent?) = Unit

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Other activity types, and devices below LOLLIPOP, get no factory and are skipped
        // silently.
        if (activity is AppCompatActivity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Runs on each qualifying creation, so a recreated activity registers again with a
            // factory bound to the new instance.
            ServiceContainer.viewRegistry().registerViewFactory(
                StringTable.decode(2, ""),
                ScanViewFactory(activity, this)
            )
        }
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // The registry notifies only on change and nothing here resets the state. So after the
        // first destruction, later ones notify no listener.
        registry.setState(LifecycleEvent.DESTROYED)
    }

    override fun onAppReady(application: Application) {
        // Drops every listener but keeps the current state.
        registry.clearListeners()
    }
}
