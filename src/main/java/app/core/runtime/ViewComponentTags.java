package app.core.runtime;

import android.view.View;

import app.bridge8.ItemRegistry;
import app.ui.component.ComponentBase;

// Finds the component that shows a view, among the components of the page.
public final class ViewComponentTags {
    public static ComponentBase getComponent(View view) {
        for (ComponentBase component : ItemRegistry.getInstance().getAllItems()) {
            if (component.getView() == view) {
                return component;
            }
        }
        return null;
    }
}
