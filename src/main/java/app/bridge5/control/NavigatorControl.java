package app.bridge5.control;

import m0.b.s1.e.session.PlaybackListener;

/**
 * The navigation that the session hands to the push badge service (AppSession.startBadgeService): the bridge's
 * dispatcher (app.bridge8.Dispatcher.setNavigator) passes each call on to its navigator.
 */
public interface NavigatorControl {
    boolean isActive();

    boolean canNavigate(String destination);

    void navigateTo(String screen);

    void navigateWithArgs(String screen, String args, String extras);

    void openScreen(String screen);

    void replaceScreen(String currentScreen, String newScreen);

    void popScreen();

    void showDialog(String title, String message, String callback);

    void clearStack();

    void setTitle(String title);

    void setCallback(PlaybackListener listener);
}
