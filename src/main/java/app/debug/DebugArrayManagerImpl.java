package app.debug;

import com.dorlevan.debug_interfaces.array.VTDebugArrayManager;

public final class DebugArrayManagerImpl implements VTDebugArrayManager {

    public static final DebugArrayManagerImpl instance;

    static {
        DebugArrayManagerImpl created = null;
        try {
            created = new DebugArrayManagerImpl();
        } catch (ArrayManagerException ignored) {

        }
        instance = created;
    }
}
