package vision.barcode.detector;

import com.google.android.gms.tasks.Task;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import vision.barcode.model.Barcode;
import vision.frame.VisionImage;

import java.io.Closeable;
import java.util.List;

/**
 * A detector which scans images for barcodes and returns the results. For each image submitted to
 * a detector, it outputs a list of {@link Barcode}s.
 */
public interface BarcodeDetector extends Closeable, LifecycleObserver {

  /**
   * Detects barcodes in the given {@link VisionImage}.
   *
   * @return A {@link Task} that will complete with the list of barcodes.
   */
  public Task<List<Barcode>> detect(VisionImage image);

  /**
   * Releases the resources used by this detector.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  @Override
  public void close();
}
