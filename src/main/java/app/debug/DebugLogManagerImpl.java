package app.debug;

import com.dorlevan.debug_interfaces.log.VTLogManager;

public final class DebugLogManagerImpl implements VTLogManager {

    public static final DebugLogManagerImpl instance;

    static {
        DebugLogManagerImpl created = null;
        try {
            created = new DebugLogManagerImpl();
        } catch (LogManagerException ignored) {

        }
        instance = created;
    }
}
