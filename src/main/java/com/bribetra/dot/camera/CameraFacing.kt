package com.bribetra.dot.camera

/**
 * This enum defines which camera to use.
 */
enum class CameraFacing {

    /**
     * The front camera is wanted.
     */
    FRONT,

    /**
     * The back camera is wanted.
     */
    BACK
}
