package com.dorlevan.debug_interfaces.register;

/** What the app shows the debug tool of its registers (handed to it through VTDebugManager.Builder). */
public interface VTDebugRegisterManager {
}
