/*
 * Stand-in for k.f.f.l0_2, a shrunk copy of ZXing's WriterException that the app was built with:
 * it carries the ZXing failure.
 */
package k.f.f;

public class l0_2 extends Exception {

  public l0_2(Throwable cause) {
    super(cause);
  }
}
