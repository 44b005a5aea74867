package app.image.convert;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

/**
 * A callable task which reads {@code MobileVisionBase.i} and returns null.
 *
 * @hide
 */
public final class NoOpTask<T> implements Callable<T> {

  public static final NoOpTask<?> instance;

  static {
    NoOpTask<?> created = null;
    try {
      created = new NoOpTask<>();
    } catch (TaskException e) {
    }
    instance = created;
  }

  @Override
  public final T call() {
    try {
      // The value read here is not used.
      int unused = MobileVisionBase.i;
    } catch (TaskException e) {
    }
    return null;
  }
}
