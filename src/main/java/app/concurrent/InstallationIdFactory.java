/*
 * Singleton factory whose a method builds an InstallationIdStore from the Context that the given
 * container supplies; InstallationIdStore.COMPONENT registers INSTANCE.
 */
package app.concurrent;

import android.content.Context;

public final class InstallationIdFactory implements k.f.c.t.n_2 {
    public static InstallationIdFactory INSTANCE;
    static {
        try {
            INSTANCE = new InstallationIdFactory();
       } catch (FactoryGuardError ignored) {}
    }

    @Override
    public final Object a(k.f.c.t.i_2 container) {
        try {
            return new InstallationIdStore(container.a(Context.class));
        } catch (FactoryGuardError ignored) {}
        return null;
    }
}
