package com.bribetra.dot.ui.animation

/**
 * An animated drawable that can be started, stopped and cleared of its callbacks.
 */
interface Animation {

    fun start()

    fun stop()

    fun clearAnimationCallbacks()
}
