package app.debug;

import com.dorlevan.debug_interfaces.context.VTDebugContextManager;

public final class DebugContextManagerImpl implements VTDebugContextManager {

    public static final DebugContextManagerImpl instance;

    static {
        DebugContextManagerImpl created = null;
        try {
            created = new DebugContextManagerImpl();
        } catch (ContextManagerException ignored) {

        }
        instance = created;
    }
}
