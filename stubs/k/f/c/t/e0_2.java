/*
 * Stand-in for k.f.c.t.e0_2, a shrunk copy of Firebase's Dependency that the app was built with: i = required,
 * handed on to the served class (com.google.firebase:firebase-components).
 */
package k.f.c.t;

import com.google.firebase.components.Dependency;

public final class e0_2 {

    private e0_2() {
    }

    public static Dependency i(Class<?> type) {
        return Dependency.required(type);
    }
}
