package app.camera.analysis

import f.d.b.v2

/** Takes the camera's frames one by one until it is stopped. */
interface FrameListener {
    fun onFrame(v: v2)

    fun stop()
}
