package app.core2;

import app.bridge8.ItemRegistry;
import app.ui.component.ComponentBase;
import app.ui.component.ComponentStyled;

// The styled components (a dialog, a popup) that the screens hold, found by the key they were put under.
public final class ComponentRegistry {
    public static ComponentStyled getComponent(String key) {
        ComponentBase item = ItemRegistry.getInstance().getItem(null, key);
        return item instanceof ComponentStyled ? (ComponentStyled) item : null;
    }
}
