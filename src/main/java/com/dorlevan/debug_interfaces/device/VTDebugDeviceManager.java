package com.dorlevan.debug_interfaces.device;

/** What the app shows the debug tool of its device (handed to it through VTDebugManager.Builder). */
public interface VTDebugDeviceManager {
}
