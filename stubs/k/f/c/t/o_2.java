/*
 * Stand-in for k.f.c.t.o_2, a shrunk copy of Firebase's ComponentRegistrar that the app was built with: it is that
 * registrar under this name (served: com.google.firebase:firebase-components).
 */
package k.f.c.t;

import com.google.firebase.components.ComponentRegistrar;

public interface o_2 extends ComponentRegistrar {
}
