/*
 * Stand-in for k.f.c.t.g_2, a shrunk copy of Firebase's Component that the app was built with: it holds the served
 * Component (com.google.firebase:firebase-components). n = of(value, type); a = builder, whose b = add,
 * f = factory and d = build.
 */
package k.f.c.t;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class g_2<T> {

    public final Component<T> component;

    private g_2(Component<T> component) {
        this.component = component;
    }

    public static <T> g_2<T> n(T value, Class<T> type) {
        return new g_2<>(Component.of(value, type));
    }

    public static <T> Builder<T> a(Class<T> type) {
        return new Builder<>(Component.builder(type));
    }

    public static final class Builder<T> {
        private final Component.Builder<T> builder;

        Builder(Component.Builder<T> builder) {
            this.builder = builder;
        }

        public Builder<T> b(Dependency dependency) {
            builder.add(dependency);
            return this;
        }

        public Builder<T> f(n_2<T> factory) {
            builder.factory(factory);
            return this;
        }

        public g_2<T> d() {
            return new g_2<>(builder.build());
        }
    }
}
