package app.image.convert;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import app.common.ErrorCodeException;
import vision.frame.VisionImage;

import java.util.concurrent.Callable;

/**
 * DetectTask is a task to get the detection results synchronously by mobile vision.
 *
 * @hide
 */
public final class DetectTask implements Callable {

  public final MobileVisionBase detector;

  public final VisionImage image;

  public DetectTask(MobileVisionBase detector, VisionImage image) {
    this.detector = detector;
    this.image = image;
  }

  @Override
  public final Object call() throws ErrorCodeException {
    try {
      return detector.c(image);
    } catch (CallException e) {
      return null;
    }
  }
}
