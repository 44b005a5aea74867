/*
 * Loads ads each time an activity becomes ready and ignores every other application and activity
 * lifecycle event.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.client.sdk.integration.ads.manager.AdsManager
import app.core3.AppLifecycleCallbacks

class LifecycleCallbacks : AppLifecycleCallbacks {
    override fun onAppReady(application: Application) {
    }

    /**
     * Creates a new AdsManager for the given activity on every call, so nothing is shared between
     * activities, then requests all ads; an AdsException from either step is caught and dropped,
     * so this callback never throws it.
     */
    override fun onActivityReady(activity: Activity) {
        try {
            val adsManager = AdsManager(activity)
            adsManager.loadAllAds()
        } catch (p: AdsException) {
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityIntent(activity: Activity?, intent: Intent?) {
    }

    override fun onActivityResultHandled(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
