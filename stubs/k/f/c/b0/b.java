/*
 * Stand-in for k.f.c.b0.b, a shrunk copy of Firebase's Provider (com.google.firebase.inject) that the app was
 * built with: it is that Provider under this name (served: com.google.firebase:firebase-components).
 */
package k.f.c.b0;

public interface b<T> extends com.google.firebase.inject.Provider<T> {
}
