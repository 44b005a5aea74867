/*
 * Eagerly created singleton that implements ViewBinder by handing each named view factory
 * registration straight to the AppSession singleton's bindView, ignoring BridgeErrorG failures.
 */
package app.bridge8;

import app.core2.AppSession;
import app.api.ViewBinder;
import app.views.ViewFactory;

public class EventBridge implements ViewBinder {
    public static EventBridge instance;

    static {
        try {
            instance = new EventBridge();
        } catch (BridgeErrorG ignored) {}
    }

    public static EventBridge getInstance() {
        return instance;
    }

    @Override
    public void registerViewFactory(String name, ViewFactory factory) {
        try {
            AppSession.getInstance().bindView(name, factory);
        } catch (BridgeErrorG ignored) {}
    }
}
