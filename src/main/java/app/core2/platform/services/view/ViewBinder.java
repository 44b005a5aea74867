package app.core2.platform.services.view;

import android.app.Application;
import android.os.Handler;
import android.os.Message;

import app.core2.AppSession;

/**
 * The view service of the session (AppSession.initServices): runs work on the main thread, shows a coded message
 * on the screen and reloads the current screen, on the application's main looper.
 */
public final class ViewBinder extends Handler {

    public static ViewBinder create(Application application) {
        return new ViewBinder(application);
    }

    private ViewBinder(Application application) {
        super(application.getMainLooper());
    }

    public void postMessage(int code, String target) {
        obtainMessage(code, target).sendToTarget();
    }

    public void refresh() {
        post(new Runnable() {
            @Override
            public void run() {
                AppSession.getInstance().refreshActivity();
            }
        });
    }

    @Override
    public void handleMessage(Message message) {
        AppSession.getInstance().showMessage(message.what);
    }
}
