/*
 * Stand-in for k.f.c.t.i_2, a shrunk copy of Firebase's ComponentContainer that the app was built with, as a
 * factory (n_2) is handed it: a = get.
 */
package k.f.c.t;

public interface i_2 {

    <T> T a(Class<T> type);
}
