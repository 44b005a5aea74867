package app.core2.runtime;

import java.util.ArrayList;
import java.util.List;

// What the session runs once it starts on an activity: the requests that waited for it.
public final class SessionRuntime {
    private final RequestQueue queue;

    public SessionRuntime(RequestQueue queue) {
        this.queue = queue;
    }

    public void start() {
        List<Runnable> waiting;
        synchronized (queue.requests) {
            waiting = new ArrayList<>(queue.requests);
            queue.requests.clear();
        }
        for (Runnable request : waiting) {
            request.run();
        }
    }
}
