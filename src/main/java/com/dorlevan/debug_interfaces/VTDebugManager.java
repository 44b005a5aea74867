/*
 * Holds the six debug managers that the app hands to the debug tool, each settable only through
 * Builder. A default instance with every manager null exists from class load, and create()
 * publishes the builder's instance as INSTANCE and returns it. Of the six, only the context
 * manager has a getter here.
 */
package com.dorlevan.debug_interfaces;

import com.dorlevan.debug_interfaces.array.VTDebugArrayManager;
import com.dorlevan.debug_interfaces.configuration.VTDebugConfigurationManager;
import com.dorlevan.debug_interfaces.context.VTDebugContextManager;
import com.dorlevan.debug_interfaces.device.VTDebugDeviceManager;
import com.dorlevan.debug_interfaces.log.VTLogManager;
import com.dorlevan.debug_interfaces.register.VTDebugRegisterManager;

/**
 * The debug tool's entry: the managers through which the app shows it its log, registers, arrays, page
 * contexts, configuration and device. The app builds it once (Builder.create), which makes it {@link #INSTANCE}.
 */
public final class VTDebugManager {

    /**
     * Public and not final because create() replaces it; code that copied the earlier value keeps
     * that older instance.
     */
    public static VTDebugManager INSTANCE = new VTDebugManager();

    private VTLogManager logManager;
    private VTDebugRegisterManager debugRegisterManager;
    private VTDebugArrayManager debugArrayManager;
    private VTDebugContextManager debugContextManager;
    private VTDebugConfigurationManager debugConfigurationManager;
    private VTDebugDeviceManager debugDeviceManager;

    /**
     * On the default INSTANCE this is null; on a built one it is whatever setDebugContextManager
     * stored, or null if it was never called.
     */
    public VTDebugContextManager getDebugContextManager() {
        return debugContextManager;
    }

    public static class Builder {
        /**
         * Setters write into this same object even after create(), so calling them later changes
         * the published INSTANCE directly.
         */
        private final VTDebugManager manager = new VTDebugManager();

        public Builder setLogManager(VTLogManager logManager) {
            manager.logManager = logManager;
            return this;
        }

        public Builder setDebugRegisterManager(VTDebugRegisterManager registerManager) {
            manager.debugRegisterManager = registerManager;
            return this;
        }

        public Builder setDebugArrayManager(VTDebugArrayManager arrayManager) {
            manager.debugArrayManager = arrayManager;
            return this;
        }

        public Builder setDebugContextManager(VTDebugContextManager contextManager) {
            manager.debugContextManager = contextManager;
            return this;
        }

        public Builder setDebugConfigurationManager(VTDebugConfigurationManager configurationManager) {
            manager.debugConfigurationManager = configurationManager;
            return this;
        }

        public Builder setDebugDeviceManager(VTDebugDeviceManager deviceManager) {
            manager.debugDeviceManager = deviceManager;
            return this;
        }

        public VTDebugManager create() {
            // Another builder's create() replaces this instance in turn, so the last create()
            // wins.
            INSTANCE = manager;
            return manager;
        }
    }
}
