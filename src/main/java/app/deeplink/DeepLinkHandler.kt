package app.deeplink

import app.core2.AppSession
import decoders.StringDecoderH
import tables.StringTableA

class DeepLinkHandler(@JvmField val session: AppSession = AppSession.getInstance()) {
    fun handleIntent(activity: android.app.Activity) {
        try {
            val intent = activity.intent
            val uri = intent.data
            // getExtras() returns a copy, so it is read once
            val extras = intent.extras
            val special = if (extras != null) {
                val seed = StringTableA.seed()
                extras.getString(StringTableA.decode(4, 65, if (seed * 5 % seed != 0) StringDecoderH.decode("", 94, 11) else ""))
            } else {
                null
            }
            val hasSpecial = if (special != null) {
                val seed = StringTableA.seed()
                special == StringTableA.decode(2, 51, if (seed * 4 % seed == 0) "" else StringTableA.decode(47, 118, ""))
            } else {
                false
            }
            if (uri != null) {
                val params = session.parseEntries(uri.query)
                session.mergeParameters(params)
                session.mergeAndFlushParameters(params)
                notifyListeners(hasSpecial, params, extras)
                session.applySettings(hasSpecial, true, params)
                session.refreshActivity()
            } else if (hasSpecial) {
                notifyListeners(true, HashMap(), extras)
                session.applySettings(true, false, null)
                session.refreshActivity2()
            }
        } catch (e: DeepLinkException) {
        }
    }

    fun notifyListeners(
        isFirstRun: Boolean,
        data: Map<String, String>?,
        extras: android.os.Bundle?
    ) {
        try {
            EventDispatcher.getInstance().dispatch(isFirstRun, data, extras)
        } catch (e: DeepLinkException) {
        }
    }
}
