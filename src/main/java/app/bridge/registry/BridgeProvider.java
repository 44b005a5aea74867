/*
 * Declares one accessor that returns a BridgeRegistry, with no arguments.
 */
package app.bridge.registry;

public interface BridgeProvider {
    BridgeRegistry getRegistry();

}
