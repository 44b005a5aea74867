/*
 * Picks the executor for a piece of work. A non-null executor from the caller is returned as
 * given. Otherwise one is fetched from the injected ComponentFactory, which
 * ExecutorProviderFactory wires to DirectSerialExecutor.
 */
package app.concurrent;

import com.google.android.gms.common.annotation.KeepForSdk;

import app.ml.platform.inject.ComponentFactory;

import java.util.concurrent.Executor;

@KeepForSdk
public class ExecutorProvider {
    public final ComponentFactory executorProvider;

    public ExecutorProvider(ComponentFactory componentFactory) {
        this.executorProvider = componentFactory;
    }

    @KeepForSdk
    public Executor getExecutorOrDefault(Executor executor) {
        if (executor != null) {
            return executor;
        }
        try {
            // get() is called again on every fallback, so the provider decides whether the same
            // executor comes back each time.
            return (Executor) this.executorProvider.get();
        } catch (SchedulerException e) {
            return null;
        }
    }
}
