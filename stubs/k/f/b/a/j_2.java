/*
 * Stand-in for k.f.b.a.j_2, a shrunk copy of Guava's Predicate that the app was built with:
 * it is Guava's com.google.common.base.Predicate under this name.
 */
package k.f.b.a;

public interface j_2<T> extends com.google.common.base.Predicate<T> {
}
