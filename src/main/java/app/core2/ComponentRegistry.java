package app.core2;

import app.bridge8.PageCache;
import app.ui.component.ComponentStyled;

// The styled components (the popups) that the screens hold by name: the page cache keeps them.
public final class ComponentRegistry {
    public static ComponentStyled getComponent(String name) {
        return PageCache.getInstance().getPage(name);
    }
}
