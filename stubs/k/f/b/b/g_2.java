/*
 * Stand-in for k.f.b.b.g_2, a shrunk copy of Guava's Collections2 that the app was built with:
 * b() hands on to Collections2.filter, d() to Collections2.transform.
 */
package k.f.b.b;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import java.util.Collection;

public final class g_2 {

  private g_2() {
  }

  public static <E> Collection<E> b(Collection<E> unfiltered, Predicate<? super E> predicate) {
    return Collections2.filter(unfiltered, predicate);
  }

  public static <F, T> Collection<T> d(Collection<F> from, Function<? super F, T> function) {
    return Collections2.transform(from, function);
  }
}
