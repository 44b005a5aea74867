package app.core2.runtime;

import java.util.Vector;

// The requests that wait to be sent; the session drops them when it switches its environment.
public final class RequestQueue {
    private static RequestQueue instance;

    public final Vector<Runnable> requests = new Vector<>();

    public static synchronized RequestQueue getInstance() {
        if (instance == null) {
            instance = new RequestQueue();
        }
        return instance;
    }

    public void clear() {
        requests.clear();
    }
}
