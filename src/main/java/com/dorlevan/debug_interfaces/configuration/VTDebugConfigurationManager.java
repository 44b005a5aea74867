package com.dorlevan.debug_interfaces.configuration;

/** What the app shows the debug tool of its configuration (handed to it through VTDebugManager.Builder). */
public interface VTDebugConfigurationManager {
}
