package com.bribetra.dot.core.android.content

import android.content.Context
import android.os.Build
import android.view.Display
import android.view.WindowManager

/**
 * The display of the context: Context.getDisplay from API 30, the window manager's default display
 * before.
 */
internal fun Context.getDisplayCompat(): Display =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        display!!
    } else {
        @Suppress("DEPRECATION")
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    }
