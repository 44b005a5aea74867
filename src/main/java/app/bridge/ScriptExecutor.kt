package app.bridge

import app.bridge.request.RequestFactory
import app.bridge.api.providers.ContextProvider
import app.bridge.request.store.CounterStore
import app.bridge.api.providers.ErrorProvider
import app.bridge.request.store.ListenerStore
import app.bridge.request.store.RegisterStore
import app.bridge.request.store.ResultFactory
import app.bridge.api.providers.TrackingProvider
import app.bridge.registry.BridgeProvider
import app.bridge.engine.ResponseLimiter
import app.model2.ContextEntry
import app.model2.Range
import app.bridge2.CacheTask
import app.bridge2.CallApiTask
import app.bridge2.CommandTask
import app.bridge2.ConsoleTask
import app.bridge2.ContextBridge2
import app.bridge2.ErrorBridgeWrapper
import app.bridge2.ServicesBridgeWrapper
import app.bridge2.TrackingBridgeWrapper
import codec.StringDecoder
import com.dorlevan.lambda.Context
import com.dorlevan.lambda.bridge.cache.CacheBridgeImplementation
import com.dorlevan.lambda.bridge.callapi.CallApiBridgeImplementation
import com.dorlevan.lambda.bridge.command.CommandBridgeImplementation
import com.dorlevan.lambda.bridge.console.ConsoleBridgeImplementation
import com.dorlevan.lambda.bridge.context.ContextBridgeImplementation
import com.dorlevan.lambda.bridge.error.ErrorBridgeImplementation
import com.dorlevan.lambda.bridge.services.ServiceBridgeImplementation
import com.dorlevan.lambda.bridge.tracking.TrackingBridgeImplementation
import literals.LiteralDecoder
import text.TextDecoder

class ScriptExecutor private constructor(
    val session: BridgeProvider,
    val contextProvider: ContextProvider,
    val callApiProvider: CounterStore,
    val consoleConfig: ListenerStore?,
    val cacheProvider: RegisterStore,
    val serviceProvider: ResultFactory,
    val trackingProvider: TrackingProvider,
    val errorProvider: ErrorProvider,
    val extras: BridgeHandler,
    val tracker: Range,
    val debug: Boolean,
    val limit: Int
) : RequestFactory {
    companion object {
        fun newBuilder(): Builder? {
            try {
                return Builder()
            } catch (exception: BridgeStateException) {
                return null
            }
        }
    }

    class Builder {
        private lateinit var session: BridgeProvider
        private lateinit var contextProvider: ContextProvider
        private lateinit var callApiProvider: CounterStore
        private var consoleConfig: ListenerStore? = null
        private lateinit var cacheProvider: RegisterStore
        private lateinit var serviceProvider: ResultFactory
        private lateinit var trackingProvider: TrackingProvider
        private lateinit var errorProvider: ErrorProvider
        private lateinit var extras: BridgeHandler
        private lateinit var tracker: Range
        private var debug = false
        private var limit = 10000000

        fun setSession(session: BridgeProvider): Builder? {
            try {
                this.session = session
                return this
            } catch (exception: BridgeStateException) {
                return null
            }
        }

        fun setServiceProvider(serviceProvider: ResultFactory): Builder? {
            try {
                this.serviceProvider = serviceProvider
                return this
            } catch (exception: BridgeStateException) {
                return null
            }
        }

        fun setCacheProvider(cacheProvider: RegisterStore): Builder? {
            try {
                this.cacheProvider = cacheProvider
                return this
            } catch (exception: BridgeStateException) {
                return null
            }
        }

        fun setContextProvider(contextProvider: ContextProvider): Builder? {
            try {
                this.contextProvider = contextProvider
                return this
            } catch (exception: BridgeStateException) {
                return null
            }
        }

        fun setCallApiProvider(callApiProvider: CounterStore): Builder? {
            try {
                this.callApiProvider = callApiProvider
                return this
            } catch (exception: BridgeStateException) {
                return null
            }
        }

        fun setExtras(extras: BridgeHandler): Builder? {
            try {
                this.extras = extras
                return this
            } catch (exception: BridgeStateException) {
                return null
            }
        }

        fun setTrackingProvider(trackingProvider: TrackingProvider): Builder? {
            try {
                this.trackingProvider = trackingProvider
                return this
            } catch (exception: BridgeStateException) {
                return null
            }
        }

        fun setErrorProvider(errorProvider: ErrorProvider): Builder? {
            try {
                this.errorProvider = errorProvider
                return this
            } catch (exception: BridgeStateException) {
                return null
            }
        }

        fun setTracker(tracker: Range): Builder? {
            try {
                this.tracker = tracker
                return this
            } catch (exception: BridgeStateException) {
                return null
            }
        }

        fun setConsoleConfig(consoleConfig: ListenerStore): Builder? {
            try {
                this.consoleConfig = consoleConfig
                return this
            } catch (exception: BridgeStateException) {
                return null
            }
        }

        fun setDebug(debug: Boolean): Builder? {
            try {
                this.debug = debug
                return this
            } catch (exception: BridgeStateException) {
                return null
            }
        }

        fun build(): RequestFactory? {
            try {
                return ScriptExecutor(
                    session,
                    contextProvider,
                    callApiProvider,
                    consoleConfig,
                    cacheProvider,
                    serviceProvider,
                    trackingProvider,
                    errorProvider,
                    extras,
                    tracker,
                    debug,
                    limit
                )
            } catch (exception: BridgeStateException) {
                return null
            }
        }
    }

    override fun createEntry(
        context: Context,
        map: MutableMap<String, String>,
        script: String
    ): ContextEntry? {
        try {
            val defaultBridgeRegistry = session.registry
            val contextBridgeImplementation = ContextBridgeImplementation(extras, contextProvider)
            val contextBridge = ContextBridge2(
                /* registry = */ defaultBridgeRegistry,
                /* pipe = */ extras,
                /* context = */ tracker,
                /* implementation = */ contextBridgeImplementation
            )
            contextBridge.register()
            val callApiBridgeImplementation =
                CallApiBridgeImplementation(contextBridge, callApiProvider)
            val callApiBridgeWrapper = CallApiTask(
                /* registry = */ defaultBridgeRegistry,
                /* implementation = */ callApiBridgeImplementation
            )
            callApiBridgeWrapper.dispatch()
            val commandBridgeWrapper = CommandTask(
                /* registry = */ defaultBridgeRegistry,
                /* implementation = */ CommandBridgeImplementation()
            )
            commandBridgeWrapper.execute()
            val cacheBridgeWrapper = CacheTask(
                /* registry = */ defaultBridgeRegistry,
                /* implementation = */ CacheBridgeImplementation(contextBridge, cacheProvider)
            )
            cacheBridgeWrapper.release()
            val servicesBridgeWrapper =
                ServicesBridgeWrapper(
                    /* registry = */ defaultBridgeRegistry,
                    /* implementation = */ ServiceBridgeImplementation(
                        contextBridge,
                        serviceProvider
                    )
                )
            servicesBridgeWrapper.register()
            val trackingBridgeWrapper = TrackingBridgeWrapper(
                /* registry = */ defaultBridgeRegistry,
                /* implementation = */ TrackingBridgeImplementation(trackingProvider)
            )
            trackingBridgeWrapper.register()
            val errorBridgeWrapper =
                ErrorBridgeWrapper(
                    /* registry = */ defaultBridgeRegistry,
                    /* implementation = */ ErrorBridgeImplementation(errorProvider)
                )
            errorBridgeWrapper.register()
            contextBridge.dispatchContext(
                mapOf(ContextBridge2.contextKey to context)
            )
            callApiBridgeWrapper.fetch()
            commandBridgeWrapper.run()
            cacheBridgeWrapper.fetch()
            servicesBridgeWrapper.initialize()
            trackingBridgeWrapper.initialize()
            errorBridgeWrapper.initialize()
            val consoleBridge2 = ConsoleTask(
                /* registry = */ defaultBridgeRegistry,
                /* implementation = */
                ConsoleBridgeImplementation(consoleConfig, debug, extras)
            )
            consoleBridge2.print()
            consoleBridge2.readLine()
            for (key in map.keys) {
                val value = map[key]
                if (value == null) {
                    val seed = StringDecoder.a()
                    throw IllegalStateException(
                        StringDecoder.b(
                            if (seed * 3 % seed != 0) StringDecoder.b("", 33, 118) else "",
                            4,
                            119
                        ).toString()
                    )
                }
                defaultBridgeRegistry.registerAlias(value, key)
            }
            val wrappedScript = ResponseLimiter(limit).wrap(script)
            // The script is surrounded by encoded prefix and suffix text before evaluation
            val prefixSeed = StringDecoder.a()
            val prefix = StringDecoder.b(
                if (prefixSeed * 2 % prefixSeed == 0) "" else LiteralDecoder.b(52, ""),
                2,
                15
            )
            val suffixSeed = StringDecoder.a()
            val suffix = StringDecoder.b(
                if (suffixSeed * 2 % suffixSeed != 0) TextDecoder.b(72, 1, "") else "",
                1,
                30
            )
            defaultBridgeRegistry.unregister("$prefix$wrappedScript$suffix".trimIndent())
            val result = ContextEntry(
                contextBridge.createContext(),
                commandBridgeWrapper.readNext(),
                errorBridgeWrapper.fetchError()
            )
            defaultBridgeRegistry.close()
            return result
        } catch (exception: BridgeStateException) {
            return null
        }
    }
}
