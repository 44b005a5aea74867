// Stand-in for the document engine's native library "samdocument" (loaded through JNA by app.ocr.bridge.OcrEngine),
// which no registry serves and which does not run on this host. It does the engine's image work in plain Java on the
// images it is given: NV21 or BGRA to BGRA with a rotation, crop, resize, perspective warp, image parameters
// (brightness, sharpness, hotspots, in thousandths) and document detection (the bounding box of the bright part of
// the image, in corner order top-left, top-right, bottom-right, bottom-left, with the share of bright pixels in it
// as the confidence in thousandths and its width to height ratio). Text recognition (the MRZ's OCR) is a trained model
// of the engine: here it reads no text. Images are BGRA, 4 bytes a pixel. Install it as OcrEngine.instance with
// new OcrEngine(new SamDocumentApi(lib), new NativeImageProcessor(new ImageProcessor(lib)), false).
package app.ocr.sam.document;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.DoubleByReference;
import com.sun.jna.ptr.IntByReference;

import app.ocr.sam.image.SamImage;

public final class SamDocumentNativeLibrary implements SamDocumentLibrary {

    private static final int NV21 = 17;

    /**
     * This stub sets nothing up and always reports 0, with no native engine loaded behind it.
     */
    @Override
    public int samInit() {
        return 0;
    }

    /**
     * The logger name and level are ignored in this stub, and nothing is logged.
     */
    @Override
    public int samSetLogger(String loggerName, int level) {
        return 0;
    }

    /**
     * In this stub setAlpha is ignored, because put writes alpha 255 for every pixel. Any
     * sourceFormat other than 17 is read as BGRA. A rotation other than 90, 180 or 270 leaves the
     * image unturned.
     */
    @Override
    public int samConvertImage(Pointer data, int width, int height, int sourceFormat, int rotation, int setAlpha, SamImage out) {
        final int[] argb = new int[width * height];
        if (sourceFormat == NV21) {
            final byte[] yuv = data.getByteArray(0, width * height * 3 / 2);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    final int lum = yuv[y * width + x] & 0xff;
                    final int uv = width * height + (y / 2) * width + (x / 2) * 2;
                    final int v = (yuv[uv] & 0xff) - 128;
                    final int u = (yuv[uv + 1] & 0xff) - 128;
                    argb[y * width + x] = rgb(lum + 1.402 * v, lum - 0.344 * u - 0.714 * v, lum + 1.772 * u);
                }
            }
        } else {
            final byte[] bgra = data.getByteArray(0, width * height * 4);
            for (int i = 0; i < argb.length; i++) {
                argb[i] = rgb(bgra[i * 4 + 2] & 0xff, bgra[i * 4 + 1] & 0xff, bgra[i * 4] & 0xff);
            }
        }
        final boolean turned = rotation == 90 || rotation == 270;
        final int outWidth = turned ? height : width;
        final int outHeight = turned ? width : height;
        final byte[] result = new byte[width * height * 4];
        for (int y = 0; y < outHeight; y++) {
            for (int x = 0; x < outWidth; x++) {
                final int sx;
                final int sy;
                if (rotation == 90) {
                    sx = y;
                    sy = height - 1 - x;
                } else if (rotation == 180) {
                    sx = width - 1 - x;
                    sy = height - 1 - y;
                } else if (rotation == 270) {
                    sx = width - 1 - y;
                    sy = x;
                } else {
                    sx = x;
                    sy = y;
                }
                put(result, y * outWidth + x, argb[sy * width + sx]);
            }
        }
        out.width = outWidth;
        out.height = outHeight;
        out.imageArray.write(0, result, 0, result.length);
        return 0;
    }

    /**
     * The flag argument is ignored in this stub.
     */
    @Override
    public int samCropC(SamImage image, int x, int y, SamImage dstImg, double scale, int flag) {
        final byte[] src = pixels(image);
        final byte[] dst = new byte[dstImg.width * dstImg.height * 4];
        for (int dy = 0; dy < dstImg.height; dy++) {
            for (int dx = 0; dx < dstImg.width; dx++) {
                final int sx = clamp(x + (int) (dx / scale), image.width);
                final int sy = clamp(y + (int) (dy / scale), image.height);
                System.arraycopy(src, (sy * image.width + sx) * 4, dst, (dy * dstImg.width + dx) * 4, 4);
            }
        }
        dstImg.imageArray.write(0, dst, 0, dst.length);
        return 0;
    }

    @Override
    public int samResizeC(SamImage srcImg, SamImage dstImg) {
        final double scale = (double) dstImg.width / srcImg.width;
        return samCropC(srcImg, 0, 0, dstImg, scale, 0);
    }

    /**
     * The rectify argument is ignored in this stub.
     */
    @Override
    public int samWarpPerspectiveC(SamImage data, int[] side, SamImage out, int[] outPoints, int rectify) {
        // The homography that takes the target's corners to the source's, sampled for each target pixel.
        final double[] h = homography(outPoints, side);
        final byte[] src = pixels(data);
        final byte[] dst = new byte[out.width * out.height * 4];
        for (int y = 0; y < out.height; y++) {
            for (int x = 0; x < out.width; x++) {
                final double w = h[6] * x + h[7] * y + 1;
                final int sx = clamp((int) Math.round((h[0] * x + h[1] * y + h[2]) / w), data.width);
                final int sy = clamp((int) Math.round((h[3] * x + h[4] * y + h[5]) / w), data.height);
                System.arraycopy(src, (sy * data.width + sx) * 4, dst, (y * out.width + x) * 4, 4);
            }
        }
        out.imageArray.write(0, dst, 0, dst.length);
        return 0;
    }

    @Override
    public int samGetDocumentImageParameters(SamImage imageIn, IntByReference brightness, IntByReference sharpness,
                                             IntByReference hotspots, char[] description) {
        final double[] lum = luminance(imageIn);
        double sum = 0;
        int bright = 0;
        for (double l : lum) {
            sum += l;
            if (l >= 250) {
                bright++;
            }
        }
        // Sharpness: the mean absolute Laplacian of the luminance, where 64 grey levels count as fully sharp.
        double edges = 0;
        int count = 0;
        for (int y = 1; y < imageIn.height - 1; y++) {
            for (int x = 1; x < imageIn.width - 1; x++) {
                final int i = y * imageIn.width + x;
                edges += Math.abs(4 * lum[i] - lum[i - 1] - lum[i + 1] - lum[i - imageIn.width] - lum[i + imageIn.width]);
                count++;
            }
        }
        brightness.setValue((int) Math.round(sum / lum.length / 255 * 1000));
        sharpness.setValue((int) Math.round(Math.min(1.0, count == 0 ? 0 : edges / count / 64) * 1000));
        hotspots.setValue((int) Math.round((double) bright / lum.length * 1000));
        return 0;
    }

    /**
     * In this stub detectShadow and base are ignored. The four corners are built only from left,
     * top, right and bottom, so the quadrilateral always comes back as an axis-aligned box.
     */
    @Override
    public int samDetectDocumentC(SamImage image, int detectShadow, int base, int[] outputPoints,
                                  IntByReference confidence, DoubleByReference widthToHeightRatio) {
        final double[] lum = luminance(image);
        double min = 255;
        double max = 0;
        for (double l : lum) {
            min = Math.min(min, l);
            max = Math.max(max, l);
        }
        final double threshold = (min + max) / 2;
        int left = image.width;
        int top = image.height;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                if (max - min >= 32 && lum[y * image.width + x] > threshold) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            left = 0;
            top = 0;
            right = image.width - 1;
            bottom = image.height - 1;
            confidence.setValue(0);
        } else {
            int inside = 0;
            for (int y = top; y <= bottom; y++) {
                for (int x = left; x <= right; x++) {
                    if (lum[y * image.width + x] > threshold) {
                        inside++;
                    }
                }
            }
            confidence.setValue((int) Math.round(1000.0 * inside / ((right - left + 1) * (bottom - top + 1))));
        }
        final int[] corners = {left, top, right, top, right, bottom, left, bottom};
        System.arraycopy(corners, 0, outputPoints, 0, 8);
        widthToHeightRatio.setValue((double) (right - left + 1) / (bottom - top + 1));
        return 0;
    }

    /**
     * In this stub modelPath, classifyImage, alignCorners, configures and the other inputs are
     * ignored, and outQuadrilateral and outputText are left as they came in.
     */
    @Override
    public int samRecognizeModelTextC(SamImage originImageIn, int classifyImage, ByteByReference modelPath,
                                      ByteByReference fuces, int alignCorners, int kiupw, ByteByReference documentType,
                                      int[] outQuadrilateral, int[] configures, int[] outputText, IntByReference inputBoxes,
                                      IntByReference outputTextSize) {
        documentType.getPointer().setByte(0, (byte) 0);
        inputBoxes.setValue(0);
        outputTextSize.setValue(0);
        return 0;
    }

    private static byte[] pixels(SamImage image) {
        return image.imageArray.getByteArray(0, image.width * image.height * 4);
    }

    private static double[] luminance(SamImage image) {
        final byte[] bgra = pixels(image);
        final double[] lum = new double[image.width * image.height];
        for (int i = 0; i < lum.length; i++) {
            lum[i] = 0.114 * (bgra[i * 4] & 0xff) + 0.587 * (bgra[i * 4 + 1] & 0xff) + 0.299 * (bgra[i * 4 + 2] & 0xff);
        }
        return lum;
    }

    private static int clamp(int value, int size) {
        return Math.max(0, Math.min(size - 1, value));
    }

    private static int rgb(double r, double g, double b) {
        return (clamp((int) r, 256) << 16) | (clamp((int) g, 256) << 8) | clamp((int) b, 256);
    }

    private static void put(byte[] bgra, int index, int rgb) {
        bgra[index * 4] = (byte) rgb;
        bgra[index * 4 + 1] = (byte) (rgb >> 8);
        bgra[index * 4 + 2] = (byte) (rgb >> 16);
        bgra[index * 4 + 3] = (byte) 0xff;
    }

    /** The 3x3 homography (h22 = 1) that maps the four points from onto the four points to. */
    private static double[] homography(int[] from, int[] to) {
        final double[][] a = new double[8][9];
        for (int i = 0; i < 4; i++) {
            final double x = from[i * 2];
            final double y = from[i * 2 + 1];
            final double u = to[i * 2];
            final double v = to[i * 2 + 1];
            a[i * 2] = new double[]{x, y, 1, 0, 0, 0, -u * x, -u * y, u};
            a[i * 2 + 1] = new double[]{0, 0, 0, x, y, 1, -v * x, -v * y, v};
        }
        for (int c = 0; c < 8; c++) {
            int pivot = c;
            for (int r = c + 1; r < 8; r++) {
                if (Math.abs(a[r][c]) > Math.abs(a[pivot][c])) {
                    pivot = r;
                }
            }
            final double[] swap = a[c];
            a[c] = a[pivot];
            a[pivot] = swap;
            for (int r = 0; r < 8; r++) {
                if (r != c && a[c][c] != 0) {
                    final double f = a[r][c] / a[c][c];
                    for (int k = c; k < 9; k++) {
                        a[r][k] -= f * a[c][k];
                    }
                }
            }
        }
        final double[] h = new double[8];
        for (int i = 0; i < 8; i++) {
            h[i] = a[i][i] == 0 ? 0 : a[i][8] / a[i][i];
        }
        return h;
    }
}
