/*
 * Receives Firebase Cloud Messaging callbacks and forwards them to app handlers. Every raw intent
 * goes to a ReceiverIntentHandler after the base class has handled it. Received messages go to the
 * PushMessageHandler instance. A new token is dispatched through the bridge, an INFO entry is
 * logged and a key is stored. Each callback catches IndexException.
 */
package net.dorlevan.android.implementation.push_fcm.service

import android.content.Intent
import app.core3.AppContext
import app.core3.ServiceContainer
import app.codec.LogLevel
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.errors.index.IndexException
import app.errors.core.ReceiverIntentHandler
import app.errors.core.ShareContent
import app.bridge6.PushMessageHandler
import app.bridge.holder.ServiceRegistry
import strings.StringPool

class PushFirebaseMessagingService : FirebaseMessagingService() {

    private val messageHandler = ReceiverIntentHandler()

    override fun handleIntent(intent: Intent?) {
        try {
            super.handleIntent(intent)
            // This runs after super.handleIntent, so the base dispatch, which can call
            // onMessageReceived, completes first.
            messageHandler.onReceive(applicationContext, intent)
        } catch (exception: IndexException) {
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            val context = applicationContext
            val messageHandler = PushMessageHandler.getInstance()
            messageHandler.handleMessage(context, remoteMessage.e().extras)
        } catch (exception: IndexException) {
        }
    }

    override fun onNewToken(token: String) {
        try {
            super.onNewToken(token)

            val eventDispatcher = ServiceRegistry.getBridge()
            // The token is sent with an empty ShareContent, turned into a map, as the payload.
            eventDispatcher.dispatch(token, StringPool.decode(25, 5, ""), ShareContent("", "").toMap())

            val logger = ServiceContainer.logger()
            // The Throwable only carries the log message and is never thrown.
            logger.log(Throwable(StringPool.decode(41, 6, "")), LogLevel.INFO)
            val storage = ServiceContainer.storage()
            // The stored value is a fixed decoded string, not the token itself.
            storage.storeKey(AppContext.get(), StringPool.decode(29, 1, ""))
        } catch (exception: IndexException) {
        }
    }
}
