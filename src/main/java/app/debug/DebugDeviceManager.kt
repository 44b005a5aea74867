/*
 * Provides a shared device-debug manager through its companion and creates it on first request,
 * using the session state from ServiceRegistry. Construction merges one extra entry into the given
 * registry map. Its key comes from LookupTable.decode, and its value is the stored preference, or
 * an empty string when that is null. The merged map is dropped, so the only lasting effect of
 * construction is the Preferences calls made to build it.
 */
package app.debug

import android.app.ActivityManager

import com.dorlevan.debug_interfaces.device.VTDebugDeviceManager

import app.codec.TextDecoder

import app.decoding.LookupTable

import app.decoding.SymbolTable

import app.prefs.Preferences

import app.prefs.ServiceRegistry

import app.prefs.SessionState

class DebugDeviceManager(
    sessionState: SessionState,
    serviceRegistry: Map<String, String>,
    activityManager: ActivityManager
) : VTDebugDeviceManager {
    /**
     * Preferences.getInstance().getStoredValue() runs on each construction, and the companion
     * normally constructs only once.
     */
    init {
        // The merged map is built but not kept.
        serviceRegistry + mapOf(
            LookupTable.seed().let {
                // The key text comes from LookupTable.decode, whose input is chosen by a check on
                // LookupTable.seed().
                LookupTable.decode(
                    if (it * 5 % it != 0) {
                        SymbolTable.decode(119, 80, "")
                    } else {
                        ""
                    }, 3, 110)
            } to (Preferences.getInstance().getStoredValue() ?: ""))
    }

    companion object DeviceFactory {

        /**
         * Typed as the interface. It is filled on the first successful getOrCreate and reused
         * afterwards, so serviceRegistry and activityManager arguments from later calls are
         * ignored.
         */
        private var instance: VTDebugDeviceManager? = null

        fun getOrCreate(
            serviceRegistry: Map<String, String>,
            activityManager: ActivityManager
        ): VTDebugDeviceManager? {
            return try {
                if (instance == null) {
                    // ServiceRegistry.getSessionState() is called only while no instance exists.
                    instance = DebugDeviceManager(ServiceRegistry.getSessionState(), serviceRegistry, activityManager)
                }
                instance ?: throw NullPointerException(
                    TextDecoder.seed().let {
                        TextDecoder.decode(
                            if (it * 2 % it == 0) {
                                ""
                            } else {
                                TextDecoder.decode("", 96, 88)
                            }, 4, 49
                        )
                    })
            } catch (e: ProbeFailureException) {
                // If the constructor throws ProbeFailureException, the assignment never happens.
                // Instance stays null, so the next call tries to build it again.
                null
            }
        }
    }
}
