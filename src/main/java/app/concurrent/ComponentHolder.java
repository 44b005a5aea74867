/*
 * Builds a container once per process from the component factories that k.f.c.t.l_2 discovers
 * through MlKitComponentDiscoveryService, and hands out the holder as a singleton. initialize must
 * run before getInstance. Both hold sLock, so initialization and lookups of instance don't
 * interleave. Components are then read with getComponent, which only works on the holder that
 * instance currently points to. getContext reads the application context registered during
 * initialize.
 */
package app.concurrent;

import android.content.Context;

import app.decoders.StringDecoderB;
import app.decoders.StringDecoderE;
import app.lookup.StringTableGA;
import app.tables.StringTableA;
import app.tables.StringTableG;
import app.tables.StringTableM;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.util.List;

/**
 * Holds the {@link k.f.c.t.x_2} component runtime built for the application.
 */
@KeepForSdk
public class ComponentHolder {

    /**
     * Set only by initialize, under sLock; a second initialize fails its state check instead of
     * replacing it.
     */
    public static ComponentHolder instance;
    /**
     * Monitor held for the reads and writes of instance in getInstance and initialize.
     */
    public static Object sLock;
    public k.f.c.t.x_2 container;
    static {
        try {
            sLock = new Object();
        } catch (FirstGuardError ignored) {}
    }
    /**
     * Returns the singleton instance of this class.
     *
     * <p>{@link #initialize(Context)} must be called prior to this method.
     */
    @KeepForSdk
    public static ComponentHolder getInstance() {
        synchronized (ComponentHolder.sLock) {
            boolean initialized = ComponentHolder.instance != null;
            int seed = StringTableM.seed();
            Preconditions.checkState(
                    initialized,
                    StringTableM.decode(
                            79,
                            2,
                        (seed * 5) % seed == 0
                        ?""
                        : StringDecoderB.decode(
                            "",
                            69
                        )
                    )
            );

            // checkNotNull returns its argument, so this hands back the same instance whose
            // presence was just checked.
            return Preconditions.checkNotNull(instance);
        }
    }

    public static ComponentHolder initialize(Context context) {
        synchronized (ComponentHolder.sLock) {
            boolean notInitialized = ComponentHolder.instance == null;
            int seed = StringTableG.seed();
            Preconditions.checkState(
                    notInitialized,
                    StringTableG.decode(
                            126,
                            2,
                        (seed * 3) % seed == 0
                        ? ""
                        : StringTableA.decode(
                            6,
                            41,
                            ""
                        )
                    )
            );

            ComponentHolder holder = new ComponentHolder();
            // instance is published before the container exists. The lock keeps getInstance
            // callers on other threads waiting until initialize returns, and container is assigned
            // before h(true) runs.
            instance = holder;

            // 1. Get application context
            Context appContext = ComponentHolder.getAppContext(context);

            // 2. Discover components
            List<k.f.c.b0.b<k.f.c.t.o_2>> componentFactories =
                    k.f.c.t.l_2
                            .b(
                                    appContext,
                                    MlKitComponentDiscoveryService.class
                            )
                            .a();

            // 3. Build component runtime
            holder.container =
                    k.f.c.t.x_2.e(TaskExecutors.MAIN_THREAD)
                            .c(componentFactories)
                            .a(k.f.c.t.g_2.n(appContext, Context.class))
                            .a(k.f.c.t.g_2.n(holder, ComponentHolder.class))
                            .d();
            holder.container.h(true);

            return instance;
        }
    }

    public static Context getAppContext(Context context) {
        try {
            Context applicationContext = context.getApplicationContext();
            // Falls back to the given context when there is no application context, so a null from
            // getApplicationContext never reaches the container.
            return applicationContext == null ? context : applicationContext;
        } catch (FirstGuardError ignored) {}
        return null;
    }

    @KeepForSdk
    public <T> T getComponent(Class<T> type) {
        try {
            // The identity check rejects a holder made with new ComponentHolder() outside
            // initialize, whose container stays null.
            boolean isCurrent = ComponentHolder.instance == this;
            int seed = StringTableGA.seed();
            Preconditions.checkState(
                    isCurrent,
                    StringTableGA.decode(
                            4,
                        (seed * 3) % seed == 0
                        ? ""
                        : StringDecoderE.decode(
                            108,
                            ""
                        )
                    )
            );

            Preconditions.checkNotNull(container);

            // Unchecked cast: the container's answer is returned as T without checking it against
            // type.
            return (T) container.a(type);
        } catch (FirstGuardError ignored) {}
        return null;
    }

    @KeepForSdk
    public Context getContext() {
        try {
            // Looks up Context.class, the key under which initialize registered the application
            // context from getAppContext.
            return getComponent(Context.class);
        } catch (FirstGuardError ignored) {}
        return null;
    }
}
