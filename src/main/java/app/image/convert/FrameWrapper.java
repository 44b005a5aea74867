package app.image.convert;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import app.common.ErrorCodeException;
import vision.frame.VisionImage;
import strings.MessageStringTable;
import textcodec.KeyedStringDecoder;
import textcodec.NumberDecoder;

import java.nio.ByteBuffer;

/** Instance util class to provide image data. */
@KeepForSdk
public class FrameWrapper {

  public static FrameWrapper instance;

  static {
    try {
      int check;
      // The logger is created but not kept.
      new GmsLogger(NumberDecoder.decode((check = NumberDecoder.seed()) * 4 % check == 0 ? ""
              : NumberDecoder.decode("", 75, 43), 3, 15), "");
      instance = new FrameWrapper();
    } catch (ProcessorException e) {
    }
  }

  /** Returns the shared instance. */
  @KeepForSdk
  public static FrameWrapper getInstance() {
    return instance;
  }

  /**
   * Returns the number of bytes to represents the image.
   */
  @KeepForSdk
  public int getDataSize(VisionImage image) {
    int size = 0;
    try {
      if (image.getFormat() == -1) {
        Bitmap bitmap = Preconditions.checkNotNull(image.getBitmap());
        size = bitmap.getAllocationByteCount();
      } else if (image.getFormat() == 17 || image.getFormat() == 842094169) {
        ByteBuffer byteBuffer = Preconditions.checkNotNull(image.getBuffer2());
        size = byteBuffer.limit();
      } else if (image.getFormat() == 35) {
        Image.Plane[] planes = Preconditions.checkNotNull(image.getPlanes());
        ByteBuffer buffer = planes[0].getBuffer();
        size = buffer.limit() * 3 / 2;
      }
    } catch (ProcessorException e) {
    }
    return size;
  }

  /**
   * Returns the inner data wrap for a given image.
   *
   * <p>The data is the bitmap for a bitmap input, the byte buffer for NV21 and YV12 input, or the
   * media image for YUV_420_888 input.
   */
  @KeepForSdk
  public IObjectWrapper wrapImageData(VisionImage image) throws ErrorCodeException {
    try {
      int format = image.getFormat();
      if (format == -1) {
        Bitmap bitmap = Preconditions.checkNotNull(image.getBitmap());
        return ObjectWrapper.wrap(bitmap);
      } else if (format == 17 || format == 842094169) {
        ByteBuffer byteBuffer = Preconditions.checkNotNull(image.getBuffer2());
        return ObjectWrapper.wrap(byteBuffer);
      } else if (format == 35) {
        return ObjectWrapper.wrap(image.getImage());
      } else {
        int unsupportedFormat = image.getFormat();
        int check = MessageStringTable.seed();
        throw new ErrorCodeException(
                MessageStringTable.decode(check * 5 % check != 0
                        ? KeyedStringDecoder.decode("", 65) : "", 1, 52)
                        + unsupportedFormat,
                3);
      }
    } catch (ProcessorException e) {
      return null;
    }
  }
}
