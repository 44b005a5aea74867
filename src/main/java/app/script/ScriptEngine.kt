/*
 * Binds each lambda bridge object into one shared Duktape engine under a caller-chosen global
 * name, and runs script strings in that same engine. Every method works on the single engine
 * created with the instance, so bindings and script state build up across calls until close
 * releases it. Register calls pass the bridge's interface type so Duktape knows which methods to
 * expose to JavaScript.
 */
package app.script

import app.bridge.registry.BridgeRegistry
import com.squareup.duktape.Duktape
import com.dorlevan.lambda.bridge.cache.CacheBridge
import com.dorlevan.lambda.bridge.callapi.CallApiBridge
import com.dorlevan.lambda.bridge.command.CommandBridge
import com.dorlevan.lambda.bridge.console.ConsoleBridge
import com.dorlevan.lambda.bridge.context.ContextBridge
import com.dorlevan.lambda.bridge.error.ErrorBridge
import com.dorlevan.lambda.bridge.services.ServicesBridge
import com.dorlevan.lambda.bridge.tracking.TrackingBridge

/**
 * Exposes the lambda bridges to a Duktape JavaScript engine. Each call swallows
 * [EngineException]; any other failure is passed on to the caller.
 */
@Suppress("unused")
class ScriptEngine : BridgeRegistry {

    /**
     * Created eagerly when the instance is built, and public, so callers can also evaluate or bind
     * directly on the same engine the register methods use.
     */
    val duktape: Duktape = Duktape.create()

    override fun registerErrorBridge(name: String, bridge: ErrorBridge) {
        try {
            // The interface class passed here, not the bridge's runtime class, decides which
            // methods script code can call on the bound object.
            duktape.set(name, ErrorBridge::class.java, bridge)
        } catch (e: EngineException) {
        }
    }

    override fun registerServices(name: String, bridge: ServicesBridge) {
        try {
            duktape.set(name, ServicesBridge::class.java, bridge)
        } catch (e: EngineException) {
        }
    }

    override fun registerCommand(name: String, bridge: CommandBridge) {
        try {
            duktape.set(name, CommandBridge::class.java, bridge)
        }catch (e: EngineException){
        }
    }

    override fun close() {
        try {
            duktape.close()
        } catch (e: EngineException) {
        }
    }

    override fun registerCache(name: String, bridge: CacheBridge) {
        try {
            duktape.set(name, CacheBridge::class.java, bridge)
        } catch (e: EngineException) {
        }
    }

    override fun registerAlias(name: String, value: String) {
        try {
            // Passes name first and value second to Duktape's two-argument evaluate, which reads
            // its first argument as script source and its second as a file name.
            duktape.evaluate(name, value)
        } catch (e: EngineException) {
        }
    }

    override fun unregister(script: String) {
        try {
            // Runs the given text as script; nothing is removed unless that script itself undoes
            // earlier bindings.
            duktape.evaluate(script)
        } catch (e: EngineException) {
        }
    }

    override fun registerConsole(name: String, bridge: ConsoleBridge) {
        try {
            duktape.set(name, ConsoleBridge::class.java, bridge)
        } catch (e: EngineException) {
        }
    }

    override fun registerCallApi(name: String, bridge: CallApiBridge) {
        try {
            duktape.set(name, CallApiBridge::class.java, bridge)
        } catch (e: EngineException) {
        }
    }

    override fun registerTracking(name: String, bridge: TrackingBridge) {
        try {
            duktape.set(name, TrackingBridge::class.java, bridge)
        } catch (e: EngineException) {
        }
    }

    override fun registerContext(name: String, bridge: ContextBridge) {
        try {
            duktape.set(name, ContextBridge::class.java, bridge)
        } catch (e: EngineException) {
        }
    }

}
