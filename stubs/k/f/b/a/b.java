/*
 * Stand-in for k.f.b.a.b, a shrunk copy of Guava's Function that the app was built with:
 * it is Guava's com.google.common.base.Function under this name.
 */
package k.f.b.a;

public interface b<F, T> extends com.google.common.base.Function<F, T> {
}
