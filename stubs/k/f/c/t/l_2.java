/*
 * Stand-in for k.f.c.t.l_2, a shrunk copy of Firebase's ComponentDiscovery that the app was built with:
 * b = forContext, a = discoverLazy, handed on to the served class (com.google.firebase:firebase-components).
 */
package k.f.c.t;

import android.app.Service;
import android.content.Context;

import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.List;

public final class l_2 {

    private final ComponentDiscovery<Context> discovery;

    private l_2(ComponentDiscovery<Context> discovery) {
        this.discovery = discovery;
    }

    public static l_2 b(Context context, Class<? extends Service> discoveryService) {
        return new l_2(ComponentDiscovery.forContext(context, discoveryService));
    }

    public List<k.f.c.b0.b<o_2>> a() {
        List<k.f.c.b0.b<o_2>> registrars = new ArrayList<>();
        for (Provider<ComponentRegistrar> provider : discovery.discoverLazy()) {
            registrars.add(() -> provider.get()::getComponents);
        }
        return registrars;
    }
}
