package app.core.components;

import app.bridge8.NavigationHandler;
import app.core2.AppSession;

import net.dorlevan.VTCommonActivity;

/**
 * The main activity's navigator: it hears the start-up and the package update, opens the initial screen once the
 * configuration is in place and shows the error of a start that failed.
 */
public class NavigatorController implements NavigationHandler {
    public final VTCommonActivity activity;

    public NavigatorController(VTCommonActivity activity) {
        this.activity = activity;
    }

    /** Runs the screens that the navigator drives: a fresh start opens the initial screen, a restored one its page again. */
    public void start(boolean fresh) {
        if (fresh) {
            AppSession.getInstance().showInitialScreen();
        } else {
            activity.getScreenController().restore();
        }
    }

    /** Loads the current page again. */
    public void refresh() {
        activity.getScreenController().reload();
    }

    // The start-up met an error while the session was ready: the app goes on.
    @Override
    public void onStart() {
        AppSession.getInstance().showInitialScreen();
    }

    // A step's message; the screen shows none.
    @Override
    public void onResult(String result) {
    }

    // The package is installed (the configuration's language comes with it).
    @Override
    public void onWarning(String warning) {
        AppSession.getInstance().showInitialScreen();
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onError(int errorCode, String error) {
        AppSession.getInstance().reportError(errorCode, error);
    }
}
