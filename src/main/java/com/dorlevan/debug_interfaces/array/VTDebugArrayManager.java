package com.dorlevan.debug_interfaces.array;

/** What the app shows the debug tool of its arrays (handed to it through VTDebugManager.Builder). */
public interface VTDebugArrayManager {
}
