/*
 * Stand-in for k.f.c.t.n_2, a shrunk copy of Firebase's ComponentFactory that the app was built with: it is that
 * factory (served: com.google.firebase:firebase-components) under this name; a = create, handed the container as i_2.
 */
package k.f.c.t;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public interface n_2<T> extends ComponentFactory<T> {

    T a(i_2 container);

    @Override
    default T create(ComponentContainer container) {
        return a(new i_2() {
            @Override
            public <U> U a(Class<U> type) {
                return container.get(type);
            }
        });
    }
}
