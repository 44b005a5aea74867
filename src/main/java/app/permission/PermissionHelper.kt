package app.permission

import app.core3.ServiceContainer
import app.errors2.PermissionRequest2
import lookup.StringTableGA
import tables.StringDecoder
import tables.StringTableA
import tables.StringTableJ

class PermissionHelper {
    fun hasPermission(): Boolean {
        return try {
            if (android.os.Build.VERSION.SDK_INT < 33) {
                val manager = ServiceContainer.getStorageApi()
                val seed = StringTableJ.seed()
                manager.exists(
                    StringTableJ.decode(
                        if (seed * 3 % seed != 0) StringTableA.decode(118, 53, "") else "",
                        3, 107
                    )
                )
            } else {
                true
            }
        } catch (e: PermissionException) {
            false
        }
    }

    fun requestPermission(activity: android.app.Activity, onGranted: () -> Unit, onDenied: () -> Unit) {
        try {
            val callback = PermissionRequest2 { event -> dispatchResult(onGranted, onDenied, event) }
            if (hasPermission()) {
                onGranted()
            } else {
                val manager = ServiceContainer.getStorageApi()
                val seed = StringTableGA.seed()
                manager.requestPermissions(
                    activity, callback, 561,
                    *arrayOf(StringTableGA.decode(4, if (seed * 4 % seed != 0) StringDecoder.decode("", 107, 56) else ""))
                )
            }
        } catch (e: PermissionException) {
        }
    }

    companion object {
        fun dispatchResult(
            onGranted: () -> Unit,
            onDenied: () -> Unit,
            event: PermissionRequest2.SyncEvent
        ) {
            try {
                if (event == PermissionRequest2.SyncEvent.GRANTED) onGranted() else onDenied()
            } catch (e: PermissionException) {
            }
        }
    }
}
