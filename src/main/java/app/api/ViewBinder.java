/*
 * Registers a ViewFactory under a view type name, so views of that type can be created.
 */
package app.api;

import app.views.ViewFactory;

public interface ViewBinder {
    void registerViewFactory(String viewType, ViewFactory viewFactory);
}
