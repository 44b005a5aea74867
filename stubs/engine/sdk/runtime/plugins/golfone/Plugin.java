/*
 * Stand-in for engine.sdk.runtime.plugins.golfone.Plugin, a plug-in module of the SDK runtime that VTUserApplicationSmart
 * hands the SDK at its start. The module is not in this tree and no registry serves it: it is a module that hears
 * nothing of the app's lifecycle.
 */
package engine.sdk.runtime.plugins.golfone;

import kit.platform.contract.api.AppModule;

public class Plugin implements AppModule {
}
