/*
 * Drives a native document-processing library loaded through JNA. create binds one
 * SamDocumentLibrary to both a SamDocumentApi and an ImageProcessor, and initialize builds,
 * initializes and publishes a single shared engine. Most public operations convert an Image2 to a
 * SamImage and pass it, with pre-sized output arrays or references, to one api call; they then
 * build the result with ImageFromNative, Quad, Contour or Color2, while convert and transform
 * delegate to the wrapped processor. Several native integer outputs, such as angles, confidences
 * and sizes, are scaled by dividing by 1000.0, and SamException from native calls is rethrown as
 * NativeResultException.
 */
package app.ocr.bridge;

import app.ocr.ActionException;
import jna.bridge.NativeImageProcessor;
import jna.bridge.NativeResultException;
import convert.ImageFromNative;
import app.ocr.convert.ImageOptions;
import convert.NativeImageConverter;
import image.Color2;
import image.Image2;
import app.ocr.image.RawImage;
import image.Rectangle;
import app.ocr.sam.ImageProcessor;
import app.ocr.sam.SamException;
import app.ocr.sam.document.SamDocumentApi;
import app.ocr.sam.document.SamDocumentLibrary;
import app.ocr.sam.image.SamImage;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.DoubleByReference;
import com.sun.jna.ptr.IntByReference;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * High-level OCR engine that unifies document analysis, normalization,
 * recognition and image processing operations.
 */
public final class OcrEngine {

    /**
     * Shared engine published by initialize; volatile, so a thread that sees it non-null outside
     * the lock also sees the fully built engine.
     */
    public static volatile OcrEngine instance;

    public final SamDocumentApi api;
    public final NativeImageProcessor processor;
    /**
     * Read only by analyze, where it decides whether the result also carries the native image
     * converted back to an Image2.
     */
    public final boolean includeColorSpace;

    // Asks for this class's logger when it is loaded.
    static {
        org.slf4j.LoggerFactory.getLogger(OcrEngine.class);
    }

    public OcrEngine(
            SamDocumentApi api,
            NativeImageProcessor processor,
            boolean includeColorSpace
    ) {
        this.api = api;
        this.processor = processor;
        this.includeColorSpace = includeColorSpace;
    }

    /**
     * Loads the library once and shares that bound instance between the api and the image
     * processor; init and setLogger are not called here, so an engine built directly through
     * create skips the native setup that initialize performs.
     */
    public static OcrEngine create(String libraryPath, boolean includeColorSpaceInfo) {
        SamDocumentLibrary library = Native.load(libraryPath, SamDocumentLibrary.class);
        SamDocumentApi api = new SamDocumentApi(library);
        ImageProcessor processor = new ImageProcessor(library);
        NativeImageProcessor nativeProcessor = new NativeImageProcessor(processor);

        return new OcrEngine(api, nativeProcessor, includeColorSpaceInfo);
    }

    /**
     * Initializes or retrieves the singleton instance with the default log level.
     */
    public static OcrEngine getInstance(String libraryPath) {
        // Passes a null callback and the default log action; once an engine exists, it is returned
        // whatever path is given.
        return initialize(libraryPath, false, ActionException.defaultValue, null);
    }

    public static OcrEngine initialize(
            String libraryPath,
            boolean includeColorSpaceInfo,
            ActionException logAction,
            String logCallback
    ) {
        // Double-checked locking: the unlocked test skips the lock after publication, and the
        // second test inside the lock stops two racing threads from each loading the library;
        // after the first success, all arguments of later calls are ignored.
        if (instance == null) {
            synchronized (OcrEngine.class) {
                if (instance == null) {
                    OcrEngine engine = create(libraryPath, includeColorSpaceInfo);
                    try {
                        engine.api.init();
                        engine.api.setLogger(logCallback, logAction != null ? logAction.getValue() : ActionException.defaultValue.getValue());
                    } catch (SamException e) {
                        // On failure instance stays null, so the next call loads the library again
                        // and retries.
                        throw new NativeResultException(e);
                    }

                    // Assigned only after init and setLogger succeed, so a reader of instance
                    // never gets an engine whose native setup failed.
                    instance = engine;
                }
            }
        }
        return instance;
    }

    // ============ PREPROCESSING =================

    public Image2 convert(
            RawImage rawImage,
            ImageOptions options,
            boolean convertOptions
    ) {
        // Delegates unchanged to the wrapped processor, with no argument checks here.
        return processor.convert(rawImage, options, convertOptions);
    }

    // ================= Helper methods =================

    public List<List<Point2>> buildCharLists(
            int[] coordsX,
            int[] coordsY,
            String text
    ) {
        // Splits per-character coordinates into one list per text line: index i of coordsX and
        // coordsY pairs with character i, and newline characters end the current list and take no
        // point. For "ab\nc" the result is [[p0, p1], [p3]]; text with no newline gives one list,
        // and empty text gives one empty list.
        List<List<Point2>> result = new ArrayList<>();
        List<Point2> current = new ArrayList<>();

        char[] chars = text.toCharArray();

        for (int i = 0; i < text.length(); i++) {
            if (chars[i] == '\n') {
                // A copy is added because current is cleared and reused for the next line.
                result.add(new ArrayList<>(current));
                current.clear();
            } else {
                current.add(Point2.of(coordsX[i], coordsY[i]));
            }
        }

        // The last segment is always added, even when empty, so n newlines give n + 1 lists and a
        // trailing newline leaves a final empty list.
        result.add(new ArrayList<>(current));
        return result;
    }

    public Contour parseResult(
            ByteByReference textBuffer, int bufferSize, int[] charCoordsX,
            int[] charCoordsY, int[] confidenceInt,
            IntByReference angleInt
    ) {
        // The text ends at the first zero byte or at bufferSize bytes, whichever comes first.
        String nativeText = readString(textBuffer.getPointer(), bufferSize);
        // StringUtils.split treats adjacent newlines as one and yields no empty strings, whereas
        // buildCharLists keeps a list for every segment; line i takes the i-th entry of each.
        String[] split = org.apache.commons.lang3.StringUtils.split(nativeText, '\n');

        List<List<Point2>> charCoordLists = buildCharLists(charCoordsX, charCoordsY, nativeText);

        List<TextLine> lines = new ArrayList<>();

        for (int i = 0; i < split.length; i++) {
            // Native confidences are scaled by 1000, so 875 becomes 0.875, and a value outside 0
            // to 1000 makes TextLine throw; every line gets an angle of 0.0.
            lines.add(TextLine.create(split[i],
                    confidenceInt[i] / 1000.0,
                    0.0,
                    charCoordLists.get(i)));
        }
        // The overall angle uses the same scale, so 1500 becomes 1.5.
        return Contour.create(lines, angleInt.getValue() / 1000.0);
    }

    public ByteByReference allocBuffer(int size) {
        // The block is not cleared here, so readString depends on the native side writing a zero
        // terminator or on the size bound.
        Memory memory = new Memory(size);

        ByteByReference ref = new ByteByReference();
        ref.setPointer(memory);

        return ref;
    }

    public String readString(Pointer pointer, int size) {
        // Copies exactly size bytes; the bytes 'h', 'i', 0 decode to "hi" as UTF-8.
        byte[] buffer = pointer.getByteArray(0, size);
        int ptr = strlen(buffer);
        String nativeText = new String(buffer, 0, ptr, StandardCharsets.UTF_8);
        return nativeText;
    }

    public int strlen(byte[] buffer) {
        int len = 0;
        // Bounded by the array length, so a buffer without a zero byte is read whole and never
        // past its end.
        while (len < buffer.length && buffer[len] != 0) {
            len++;
        }
        return len;
    }

    public int bufferSize(int maxLines) {
        // Four bytes per line plus one, so 10 lines give 41 bytes.
        return (maxLines * 4) + 1;
    }

    public SamImage newNativeImage(int width, int height) {
        SamImage image = new SamImage();
        image.width = width;
        image.height = height;
        // Four bytes per pixel, computed in long so large sizes do not wrap before allocation; 100
        // by 50 gives 20000 bytes.
        image.imageArray = new Memory((long) width * height * 4);
        return image;
    }

    public int[] buildCorners(
            Rectangle normalized,
            int padding
    ) {
        // Corners as x,y pairs going clockwise from the top-left, inset by padding: width 200,
        // height 100 and padding 10 give 10,10 189,10 189,89 10,89.
        return new int[]{
                padding, padding,
                normalized.getWidth() - 1 - padding, padding,
                normalized.getWidth() - 1 - padding, normalized.getHeight() - 1 - padding,
                padding, normalized.getHeight() - 1 - padding
        };
    }

    // ================= Public API =================

    public ScoredQuad analyze(
            Image2 image,
            DetectionMode mode
    ) {
        // A null image and a null mode are both rejected with IllegalArgumentException before any
        // native work.
        if (image == null) {
            int seed;
            throw new IllegalArgumentException(e.h_2.b((seed = e.h_2.a()) * 3 % seed != 0
                    ? e.h_2.b("", 55, 79)
                    : "", 1, 26));
        }

        if (mode == null) {
            int seed;
            throw new IllegalArgumentException(e.h_2.b((seed = e.h_2.a()) * 4 % seed != 0
                    ? e.d_2.b(1, "") : "", 5,
                    11));
        }
        try {
            SamImage nativeImage = NativeImageConverter.toNative(image);

            int[] points = new int[8];
            IntByReference angleInt = new IntByReference();
            DoubleByReference confidence = new DoubleByReference();

            api.detectDocument(nativeImage, mode.getValue(), 1, points, angleInt, confidence);

            // The angle arrives scaled by 1000, so 2500 becomes 2.5.
            Quad quad = Quad.create(PointArrays.toPoints(points), angleInt.getValue() / 1000.0);
            // When includeColorSpace is set, the native image as it stands after detectDocument is
            // converted back and carried in the result; otherwise the holder is null.
            if (includeColorSpace) {
                ScoredQuad.ResultHolder holder = ScoredQuad.ResultHolder.wrap(
                        ImageFromNative.fromNative(nativeImage)
                );
                return ScoredQuad.create(confidence.getValue(), quad, holder);

            }
            return ScoredQuad.create(confidence.getValue(), quad, null);

        } catch (SamException e) {
            throw new NativeResultException(e);
        }
    }

    public Image2 transform(Image2 image, Rectangle rectangle, double padding) {
        // Delegates to the processor without any of the checks that transformImage performs.
        return processor.transform(image, rectangle, padding);
    }

    public Image2 transformImage(
            Image2 image,
            List<Point2> src,
            Rectangle normalized,
            int padding
    ) {
        // Warps the four src points onto a rectangle of normalized size, inset by padding, and
        // returns a new image read from that destination.
        if (image == null) {
            int seed;
            throw new IllegalArgumentException(e.h_2.b((seed = e.h_2.a()) * 5 % seed == 0 ? ""
                    : h.m_2.b(44, 34, ""), 2, 99));
        }
        if (src == null) {
            int seed;
            throw new IllegalArgumentException(e.h_2.b((seed = e.h_2.a()) * 5 % seed == 0
                    ? ""
                    : g.a.b(41, ""), 6, 87));
        }
        // Exactly four source points are required, matching the four corners that buildCorners
        // produces.
        if (src.size() != 4) {
            int seed;
            throw new IllegalArgumentException(e.h_2.b((seed = e.h_2.a()) * 4 % seed == 0
                    ? ""
                    : d.c.b("", 79), 3,
                    107));
        }
        if (normalized == null) {
            int seed;
            throw new IllegalArgumentException(e.h_2.b((seed = e.h_2.a()) * 4 % seed != 0
                    ? h.m_2.b(25, 18, "") : "", 4, 36));
        }
        // These are integer halves, so width 101 allows padding up to 50 and rejects 51; the
        // height check below works the same way.
        if (padding > normalized.getWidth() / 2) {
            int seed;
            throw new IllegalArgumentException(e.h_2.b((seed = e.h_2.a()) * 4 % seed == 0
                    ? ""
                    : e.b.b("", 97), 2, 81));
        }
        if (padding > normalized.getHeight() / 2) {
            int seed;
            throw new IllegalArgumentException(e.h_2.b((seed = e.h_2.a()) * 3 % seed != 0
                    ? h.d_2.b("", 109, 7)
                    : "", 3, 54));
        }

        try {
            int[] srcIntArray = PointArrays.toIntArray(src);

            SamImage nativeImage = NativeImageConverter.toNative(image);

            int[] dst = buildCorners(normalized, padding);
            // The result is read back from dstImage, which is allocated at normalized width and
            // height before the warp.
            SamImage dstImage = newNativeImage(normalized.getWidth(), normalized.getHeight());

            api.warpPerspective(nativeImage, srcIntArray, dstImage, dst, 0);

            return ImageFromNative.fromNative(dstImage);

        } catch (SamException e) {
            throw new NativeResultException(e);
        }
    }

    public Image2 scale(
            Image2 image,
            double scaleFactor
    ) {
        if (image == null) {
            int seed;
            throw new IllegalArgumentException(d.c.b((seed = d.c.a()) * 4 % seed == 0 ? ""
                    : h.g_2.b(22, 18, ""), 4));
        }
        // Zero and negative factors are rejected, while any positive factor passes, including one
        // that shrinks a side to 0.
        if (scaleFactor <= 0) {
            int seed;
            throw new IllegalArgumentException(d.c.b((seed = d.c.a()) * 3 % seed != 0 ? h.a.b(78, 119, "")
                    : "", 2));
        }

        try {
            // The cast truncates toward zero, so width 101 at factor 0.5 gives 50.
            int newWidth = (int) (image.getWidth() * scaleFactor);
            int newHeight = (int) (image.getHeight() * scaleFactor);

            SamImage src = NativeImageConverter.toNative(image);
            SamImage dst = newNativeImage(newWidth, newHeight);

            // resize receives no size other than what dst carries, so dst is allocated at the new
            // size first.
            api.resize(src, dst);

            return ImageFromNative.fromNative(dst);

        } catch (SamException e) {
            throw new NativeResultException(e);
        }
    }

    /**
     * Makes no argument checks of its own and relies on recognize for them. It allocates a text
     * buffer of bufferSize(maxTextLines) bytes plus per-line and per-match int arrays, lets
     * recognizeModelText fill them, and hands them to parseResult.
     */
    public Contour recognizeInternal(
            Image2 image,
            int recognitionType,
            NativeBytes modelBytes,
            ImageData recognitionParameters,
            int maxMultiMatches,
            int maxTextLines
    ) {
        SamImage nativeImage = NativeImageConverter.toNative(image);
        ByteByReference model = modelBytes.toByteReference();
        ByteByReference recognitionParams = recognitionParameters.toByteReference();

        int bufferSize = bufferSize(maxTextLines);
        ByteByReference textBuffer = allocBuffer(bufferSize);
        int[] fieldLengthsChars = new int[maxTextLines];
        int[] fieldLengthsWords = new int[maxTextLines];
        int[] textLineDirections = new int[maxMultiMatches];

        IntByReference separator = new IntByReference();
        IntByReference linesCount = new IntByReference();

        api.recognizeModelText(nativeImage, recognitionType, model, recognitionParams,
                maxMultiMatches, maxTextLines, textBuffer, textLineDirections, fieldLengthsChars,
                fieldLengthsWords, linesCount, separator);

        // Arguments pair by position: fieldLengthsChars and fieldLengthsWords fill the x and y
        // arrays, textLineDirections the confidences, and separator the angle.
        return parseResult(textBuffer, bufferSize, fieldLengthsChars, fieldLengthsWords,
                textLineDirections, separator);
    }

    /**
     * Turns SamException from native recognition into NativeResultException and adds no checks.
     */
    public Contour recognizeChecked(
            Image2 image,
            int recognitionType,
            NativeBytes modelBytes,
            ImageData recognitionParameters,
            int maxMultiMatches,
            int maxTextLines
    ) {
        try {
            return recognizeInternal(image, recognitionType, modelBytes, recognitionParameters,
                    maxMultiMatches, maxTextLines);
        } catch (SamException e) {
            throw new NativeResultException(e);
        }
    }

    public Contour recognize(
            Image2 image,
            int recognitionType,
            NativeBytes modelBytes,
            ImageData recognitionParameters,
            int maxMultiMatches,
            int maxTextLines
    ) {
        // Public entry for recognition: checks every argument, then calls recognizeChecked, which
        // passes through recognizeInternal to parseResult.
        if (image == null) {
            int seed;
            throw new IllegalArgumentException(h.a.b(4, 119,
                    (seed = h.a.a()) * 5 % seed != 0
                    ? d.c.b("",
                    41) : ""));
        }

        // Accepted types are 0 through 10 inclusive.
        if (recognitionType > 10 || recognitionType < 0) {
            int seed;
            throw new IllegalArgumentException(h.a.b(2, 92,
                    (seed = h.a.a()) * 3 % seed == 0 ? ""
                    : h.m_2.b(84, 108, "")));
        }
        if (modelBytes == null) {
            int seed;
            throw new IllegalArgumentException(h.a.b(4, 10,
                    (seed = h.a.a()) * 2 % seed == 0 ? ""
                    : g.a.b(13, "")));
        }
        if (recognitionParameters == null) {
            int seed;
            throw new IllegalArgumentException(h.a.b(5, 61,
                    (seed = h.a.a()) * 3 % seed != 0
                    ? h.j_2.b("",
                    103, 106) : ""));
        }
        // Both counts must be positive because they size the native output arrays and the text
        // buffer.
        if (maxMultiMatches <= 0) {
            int seed;
            throw new IllegalArgumentException(h.a.b(3, 7,
                    (seed = h.a.a()) * 5 % seed != 0 ? e.h_2.b("", 54, 5)
                    : ""));
        }
        if (maxTextLines <= 0) {
            int seed;
            throw new IllegalArgumentException(h.a.b(2, 46,
                    (seed = h.a.a()) * 4 % seed != 0 ? e.d_2.b(38, "")
                    : ""));
        }
        return recognizeChecked(image, recognitionType, modelBytes, recognitionParameters, maxMultiMatches, maxTextLines);
    }

    public Color2 measure(
            Image2 image
    ) {
        if (image == null) {
            int seed;
            throw new IllegalArgumentException(h.m_2.b(27, 4,
                    (seed = h.m_2.a()) * 3 % seed != 0 ? e.d_2.b(124, "")
                    : ""));
        }

        try {
            SamImage nativeImage = NativeImageConverter.toNative(image);

            IntByReference width = new IntByReference();
            IntByReference height = new IntByReference();
            IntByReference avgColor = new IntByReference();

            // Only the three int outputs are read back, and the last argument is passed as null.
            api.getDocumentImageParameters(
                    nativeImage,
                    width,
                    height,
                    avgColor,
                    null
            );

            // Each value is divided by 1000, so 2100 becomes 2.1, before Color2.tryCreate builds
            // the result.
            double nativeWidth = width.getValue() / 1000.00;
            double nativeHeight = height.getValue() / 1000.0;
            double nativeColor = (avgColor.getValue() / 1000.0);

            return Color2.tryCreate(nativeWidth, nativeHeight, nativeColor);

        } catch (SamException e) {
            throw new NativeResultException(e);
        }
    }
}
