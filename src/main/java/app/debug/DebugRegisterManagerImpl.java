package app.debug;

import com.dorlevan.debug_interfaces.register.VTDebugRegisterManager;

public final class DebugRegisterManagerImpl implements VTDebugRegisterManager {

    public static final DebugRegisterManagerImpl instance;

    static {
        DebugRegisterManagerImpl created = null;
        try {
            created = new DebugRegisterManagerImpl();
        } catch (RegisterManagerException ignored) {

        }
        instance = created;
    }
}
