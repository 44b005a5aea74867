/*
 * Registers a LivenessFlow, built from the ready activity, as a token provider in the
 * ServiceContainer singleton under a decoded key. The other lifecycle, intent and result callbacks
 * leave no effect. Each hook that has a try block swallows only LivenessError.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.core3.AppLifecycleCallbacks
import app.core3.ServiceContainer
import e.StringDecoderE

class ActivityCallbacks : AppLifecycleCallbacks {

    override fun onAppReady(app: Application?) {}

    override fun onActivityReady(activity: Activity?) {
        try {
            // The activity may be null and is passed to LivenessFlow unchanged.
            val tokenProvider = LivenessFlow(activity)
            // If building or registering the provider throws LivenessError, no provider is set by
            // this call.
            ServiceContainer.instance().setTokenProvider(StringDecoderE.b(3, ""), tokenProvider)
        }
        catch (ignored: LivenessError) {
        }
    }

    /**
     * Activity results and new intents are not acted on here.
     */
    override fun onActivityResultHandled(activity: Activity?, code: Int, result: Int, data: Intent?) {}

    override fun onActivityIntent(activity: Activity?, intent: Intent?) {}

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        try {

        }
        catch (ignored: LivenessError) {
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        try {

        }
        catch (ignored: LivenessError) {
        }
    }

    override fun onActivityPaused(activity: Activity) {
        try {

        }
        catch (ignored: LivenessError) {
        }
    }

    override fun onActivityResumed(activity: Activity) {
        try {

        }
        catch (ignored: LivenessError) {
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        try {

        }
        catch (ignored: LivenessError) {
        }
    }

    override fun onActivityStarted(activity: Activity) {
        try {

        }
        catch (ignored: LivenessError) {
        }
    }

    override fun onActivityStopped(activity: Activity) {
        try {

        }
        catch (ignored: LivenessError) {
        }
    }
}
