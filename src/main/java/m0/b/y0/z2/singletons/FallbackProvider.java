/*
 * Stateless ViewTag created once when the class loads and shared through getInstance.
 */
package m0.b.y0.z2.singletons;

import app.views.tags.ViewTag;

public class FallbackProvider
implements ViewTag {
    public static final FallbackProvider instance;

    static {
        instance = new FallbackProvider();
    }

    public FallbackProvider() {
    }

    public static FallbackProvider getInstance() {
        return instance;
    }
}
