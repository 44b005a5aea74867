package app.concurrent;

import java.util.concurrent.Executor;

/** The executor of MainHandler: runs each task on the handler's thread. */
public enum ExecutorHolder implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable runnable) {
        MainHandler.getHandler(MainHandler.getInstance()).post(runnable);
    }
}
