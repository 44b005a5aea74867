package com.bribetra.dot.ca

import android.util.Size
import androidx.camera.view.PreviewView

/**
 * Corrections of the preview for cameras that show it wrongly.
 */
object PreviewQuirks {

    /**
     * No camera here is known to need a correction of its preview, so the view is left as it is.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun solve(previewView: PreviewView, resolution: Size?) {
    }
}
