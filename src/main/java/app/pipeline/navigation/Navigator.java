/*
 * Screen navigation: it reports whether it is active and whether a destination is reachable, then
 * opens, replaces and pops screens, passes a key-value argument, shows dialogs, clears the stack,
 * sets the title and reports back through a NavigatorCallback.
 */
package app.pipeline.navigation;

public interface Navigator {
    boolean isActive();
    boolean canNavigate(String destination);
    void navigateTo(String screen);
    void navigateWithArgs(String screen, String key, String value);
    void openScreen(String screen);
    void replaceScreen(String oldScreen, String newScreen);
    void popScreen();
    void showDialog(String title, String message, String button);
    void clearStack();
    void setTitle(String title);
    void setCallback(NavigatorCallback callback);
}
