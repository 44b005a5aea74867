package app.bootstrap

import android.app.Activity
import app.cache.core.sync.worker.CacheFactory
import app.core3.ServiceContainer

/**
 * Sets up the push feature once an activity is ready: the sync worker's task (CacheFactory) reads the stored
 * marketing settings and configures the marketing SDK with them.
 */
class ComponentBootstrap(private val activity: Activity) {

    fun start() {
        CacheFactory(ServiceContainer.storage(), activity).createProgress()?.run()
    }
}
