/*
 * Adds FLAG_SECURE to the activity's window when the incoming window flags lack it and a stored
 * setting matches an expected value. The guard records that it added the flag, and restore removes
 * the flag only in that case. The setting's key and the expected value are decoded at runtime from
 * string tables.
 */
package app.bitmap.cache

import android.app.Activity
import android.view.WindowManager
import app.prefs.SessionControl
import decoders.StringDecoderE
import tables.StringDecoder
import tables.StringTableA

class FullscreenGuard(
    val store: SessionControl,
    val activity: Activity
) {

    /**
     * True only after this guard has added the flag itself, so restore leaves a FLAG_SECURE that
     * was set some other way in place.
     */
    var active = false
    open fun onFlagsChanged(flags: Int) {
        try {
            // Proceeds only when the flags lack FLAG_SECURE and the setting is on. For example,
            // flags of 0 with the setting on lead to the flag being added.
            if (!hasNoSecureFlag(flags) || !isSecureSettingOn()) return
            active = true
            addSecureFlag()
        } catch (e: StringThrowable) {}
    }
    open fun restore() {
        try {
            // The flag is cleared only if this guard added it, and active is reset in either case.
            if (active) clearSecureFlag()
            active = false
        } catch (e: StringThrowable) {}
    }
    fun hasNoSecureFlag(flags: Int): Boolean {
        // Kotlin's infix and binds tighter than ==, so the flags are masked first. Flags that
        // already contain FLAG_SECURE give false.
        return flags and WindowManager.LayoutParams.FLAG_SECURE == 0
    }
    open fun isSecureSettingOn(): Boolean {
        try {
            val value = store.lookupSetting(
                StringTableA.seed().let { seed ->
                    StringTableA.decode(2, 81,
                        if (seed * 2 % seed == 0) ""
                        else StringDecoder.decode("", 30, 10)
                    )
                }
            )
            // The setting counts as on only when its value is non-null, non-empty and equal to the
            // decoded expected text, ignoring case.
            return value != null && !value.isEmpty()
                    && value.equals(
                        StringTableA.seed().let { seed ->
                            StringTableA.decode(4, 78,
                                if (seed * 3 % seed == 0) ""
                                else StringDecoderE.decode(124, "")
                            )
                        }, true
                    )
        } catch (e: StringThrowable) {}
        return false
    }
    fun addSecureFlag() {
        try {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } catch (e: StringThrowable) {}
    }
    fun clearSecureFlag() {
        try {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } catch (e: StringThrowable) {}
    }
}
