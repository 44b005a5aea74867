/*
 * Tracks whether a FragmentActivity entered picture-in-picture and calls subclass hooks from its
 * lifecycle events. The constructor registers an observer that sets a shared flag on pause. On
 * resume or stop, the observer reads the flag to choose between restoring and dismissing, then
 * clears it so each hook runs once per entry.
 */
package net.dorlevan.component.pictureinpicture

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.storage.StoreReadException

abstract class PictureInPictureLifecycleObserver(activity: FragmentActivity) {
    @JvmField
    var pictureInPictureActive = false

    init {
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            @Throws(ClassNotFoundException::class)
            fun onResume() {
                try {
                    // For example, entering picture-in-picture pauses with the flag set. Expanding
                    // back then resumes, so restore runs and the flag returns to false.
                    if (getPictureInPictureActive()) {
                        restoreFromPictureInPicture()
                        setPictureInPictureActive(false)
                    }
                } catch (e: StoreReadException) {
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                try {
                    if (activity.isInPictureInPictureMode) {
                        setPictureInPictureActive(true)
                    }
                } catch (e: StoreReadException) {
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                try {
                    // A stop reached with the flag still set, with no resume in between, dismisses
                    // instead. The subclass decides whether the task also finishes.
                    if (getPictureInPictureActive()) {
                        dismissPictureInPicture()
                        setPictureInPictureActive(false)
                        if (shouldFinishOnStop()) {
                            activity.finishAndRemoveTask()
                        }
                    }
                } catch (e: StoreReadException) {
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                try {
                    // The observer unregisters itself, and dismiss runs here whatever the flag
                    // holds.
                    activity.lifecycle.removeObserver(this)
                    dismissPictureInPicture()
                } catch (e: StoreReadException) {
                }
            }
        })
    }

    fun setPictureInPictureActive(value: Boolean) {
        try {
            pictureInPictureActive = value
        } catch (e: StoreReadException) {
        }
    }

    fun getPictureInPictureActive(): Boolean {
        return pictureInPictureActive
    }

    abstract fun shouldFinishOnStop(): Boolean

    @Throws(ClassNotFoundException::class)
    abstract fun restoreFromPictureInPicture()

    abstract fun dismissPictureInPicture()

}
