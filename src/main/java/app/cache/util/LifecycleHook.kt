/*
 * Keeps one SetupController and ties it to the activity lifecycle. onActivityReady creates the
 * controller and runs its init. Each resume after that closes the session of every item the
 * controller holds. Each destroyed activity has its brightness restored through
 * DefaultTime.DEFAULT, and activity results are passed on to WriteSettingsManager. All other
 * callbacks do nothing.
 */
package app.cache.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.core3.AppLifecycleCallbacks
import app.brightness.settings.DefaultTime
import app.cache.util.text.SetupController
import app.parse.error.WriteSettingsManager

class LifecycleHook : AppLifecycleCallbacks {

    /**
     * Replaced by each onActivityReady call and unset before the first one, so any read must check
     * isInitialized first.
     */
    private lateinit var controller: SetupController

    override fun onActivityReady(activity: Activity?) {
        // The field is assigned only after init returns, so if init throws, the previous
        // controller stays in place.
        controller = SetupController(activity).also { it.init() }
    }

    override fun onActivityResumed(activity: Activity) {
        // The controller only exists once onActivityReady has run
        if (::controller.isInitialized) {
            controller.items.forEach { it.closeSession() }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        DefaultTime.DEFAULT.restoreBrightness(activity)
    }

    override fun onActivityResultHandled(
        activity: Activity?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Results that arrive without an activity are dropped.
        if (activity != null) WriteSettingsManager.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun onAppReady(application: Application?) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityIntent(activity: Activity, intent: Intent?) {
    }

}
