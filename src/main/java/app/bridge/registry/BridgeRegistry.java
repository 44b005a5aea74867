/*
 * Declares a registry addressed by string keys, with one register method per bridge kind: cache,
 * call-api, command, console, context, error, services and tracking. unregister removes by key,
 * registerAlias pairs a header with an alias, and close takes no arguments. The interface sets no
 * rule on duplicate keys, on one key holding several kinds, or on calls made after close.
 */
package app.bridge.registry;

import com.dorlevan.lambda.bridge.cache.CacheBridge;
import com.dorlevan.lambda.bridge.callapi.CallApiBridge;
import com.dorlevan.lambda.bridge.command.CommandBridge;
import com.dorlevan.lambda.bridge.console.ConsoleBridge;
import com.dorlevan.lambda.bridge.context.ContextBridge;
import com.dorlevan.lambda.bridge.error.ErrorBridge;
import com.dorlevan.lambda.bridge.services.ServicesBridge;
import com.dorlevan.lambda.bridge.tracking.TrackingBridge;

public interface BridgeRegistry {
    void close();
    void registerAlias(String header, String alias);
    void registerCache(String key, CacheBridge cache);
    void registerCallApi(String key, CallApiBridge api);
    void registerCommand(String key, CommandBridge command);
    void registerConsole(String key, ConsoleBridge console);
    void registerContext(String key, ContextBridge context);
    void registerErrorBridge(String key, ErrorBridge error);
    void registerServices(String key, ServicesBridge services);
    void registerTracking(String key, TrackingBridge tracking);
    void unregister(String key);
}
