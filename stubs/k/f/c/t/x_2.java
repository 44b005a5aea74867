/*
 * Stand-in for k.f.c.t.x_2, a shrunk copy of Firebase's ComponentRuntime that the app was built with: it holds the
 * served runtime (com.google.firebase:firebase-components). e = builder, whose c = addLazyComponentRegistrars,
 * a = addComponent and d = build; a = get, h = initializeEagerComponents.
 */
package k.f.c.t;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class x_2 {

    public final ComponentRuntime runtime;

    private x_2(ComponentRuntime runtime) {
        this.runtime = runtime;
    }

    public static Builder e(Executor executor) {
        return new Builder(ComponentRuntime.builder(executor));
    }

    public <T> T a(Class<T> type) {
        return runtime.get(type);
    }

    public void h(boolean isDefaultApp) {
        runtime.initializeEagerComponents(isDefaultApp);
    }

    public static final class Builder {
        private final ComponentRuntime.Builder builder;

        Builder(ComponentRuntime.Builder builder) {
            this.builder = builder;
        }

        public Builder c(List<? extends Provider<? extends ComponentRegistrar>> registrars) {
            List<Provider<ComponentRegistrar>> providers = new ArrayList<>();
            for (Provider<? extends ComponentRegistrar> registrar : registrars) {
                providers.add(registrar::get);
            }
            builder.addLazyComponentRegistrars(providers);
            return this;
        }

        public Builder a(g_2<?> component) {
            builder.addComponent(component.component);
            return this;
        }

        public x_2 d() {
            return new x_2(builder.build());
        }
    }
}
