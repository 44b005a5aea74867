package app.core.ui;

// The page's content views under the name that the main activity uses: reset forgets them all.
public final class ContentView {
    public static void reset() {
        app.ui.component.ContentView.clearAll();
    }
}
