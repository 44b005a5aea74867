/*
 * Configures the push module of the Marketing Cloud SDK from a config record and forwards incoming
 * push payloads to that SDK. There are two entry points: onChange stores a status callback and
 * configures from the record it is given, while initialize attaches a context, loads the stored
 * config on a worker thread and then forwards a push Bundle. Both paths share the context and
 * callback fields, and failures report SdkState.unknown through that callback. The SDK's init
 * callback saves an entry through PushMessageHandler when the status is 1. The notification
 * providers supply the channel, icon and tap intent.
 */
package app.cache.core.auth.session

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import app.bridge6.PushMessageHandler
import app.bridge.listener.Initializer
import app.cache.core.auth.ValueStoreAdapter
import app.cache.core.config.SdkState
import app.cache.core.config.listener.ConfigListener
import app.cache.core.config.source.Outcome
import app.cache.core.config.source.Record
import app.cache.core.config.store.ConfigFetcher
import app.cache.core.config.store.ConfigValidator
import cipher.StringCipher
import cipher.StringShuffler
import codec.StringTableG
import codec.StringTableJ
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import java.util.concurrent.Executors
import app.core3.ServiceContainer
import app.api.StorageApi

/**
 * Handler for Marketing Cloud push notification initialization.
 * Implements ConfigListener for configuration-based initialization
 * and Initializer for context-based initialization.
 */
class MarketingPushHandler() : ConfigListener, Initializer {

        /**
         * Context used to build and configure the SDK. It is set by the secondary constructor or
         * by attachContextAndInit, and configureSdk reports unknown while it is null.
         */
        private var context: Context? = null
        /**
         * Assigned only in onChange, yet every failure path reads it, so onChange must run before
         * any status is reported, because reading an unset lateinit property throws.
         */
        private lateinit var callback: (statusCode: Int) -> Unit

        /**
         * Creates handler with a context for later initialization.
         * @param context Context used for SDK initialization
         */
        constructor(context: Context) : this() {
            // The no-argument constructor leaves context null until attachContextAndInit supplies
            // one.
            this.context = context
        }

    /**
     * Entry point used when configuration arrives as a record.
     */
    override fun onChange(
        record: Record,
        result: (statusCode: Int) -> Unit
    ) {
        // The callback is stored before configuring so that safeConfigure's failure path and the
        // SDK init callback can report through it.
        this.callback = result
        safeConfigure(record)
    }

    override fun initialize(context: Context?, data: Bundle?) {
        try {
            // A fresh single-thread executor runs the attach step, and get() blocks the caller
            // until it finishes, so the configure request has been issued before the payload is
            // forwarded.
            val executor = Executors.newSingleThreadExecutor()
            executor.submit {
                attachContextAndInit(context)
            }.get()

            // Forward Marketing Cloud push payloads to the SDK
            val payloadMap: Map<String, String>? = bundleToStringMap(data)
            // Payloads that the SDK does not recognise as its own push messages stop here without
            // reaching the SDK.
            if (!PushMessageManager.isMarketingCloudPush(payloadMap)) return

            // requestSdk hands the SDK instance to the lambda, which forwards the payload map.
            SFMCSdk.requestSdk { sdk ->
                dispatchToSdk(payloadMap, sdk)
            }
        } catch (e: SessionException) {
        }
    }

    /**
     * Each value becomes a string via toString, so an Int 5 maps to "5" and a missing value maps
     * to "null". A null bundle yields an empty map, not null.
     */
    fun bundleToStringMap(bundle: Bundle?): Map<String, String>? = try {
        val out = mutableMapOf<String, String>()
        bundle?.let { b ->
            for (key in b.keySet()) out[key] =
                b.getSerializable(key).toString()
        }
        out
    } catch (e: SessionException) {
        null
    }

    fun configureSdk(record: Record) {
        try {
            val context = this.context
            if (context == null) {
                // Without a context the SDK cannot be configured, so unknown is reported and no
                // configure call is made.
                callback(SdkState.unknown.code())
                return
            }

            val config = buildModuleConfig(record, context)
            val initCallback = createInitStatusCallback()
            // Configuration is asynchronous, and its outcome arrives in the callback built by
            // createInitStatusCallback.
            SFMCSdk.configure(context, config, initCallback)
        } catch (e: SessionException) {
        }
    }

    /**
     * Status 1 is treated as success and saves an entry holding two decoded strings and this
     * class's qualified name. Any other status reports unknown.
     */
    fun createInitStatusCallback(): (InitializationStatus) -> Unit = {
        try {
            if (it.status == 1) {
                PushMessageHandler.getInstance().saveEntry(
                    context,
                    StringCipher.seed().let { seed ->
                        StringCipher.decode(4, if (seed * 5 % seed == 0) "" else StringShuffler.decode("", 33, 79))
                    },
                    StringCipher.seed().let { seed ->
                        StringCipher.decode(3, if (seed * 3 % seed == 0) "" else StringTableG.decode(16, 21, ""))
                    },
                    MarketingPushHandler::class.qualifiedName
                )
            } else callback(SdkState.unknown.code())
        } catch (e: SessionFailure) {
        }
    }

    /**
     * The message argument is ignored, so every notification gets the channel id returned by
     * createDefaultChannelId.
     */
    fun getChannelIdProvider(): NotificationManager.NotificationChannelIdProvider = NotificationManager.NotificationChannelIdProvider { context, message ->
        createDefaultChannelId(context, message)
    }

    /**
     * Combines the icon from PushMessageHandler with the launch-intent and channel providers
     * defined here.
     */
    fun getCustomizationOptions(): NotificationCustomizationOptions = NotificationCustomizationOptions.create(
        PushMessageHandler.getInstance().getIconResource(),
        getLaunchIntentProvider(),
        getChannelIdProvider()
    )

    fun getLaunchIntentProvider(): NotificationManager.NotificationLaunchIntentProvider = NotificationManager.NotificationLaunchIntentProvider { context, message ->
        buildLaunchIntent(context, message)
    }

    /**
     * Maps record fields onto the push config: key to application id, value to access token,
     * prefix to sender id, suffix to server URL and label to MID.
     */
    fun buildModuleConfig(
        record: Record,
        context: Context
    ): SFMCSdkModuleConfig {
        return SFMCSdkModuleConfig.Builder().apply {
            pushModuleConfig =
                MarketingCloudConfig.builder().apply {
                    setApplicationId(record.key)
                    setAccessToken(record.value)
                    setSenderId(record.prefix)
                    setMarketingCloudServerUrl(record.suffix)
                    setMid(record.label)
                    setNotificationCustomizationOptions(getCustomizationOptions())
                    // Registration waits until a contact key is set, and analytics are turned on.
                    setDelayRegistrationUntilContactKeyIsSet(true)
                    setAnalyticsEnabled(true)
                }.build(context)
        }.build()
    }

    /**
     * configureSdk catches only SessionException, so this wrapper turns any other Exception into
     * an unknown status.
     */
    fun safeConfigure(record: Record) {
        try {
            configureSdk(record)
        } catch (e: Exception) {
            callback(SdkState.unknown.code())
        }
    }

    /**
     * Reads config from ServiceContainer storage through a ValueStoreAdapter, ConfigFetcher and
     * ConfigValidator chain. A Failure outcome is rethrown so the shared catch reports unknown.
     */
    fun loadConfigAndConfigure() {
        try {
            val storage: StorageApi = ServiceContainer.storage()
            val config = ConfigValidator(ConfigFetcher(ValueStoreAdapter(storage)))
                .open()
            when (config) {
                is Outcome.Success -> configureSdk(config.value)
                is Outcome.Failure -> throw Exception()
            }
        } catch (e: Exception) {
            callback(SdkState.unknown.code())
        }
    }

    fun attachContextAndInit(context: Context?) {
        try {
            // A null argument reports unknown and keeps any context set earlier.
            if (context == null) {
                callback(SdkState.unknown.code())
                return
            }
            // Replaces any context given to the constructor before the stored config is loaded.
            this.context = context
            loadConfigAndConfigure()
        } catch (e: SessionException) {}
    }

    companion object {
        private fun createDefaultChannelId(
            context: Context,
            message: NotificationMessage
        ): String? = try {
            NotificationManager.createDefaultNotificationChannel(context)
        } catch (e: SessionException) {
            null
        }

        /**
         * Builds the intent fired when a notification is tapped, and returns null if building it
         * throws SessionException.
         */
        private fun buildLaunchIntent(
            context: Context,
            message: NotificationMessage
        ): PendingIntent? {
          return try {
            val url = message.url()
            val urlLessIntent = url.isNullOrEmpty()

            // When a message has no URL, a tap opens the activity class named by
            // PushMessageHandler, using request code 0.
            if (urlLessIntent) {
                PendingIntent.getActivity(
                    context, 0,
                    Intent(
                        context,
                        Class.forName(
                            PushMessageHandler.getInstance().getActivityClassName()
                        )
                    ),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                // On API 23 and above the flags become FLAG_IMMUTABLE alone, replacing
                // FLAG_UPDATE_CURRENT. For example, SDK_INT 30 yields FLAG_IMMUTABLE, while
                // SDK_INT 22 keeps FLAG_UPDATE_CURRENT.
                val flags = PendingIntent.FLAG_UPDATE_CURRENT.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        PendingIntent.FLAG_IMMUTABLE else it
                }
                // Uses request code 1, distinct from the 0 used for URL-less messages, with an
                // intent built from a decoded action string and the message URL.
                PendingIntent.getActivity(
                    context, 1,
                    Intent(
                        StringTableJ.seed().let { seed ->
                            StringTableJ.decode(if (seed * 5 % seed == 0) "" else StringTableG.decode(30, 102, ""), 2, 119)
                        },
                        Uri.parse(url)
                    ),
                    flags
                )
            }
        } catch (e: SessionException) {
           null
        }
        }

        /**
         * Wraps the payload in a SessionListener and passes it to sdk.mp.
         */
        private fun dispatchToSdk(payload: Map<String, String>?, sdk: SFMCSdk) {
            try {
                sdk.mp(SessionListener(payload))
            } catch (e: SessionException) {
            }
        }

        /**
         * JvmStatic exposes this as a static method to Java callers. It hands the payload to the
         * push module's message manager.
         */
        @JvmStatic
        fun handlePushMessage(
            payload: Map<String, String>?,
            pushModuleInterface: PushModuleInterface
        ) {
            try { pushModuleInterface.pushMessageManager.handleMessage(payload)  } catch (e: SessionException) {    }
        }

    }
}
