/*
 * Stand-in for k.f.b.b.v_2, a shrunk copy of Guava's Lists that the app was built with:
 * j() hands on to Lists.transform.
 */
package k.f.b.b;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import java.util.List;

public final class v_2 {

  private v_2() {
  }

  public static <F, T> List<T> j(List<F> fromList, Function<? super F, ? extends T> function) {
    return Lists.transform(fromList, function);
  }
}
