package app.core.components;

import java.util.List;

import app.bridge8.ListenerRegistry;
import app.core2.ConfigComponentHolder;

// The form's component holders by group, as the main activity reads them: the listener registry keeps them.
public final class FormRegistry {
    private static final FormRegistry instance = new FormRegistry();

    public static FormRegistry getInstance() {
        return instance;
    }

    public void clear() {
        ListenerRegistry.getInstance().clear();
    }

    public List<ConfigComponentHolder> getByGroup(String group) {
        return ListenerRegistry.getInstance().getListeners(group);
    }
}
