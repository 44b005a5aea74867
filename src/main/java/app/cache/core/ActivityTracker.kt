package app.cache.core

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.core3.AppLifecycleCallbacks
import app.bootstrap.ComponentBootstrap

open class ActivityTracker : AppLifecycleCallbacks {
    override fun onAppReady(application: Application?) {

    }

    override fun onActivityReady(activity: Activity) {
        try {
            ComponentBootstrap(activity).start()
        } catch (ignored: StringDecoderA) {
        }
    }

    override fun onActivityIntent(activity: Activity?, intent: Intent?) {
    }

    override fun onActivityResultHandled(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        try {
        } catch (ignored: StringDecoderA) {
        }
    }

    override fun onActivityStarted(activity: Activity) {
        try {
        } catch (ignored: StringDecoderA) {
        }
    }

    override fun onActivityResumed(activity: Activity) {
        try {
        } catch (ignored: StringDecoderA) {
        }
    }

    override fun onActivityPaused(activity: Activity) {
        try {
        } catch (ignored: StringDecoderA) {
        }
    }

    override fun onActivityStopped(activity: Activity) {
        try {
        } catch (ignored: StringDecoderA) {
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        try {
        } catch (ignored: StringDecoderA) {
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        try {
        } catch (ignored: StringDecoderA) {
        }
    }
}
