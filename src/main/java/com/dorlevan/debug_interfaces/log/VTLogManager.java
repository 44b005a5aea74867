package com.dorlevan.debug_interfaces.log;

/** What the app shows the debug tool of its log (handed to it through VTDebugManager.Builder). */
public interface VTLogManager {
}
