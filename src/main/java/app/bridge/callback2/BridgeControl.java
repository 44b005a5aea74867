package app.bridge.callback2;

import app.configuration.ConfigurationPage;

/**
 * The screen that the page bridge drives (net.dorlevan.VTCommonActivity): the link router connects, refreshes and
 * disconnects it and sends it a page's message (app.bridge8.LinkRouter); the navigator keeps its token in the page
 * history (app.bridge8.Navigator).
 */
public interface BridgeControl {
    void connect();

    void disconnect();

    void refresh();

    void sendMessage(ConfigurationPage target, String message);

    String getToken();
}
