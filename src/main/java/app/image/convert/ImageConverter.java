/*
 * Converts camera and bitmap frames into NV21 byte buffers, and decodes JPEG media images into
 * rotated bitmaps. toNv21Buffer picks a path by the image format: bitmaps (-1) are converted pixel
 * by pixel, NV21 buffers (17) pass through, YUV_420_888 images (35) go through yuv420ToNv21 and
 * copyPlane, and YV12 buffers (842094169) are reordered by rearrangeYuv. decodeJpeg reads the
 * single JPEG plane and hands the decoded bitmap to rotateBitmap. The only state is the shared
 * instance built when the class loads.
 */
package app.image.convert;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.os.Build;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;

import app.common.ErrorCodeException;
import vision.frame.VisionImage;
import strings.StringDecoder;
import textcodec.KeyedStringDecoder;
import texttable.IndexedStringTable;
import app.strings.StringHelper;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/** Utility class to convert N21 and YV12 images to different format. */
@KeepForSdk
public class ImageConverter {

  /**
   * Shared converter, assigned once in the static initializer below.
   */
  public static final ImageConverter instance;

  static {
    ImageConverter created = null;
    try {
      created = new ImageConverter();
    } catch (BufferException e) {
    }
    instance = created;
  }

  /** Copies image planes taking into account pixelStride and rowStride. */
  public static final void copyPlane(
      Image.Plane plane, int width, int height, byte[] data, int offset, int pixelStride) {
    try {
      ByteBuffer buffer = plane.getBuffer();
      ((Buffer) buffer).rewind();
      int bufferSize = buffer.limit();
      // Ceiling division, because the last row of a plane may be shorter than the row stride.
      int row = (bufferSize + plane.getRowStride() - 1) / plane.getRowStride();
      // An empty buffer gives zero rows; returning here also avoids the division by zero below.
      if (row == 0) {
        return;
      }
      int pos = 0;
      // Subsampling factor of the plane. Example: height 480 with 240 chroma rows gives 2, so a
      // 640-wide chroma plane yields 320 samples per row.
      int stride = height / row;
      int pixelsPerRow = width / stride;
      for (int i = 0; i < row; i++) {
        int rowPos = pos;
        for (int col = 0; col < pixelsPerRow; col++) {
          // Absolute reads step by the plane's own pixel stride, while the output steps by the
          // caller's pixelStride (2 interleaves chroma).
          data[offset] = buffer.get(rowPos);
          offset += pixelStride;
          rowPos += plane.getPixelStride();
        }
        pos += plane.getRowStride();
      }
    } catch (BufferException e) {
    }
  }

  /** Returns the image converter instance. */
  @KeepForSdk
  public static ImageConverter getInstance() {
    return instance;
  }

  /** Returns an array-backed version of the given byte buffer. */
  @KeepForSdk
  public static ByteBuffer toArrayBuffer(ByteBuffer byteBuffer) {
    try {
      // Array-backed buffers are returned as they are, not copied.
      if (byteBuffer.hasArray()) {
        return byteBuffer;
      }
      ((Buffer) byteBuffer).rewind();
      // Copies from index 0 up to the limit, which leaves the source buffer's position at its
      // limit.
      byte[] newBuffer = new byte[byteBuffer.limit()];
      byteBuffer.get(newBuffer);
      return ByteBuffer.wrap(newBuffer);
    } catch (BufferException e) {
      return null;
    }
  }

  /** Rearranges a byte buffer from YV12 to NV21 layout. */
  @KeepForSdk
  @VisibleForTesting
  public static ByteBuffer rearrangeYuv(ByteBuffer byteBuffer, boolean returnNewBuffer) {
    try {
      ((Buffer) byteBuffer).rewind();
      int size = byteBuffer.limit();
      // YV12 holds a Y plane of 4*num bytes, then a V plane and then a U plane of num bytes each.
      int num = size / 6;
      ByteBuffer nv21Buffer;
      // True gives an array-backed heap buffer; false gives a direct buffer.
      if (returnNewBuffer) {
        nv21Buffer = ByteBuffer.allocate(size);
      } else {
        nv21Buffer = ByteBuffer.allocateDirect(size);
      }
      for (int i = 0; i < 4 * num; i++) {
        nv21Buffer.put(i, byteBuffer.get(i));
      }

      // Interleaves the V and U planes.
      for (int i = 0; i < 2 * num; i++) {
        // Output byte 4*num+i takes V at even i and U at odd i. Example: 4x4 image, num 4, i 0,1,2
        // read source 16 (V0), 20 (U0), 17 (V1).
        nv21Buffer.put(
            4 * num + i, byteBuffer.get((i % 2) * num + 4 * num + i / 2));
      }
      return nv21Buffer;
    } catch (BufferException e) {
      return null;
    }
  }

  /** Crops a bitmap to the given size and rotates it by the given degrees. */
  public static Bitmap rotateBitmap(Bitmap image, int rotationDegree, int width, int height) {
    try {
      // With no rotation, the bitmap is only cropped, so no matrix is needed.
      if (rotationDegree == 0) {
        return Bitmap.createBitmap(image, 0, 0, width, height);
      }
      Matrix m = new Matrix();
      m.postRotate(rotationDegree);
      return Bitmap.createBitmap(image, 0, 0, width, height, m, true);
    } catch (BufferException e) {
      return null;
    }
  }

  /** Returns the bitmap of the given image. */
  @KeepForSdk
  public Bitmap decodeJpeg(Image image, int rotationDegree) {
    try {
      int check;
      // 256 is the JPEG image format; any other format fails the argument check.
      Preconditions.checkArgument(image.getFormat() == 256,
              StringDecoder.decode((check = StringDecoder.seed()) * 2 % check == 0 ? ""
                      : KeyedStringDecoder.decode("", 83), 88, 5));
      Image.Plane[] planes = image.getPlanes();
      if (planes == null || planes.length != 1) {
        throw new IllegalArgumentException(
                StringDecoder.decode((check = StringDecoder.seed()) * 5 % check != 0
                        ? IndexedStringTable.decode(34, "") : "", 15, 3));
      }
      ByteBuffer buffer = planes[0].getBuffer();
      ((Buffer) buffer).rewind();
      // After the rewind this is the whole limit, so the complete JPEG is decoded.
      int bufferSize = buffer.remaining();
      byte[] bytes = new byte[bufferSize];
      buffer.get(bytes);
      Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bufferSize);
      // Passes the full decoded size, so the bitmap is rotated but not cropped.
      return rotateBitmap(bitmap, rotationDegree, bitmap.getWidth(), bitmap.getHeight());
    } catch (BufferException e) {
      return null;
    }
  }

  /** Converts the image to an NV21 byte buffer. */
  @KeepForSdk
  public ByteBuffer toNv21Buffer(VisionImage image, boolean forceRecreateBufferFromBitmap)
      throws ErrorCodeException {
    try {
      int i = image.getFormat();
      if (i == -1) {
        Bitmap bitmap = Preconditions.checkNotNull(image.getBitmap());
        // getPixels cannot read HARDWARE bitmaps, so these are first copied into a readable
        // ARGB_8888 bitmap.
        if (Build.VERSION.SDK_INT >= 26 && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
          bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable());
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Starts as the Y plane size and then serves as the write cursor for the chroma bytes that
        // follow it.
        int uvNum = width * height;
        int[] pixelsArray = new int[uvNum];
        bitmap.getPixels(pixelsArray, 0, width, 0, 0, width, height);

        int num = (int) Math.ceil(height / 2.0);
        // Y bytes plus one V/U pair per 2x2 block, rounding odd sizes up. Example: 3x3 gives 9 +
        // 2*2*2 = 17.
        int maxUSize = uvNum + (((int) Math.ceil(width / 2.0)) * (num + num));
        ByteBuffer buf;
        if (forceRecreateBufferFromBitmap) {
          buf = ByteBuffer.allocate(maxUSize);
        } else {
          buf = ByteBuffer.allocateDirect(maxUSize);
        }
        int pixelsIndex = 0;
        int ii = 0;
        for (int j = 0; j < height; j++) {
          for (int kk = 0; kk < width; kk++) {
            int c = pixelsArray[pixelsIndex];
            int r = (c >> 16) & 0xff;
            int g = (c >> 8) & 0xff;
            int b = c & 0xff;
            // Integer BT.601 coefficients; the red-weighted result is written first below (V),
            // then the blue-weighted one (U), giving NV21 order.
            int vu = ((r * -38 - g * 74 + b * 112 + 128) >> 8) + 128;
            int uu = ((r * 112 - g * 94 - b * 18 + 128) >> 8) + 128;
            int yy = ((r * 66 + g * 129 + b * 25 + 128) >> 8) + 16;
            yy = Math.min(255, yy);
            buf.put(ii++, (byte) yy);
            // Chroma comes only from the top-left pixel of each 2x2 block, with no averaging.
            if (j % 2 == 0) {
              if (kk % 2 == 0) {
                uu = Math.min(255, uu);
                buf.put(uvNum++, (byte) uu);
                vu = Math.min(255, vu);
                buf.put(uvNum++, (byte) vu);
              }
            }
            pixelsIndex++;
          }
        }
        return buf;
      } else if (i == 17) {
        ByteBuffer nv21Buffer = Preconditions.checkNotNull(image.getBuffer2());
        // Only a forced call copies a direct buffer into an array-backed one.
        if (forceRecreateBufferFromBitmap) {
          nv21Buffer = toArrayBuffer(nv21Buffer);
        }
        return nv21Buffer;
      } else if (i == 35) {
        Image.Plane[] planes = Preconditions.checkNotNull(image.getPlanes());
        return yuv420ToNv21(planes, image.getWidth(), image.getHeight());
      } else if (i == 842094169) {
        ByteBuffer yv12ByteBuffer = Preconditions.checkNotNull(image.getBuffer2());
        return rearrangeYuv(yv12ByteBuffer, forceRecreateBufferFromBitmap);
      } else {
        int check;
        throw new ErrorCodeException(StringHelper.decode((check = StringHelper.seed()) * 3 % check == 0
                ? "" : StringHelper.decode("", 123), 3), 13);
      }
    } catch (BufferException e) {
      return null;
    }
  }

  /** Converts YUV_420_888 image planes to NV21 byte buffer. */
  @KeepForSdk
  public ByteBuffer yuv420ToNv21(Image.Plane[] planes, int width, int height) {
    try {
      ByteBuffer u = planes[1].getBuffer();
      ByteBuffer v = planes[2].getBuffer();
      int size = width * height;
      // NV21 size: the full Y plane plus two quarter-size chroma planes.
      byte[] data = new byte[((size / 4) + (size / 4) + size)];

      // The V position and the U limit are saved because the check below changes them temporarily.
      int paddingOffsetV = v.position();
      int u_len = u.limit();
      ((Buffer) v).position(v.position() + 1);
      ((Buffer) u).limit(u.limit() - 1);

      // The U and V planes are interleaved when V shifted by one byte equals U.
      boolean uvInterleave = v.remaining() == size / 2 - 2 && v.compareTo(u) == 0;
      ((Buffer) v).position(paddingOffsetV);
      ((Buffer) u).limit(u_len);
      // When the planes share memory in V,U order, the chroma can be copied in bulk: one V byte,
      // then the U buffer, which already alternates U and V.
      if (uvInterleave) {
        planes[0].getBuffer().get(data, 0, size);
        ByteBuffer uBuffer = planes[1].getBuffer();
        planes[2].getBuffer().get(data, size, 1);
        uBuffer.get(data, size + 1, size / 2 - 1);
      } else {
        // Otherwise each plane is copied by strides, with V at offset size and U one byte later,
        // each stepping by 2.
        copyPlane(planes[0], width, height, data, 0, 1);
        copyPlane(planes[1], width, height, data, size + 1, 2);
        copyPlane(planes[2], width, height, data, size, 2);
      }
      return ByteBuffer.wrap(data);
    } catch (BufferException e) {
      return null;
    }
  }
}
