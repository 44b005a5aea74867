package com.guard.dex.loader.callback;

/**
 * The integrity runtime's launch notice: a listener is told the result of a launch check.
 */
public final class LaunchNotifier {

    public interface Listener {
        void onResult(int id, int errorCode);
    }
}
