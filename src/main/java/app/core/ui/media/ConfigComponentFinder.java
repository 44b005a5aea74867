package app.core.ui.media;

import app.bridge8.ItemRegistry;
import app.storage.ComponentFinder;
import app.storage.PageFragment;
import app.ui.component.ComponentBase;

// The page fragment that goes to picture-in-picture for a trigger, as the main activity asks for it.
public final class ConfigComponentFinder {
    private final ComponentFinder finder;

    public ConfigComponentFinder(ItemRegistry source, PageFragment.PipTrigger trigger) {
        this.finder = new ComponentFinder(source, trigger);
    }

    public ComponentBase find() {
        return finder.findFirst();
    }
}
