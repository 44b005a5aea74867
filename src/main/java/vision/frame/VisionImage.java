/*
 * Describes one camera frame for the detectors, backed either by a Bitmap or by a YUV
 * android.media.Image held in an ImagePlanes. createFromImage checks the rotation and the format,
 * then turns JPEG images into Bitmap-backed frames and keeps YUV images as they are. It reports
 * size and timing through logMetrics. The getters expose the stored dimensions, format code,
 * rotation and optional transform, and the Image and its planes are null for Bitmap-backed frames.
 * The Image-handling methods turn a FrameException into a null result, and logMetrics simply
 * swallows it.
 */
package vision.frame;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_common.zzkc;
import com.google.android.gms.internal.mlkit_vision_common.zzke;

import app.concurrent.ProcessInput;
import app.image.convert.ImageConverter;

import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;

import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableM;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class VisionImage implements ProcessInput {
    public volatile Bitmap bitmap;
    public final int rotation;
    public final int format;
    public final int width;
    public final int height;
    public volatile ByteBuffer buffer;
    /**
     * Set only by the Image constructor, so it is null for every Bitmap-backed frame.
     */
    public volatile ImagePlanes imageHolder;
    /**
     * Kept only for YUV frames; Bitmap-backed frames store null.
     */
    public final Matrix transform;

    /**
     * Width and height come from the bitmap; format -1 marks a Bitmap-backed frame.
     */
    public VisionImage(Bitmap bitmap, int rotation) {
        this.bitmap = Preconditions.checkNotNull(bitmap);
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        this.rotation = rotation;
        format = -1;
        transform = null;
    }

    /**
     * Format is fixed at 35 (YUV_420_888); the dimensions come from the caller rather than from
     * the Image.
     */
    public VisionImage(Image image, int width, int height, int rotation, Matrix matrix) {
        Preconditions.checkNotNull(image);
        imageHolder = new ImagePlanes(image);
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        format = 35;
        transform = matrix;
    }

    /**
     * Same as createFromImage with no transform matrix.
     */
    public static VisionImage fromImage(Image image, int rotation) {
        try {
            return createFromImage(image, rotation, null);
        } catch (FrameException e) {
            return null;
        }
    }

    public static VisionImage createFromImage(Image image, int rotation, Matrix matrix) {
        try {
            VisionImage visionImage;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int key = StringTableM.key();
            Preconditions.checkNotNull(image, StringTableM.decode(62, 6, key * 4 % key == 0 ? "" : StringDecoderB.decode("", 24, 16)));
            boolean validRotation = true;
            // Only the four right angles pass; checkArgument throws IllegalArgumentException
            // otherwise.
            if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
                validRotation = false;
            }
            int key2 = StringTableM.key();
            Preconditions.checkArgument(validRotation, StringTableM.decode(98, 4, key2 * 4 % key2 == 0 ? "" : StringTableA.decode(33, 43, "")));
            boolean supportedFormat = false;
            // Only ImageFormat.JPEG (256) and YUV_420_888 (35) are accepted.
            if (image.getFormat() == 256 || image.getFormat() == 35) {
                supportedFormat = true;
            }
            int key3 = StringTableM.key();
            Preconditions.checkArgument(supportedFormat, StringTableM.decode(85, 4, key3 * 2 % key3 != 0 ? NumberDecoder.decode("", 34) : ""));
            int encodedSize = 0;
            Image.Plane[] planes = image.getPlanes();
            if (image.getFormat() == 256) {
                encodedSize = image.getPlanes()[0].getBuffer().limit();
                // The rotation goes to the JPEG decoder and the new frame carries rotation 0, so
                // the rotation is not applied twice.
                visionImage = new VisionImage(ImageConverter.getInstance().decodeJpeg(image, rotation), 0);
            } else {
                // Rewinding sets each buffer's position to 0, so later readers see the whole plane
                // even if an earlier read advanced it.
                for (Image.Plane plane : planes) {
                    if (plane.getBuffer() != null) {
                        ((Buffer) plane.getBuffer()).rewind();
                    }
                }
                visionImage = new VisionImage(image, image.getWidth(), image.getHeight(), rotation, matrix);
                // Estimates a 4:2:0 size from the luma plane: a limit of 307200 bytes (640×480)
                // gives 307200 × 3 / 2 = 460800.
                encodedSize = (image.getPlanes()[0].getBuffer().limit() * 3) / 2;
            }
            // The elapsed-realtime value captured on entry is passed as imageTimestamp.
            logMetrics(image.getFormat(), 5, elapsedRealtime, image.getHeight(), image.getWidth(), encodedSize, rotation);
            return visionImage;
        } catch (FrameException e) {
            return null;
        }
    }

    /**
     * Passes the values to zzke.zza with a zzkc built from a decoded string; a FrameException is
     * swallowed.
     */
    public static void logMetrics(int format, int sizeInBytes, long imageTimestamp, int height, int width, int encodedSizeInBytes, int rotation) {
        try {
            int key = StringTableG.key();
            zzke.zza(zzkc.zzb(StringTableG.decode(3, 4, key * 4 % key == 0 ? "" : StringDecoderE.decode(44, ""))), format, sizeInBytes, imageTimestamp, height, width, encodedSizeInBytes, rotation);
        } catch (FrameException e) {
        }
    }

    @KeepForSdk
    public Bitmap getBitmap() {
        return bitmap;
    }

    @KeepForSdk
    public ByteBuffer getByteBuffer() {
        return buffer;
    }

    // The frame's NV21 or YV12 bytes, as the image converters ask for them.
    public ByteBuffer getBuffer2() {
        return getByteBuffer();
    }

    @KeepForSdk
    public Matrix getTransform() {
        return transform;
    }

    @KeepForSdk
    public int getFormat() {
        return format;
    }

    @KeepForSdk
    public int getHeight() {
        return height;
    }

    /**
     * Returns null for Bitmap-backed frames, since they have no ImagePlanes.
     */
    @KeepForSdk
    public Image getImage() {
        try {
            if (imageHolder == null) {
                return null;
            }
            return imageHolder.getImage();
        } catch (FrameException unused) {
            return null;
        }
    }

    @KeepForSdk
    public Image.Plane[] getPlanes() {
        try {
            if (imageHolder == null) {
                return null;
            }
            return imageHolder.getPlanes();
        } catch (FrameException unused) {
            return null;
        }
    }

    @KeepForSdk
    public int getRotation() {
        return rotation;
    }

    @KeepForSdk
    public int getWidth() {
        return width;
    }
}
