package app.errors.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hands an intent that the push service took on to the app's own receivers of the same action (inside the app's
 * package only), once the service has handled it itself.
 */
class ReceiverIntentHandler : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent?.action == null) return
        context.sendBroadcast(Intent(intent).setComponent(null).setPackage(context.packageName))
    }
}
