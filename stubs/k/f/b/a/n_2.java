/*
 * Stand-in for k.f.b.a.n_2, a shrunk copy of Guava's Strings that the app was built with:
 * a() hands on to Strings.isNullOrEmpty.
 */
package k.f.b.a;

import com.google.common.base.Strings;

public final class n_2 {

  private n_2() {
  }

  public static boolean a(String string) {
    return Strings.isNullOrEmpty(string);
  }
}
