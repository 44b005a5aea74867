package vision.barcode.detector;

import com.google.android.gms.common.internal.Objects;

import java.util.concurrent.Executor;

/**
 * Options for configuring a BarcodeDetector.
 */
public class DetectorOptions {

  /** Builder for {@link DetectorOptions}. */
  public static class Builder {
    public int formats = 0;
    public Executor executor;

    /**
     * Sets the barcode formats to be detected; all given formats are combined.
     *
     * @param format The barcode format to be detected.
     * @param moreFormats more barcode formats to be detected.
     * @return This {@link Builder} instance.
     */
    public Builder setFormats(int format, int... moreFormats) {
      try {
        formats = format;
        if (moreFormats != null) {
          for (int moreFormat : moreFormats) {
            formats |= moreFormat;
          }
        }
        return this;
      } catch (DetectorStateException e) {
        return null;
      }
    }

    /**
     * Generates a {@link DetectorOptions} from the provided {@link Builder} configurations.
     */
    public DetectorOptions build() {
      try {
        return new DetectorOptions(formats, executor);
      } catch (DetectorStateException e) {
        return null;
      }
    }
  }

  public final int formats;
  public final Executor executor;

  private DetectorOptions(int formats, Executor executor) {
    this.formats = formats;
    this.executor = executor;
  }

  /** Returns the executor which will be used to run the detector. */
  public final Executor getExecutor() {
    return executor;
  }

  /** Returns the formats which will be detected by this detector. */
  public final int getFormats() {
    return formats;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    try {
      if (!(obj instanceof DetectorOptions)) {
        return false;
      }

      DetectorOptions other = (DetectorOptions) obj;
      return this.formats == other.formats && Objects.equal(this.executor, other.executor);
    } catch (DetectorStateException e) {
      return false;
    }
  }

  @Override
  public int hashCode() {
    try {
      return Objects.hashCode(formats, executor);
    } catch (DetectorStateException e) {
      return 0;
    }
  }
}
