// Stand-in for the face engine's native library (loaded through JNA by com.bribetra.iface.IFaceLibFactory), which no
// registry serves and which does not run on this host. It does the engine's work in plain Java on the images it is
// given, BGR, 3 bytes a pixel: detection finds the part of the image that stands apart from the background (the mean
// grey of the image's border), one face at most, within the minimum and maximum face size; a face's attributes are
// measured on that part (confidence: its share of standing-apart pixels; brightness, contrast, sharpness, shadow,
// specularity, unique intensity levels and background uniformity from its pixels and the rest of the image; eye
// distance 0.4 of its width; yaw and pitch from the balance of its halves; roll 0); its crop is that part; its
// template is its 16x16 grey thumbnail, and two templates match by their correlation, in percent. What the engine's
// trained models give (passive liveness, expression, eyes, glasses, mask, mouth) is not made: those ask for an error.
// The licence is the engine's: this stand-in refuses every licence, so the face library does not start. Items are
// handles that stand for entries of this object. Install it as IFaceLibFactory.instance = new IFaceNativeLibrary().
package com.bribetra.iface;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.FloatByReference;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.LongByReference;
import com.sun.jna.ptr.PointerByReference;

import java.util.HashMap;
import java.util.Map;

public final class IFaceNativeLibrary implements IFaceLib {

    private static final int OK = 0;
    private static final int UNKNOWN = 1;
    private static final int PARAM = 2;
    private static final int LICENSE = 3;
    private static final int CORRUPTED = 7;
    private static final int THUMB = 16;
    private static final int TEMPLATE_SIZE = 4 + THUMB * THUMB;

    /** A face found in an image: its box, the image, and how much of the box stands apart from the background. */
    private static final class FaceItem {
        int x, y, w, h;
        byte[] image;
        int width, height;
        float confidence;
        double background;
    }

    private final Map<Long, Object> items = new HashMap<>();
    private final Map<String, String> params = new HashMap<>();
    private long nextHandle = 1;

    private synchronized Object item(Pointer pointer) {
        return pointer == null ? null : items.get(Pointer.nativeValue(pointer));
    }

    /**
     * In this stub only type 0 makes a FaceItem. Any other type gets a bare Object, so calls that
     * need a face answer PARAM for that handle.
     */
    @Override
    public synchronized int IFACE_CreateItem(int type, PointerByReference item) {
        final long handle = nextHandle++;
        items.put(handle, type == 0 ? new FaceItem() : new Object());
        item.setValue(new Pointer(handle));
        return OK;
    }

    @Override
    public synchronized int IFACE_ReleaseItem(Pointer item) {
        return items.remove(Pointer.nativeValue(item)) == null ? PARAM : OK;
    }

    @Override
    public int IFACE_InitWithLicence(int keySize, byte[] licenceKey, String modelDir) {
        // Neither the licence key nor the model directory is read in this stub.
        return LICENSE;
    }

    @Override
    public int IFACE_Init(String modelDir) {
        return LICENSE;
    }

    @Override
    public String IFACE_GetErrorMessage(int errorCode) {
        return "face engine error " + errorCode;
    }

    /**
     * This stub accepts any parameter name and value without checking them, and stores them under
     * the handle and the name. The stored values never change detection or attributes here; they
     * only come back through IFACE_GetParam.
     */
    @Override
    public synchronized int IFACE_SetParam(Pointer entity, String paramName, String paramValue) {
        params.put(Pointer.nativeValue(entity) + "/" + paramName, paramValue);
        return OK;
    }

    @Override
    public synchronized int IFACE_GetParam(Pointer entity, String paramName, IntByReference bufLength, byte[] buf) {
        final String value = params.get(Pointer.nativeValue(entity) + "/" + paramName);
        if (value == null) {
            return PARAM;
        }
        final byte[] bytes = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        if (buf != null) {
            System.arraycopy(bytes, 0, buf, 0, Math.min(bytes.length, buf.length));
        }
        bufLength.setValue(bytes.length);
        return OK;
    }

    /**
     * In this stub faceHandler is ignored and only faces[0] is filled, so faceCount is never above
     * 1. minFaceSize and maxFaceSize are compared, in pixels, with the longer side of the box. A
     * maxFaceSize of 0 or less sets no upper limit.
     */
    @Override
    public int IFACE_Detect(byte[] image, int width, int height, float minFaceSize, float maxFaceSize, Pointer faceHandler,
            IntByReference faceCount, Pointer[] faces) {
        if (image == null || image.length < width * height * 3 || faces.length == 0) {
            return PARAM;
        }
        // The background is the border's mean grey; a pixel stands apart from it by more than 40 grey levels.
        double border = 0;
        int borderCount = 0;
        for (int i = 0; i < width; i++) {
            border += grey(image, width, i, 0) + grey(image, width, i, height - 1);
            borderCount += 2;
        }
        for (int j = 0; j < height; j++) {
            border += grey(image, width, 0, j) + grey(image, width, width - 1, j);
            borderCount += 2;
        }
        final double background = border / borderCount;
        int left = width, top = height, right = -1, bottom = -1;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                if (Math.abs(grey(image, width, i, j) - background) > 40) {
                    left = Math.min(left, i);
                    right = Math.max(right, i);
                    top = Math.min(top, j);
                    bottom = Math.max(bottom, j);
                }
            }
        }
        final int size = Math.max(right - left + 1, bottom - top + 1);
        final FaceItem face = (FaceItem) item(faces[0]);
        if (right < 0 || size < minFaceSize || (maxFaceSize > 0 && size > maxFaceSize) || face == null) {
            faceCount.setValue(0);
            return OK;
        }
        face.x = left;
        face.y = top;
        face.w = right - left + 1;
        face.h = bottom - top + 1;
        face.image = image.clone();
        face.width = width;
        face.height = height;
        face.background = background;
        int apart = 0;
        for (int j = top; j <= bottom; j++) {
            for (int i = left; i <= right; i++) {
                if (Math.abs(grey(image, width, i, j) - background) > 40) {
                    apart++;
                }
            }
        }
        face.confidence = apart / (float) (face.w * face.h);
        faceCount.setValue(1);
        return OK;
    }

    /**
     * In this stub source is ignored. An id that attribute does not handle gives UNKNOWN, not a
     * value.
     */
    @Override
    public int IFACE_GetFaceAttribute(Pointer person, Pointer source, int id, FloatByReference attrValues) {
        final Object item = item(person);
        if (!(item instanceof FaceItem) || ((FaceItem) item).image == null) {
            return PARAM;
        }
        final Float value = attribute((FaceItem) item, id);
        if (value == null) {
            return UNKNOWN;
        }
        attrValues.setValue(value);
        return OK;
    }

    /**
     * In this stub the raw value is the same number as the one from IFACE_GetFaceAttribute.
     */
    @Override
    public int IFACE_GetFaceAttributeRaw(Pointer person, Pointer source, int id, FloatByReference values) {
        return IFACE_GetFaceAttribute(person, source, id, values);
    }

    /** The attribute in the engine's units: scores from -10000 to 10000, confidence to 10000, angles in degrees, pixels. */
    private static Float attribute(FaceItem face, int id) {
        double sum = 0, squares = 0, gradient = 0, dark = 0, bright = 0, leftHalf = 0, topHalf = 0;
        final boolean[] levels = new boolean[256];
        for (int j = face.y; j < face.y + face.h; j++) {
            for (int i = face.x; i < face.x + face.w; i++) {
                final double g = grey(face.image, face.width, i, j);
                sum += g;
                squares += g * g;
                levels[(int) g] = true;
                dark += g < 40 ? 1 : 0;
                bright += g > 235 ? 1 : 0;
                leftHalf += i < face.x + face.w / 2 ? g : -g;
                topHalf += j < face.y + face.h / 2 ? g : -g;
                if (i + 1 < face.x + face.w) {
                    gradient += Math.abs(g - grey(face.image, face.width, i + 1, j));
                }
            }
        }
        final double n = face.w * (double) face.h;
        final double mean = sum / n;
        final double deviation = Math.sqrt(Math.max(0, squares / n - mean * mean));
        switch (id) {
            case 0: { // background uniformity: the spread of the grey outside the face
                double outSum = 0, outSquares = 0, outCount = 0;
                for (int j = 0; j < face.height; j++) {
                    for (int i = 0; i < face.width; i++) {
                        if (i < face.x || i >= face.x + face.w || j < face.y || j >= face.y + face.h) {
                            final double g = grey(face.image, face.width, i, j);
                            outSum += g;
                            outSquares += g * g;
                            outCount++;
                        }
                    }
                }
                final double outMean = outCount == 0 ? 0 : outSum / outCount;
                final double outDeviation = outCount == 0 ? 0 : Math.sqrt(Math.max(0, outSquares / outCount - outMean * outMean));
                return score(1 - outDeviation / 32);
            }
            case 1: return score(mean / 127.5 - 1);
            case 2: return score(deviation / 64 - 1);
            case 4: return face.w * 0.4f;
            case 7: return face.confidence * 10000;
            case 12: return (float) (topHalf / n / 255 * 90);
            case 13: return 0f;
            case 14: return score(1 - 2 * dark / n);
            case 15: return score(gradient / n / 16 - 1);
            case 16: return score(1 - 2 * bright / n);
            case 17: {
                int count = 0;
                for (boolean level : levels) {
                    count += level ? 1 : 0;
                }
                return score(count / 128.0 - 1);
            }
            case 18: return (float) (leftHalf / n / 255 * 90);
            default: return null;
        }
    }

    private static float score(double value) {
        return (float) (Math.max(-1, Math.min(1, value)) * 10000);
    }

    /**
     * In this stub the eyes are not located. They are placed at fixed fractions of the box: 0.3
     * and 0.7 of its width, 0.4 of its height. The score pointer is left untouched.
     */
    @Override
    public int IFACE_GetFaceBasicInfo(Pointer entity, Pointer score, FloatByReference leftEyeX, FloatByReference leftEyeY,
            FloatByReference rightEyeX, FloatByReference rightEyeY, FloatByReference confidence) {
        final Object item = item(entity);
        if (!(item instanceof FaceItem) || ((FaceItem) item).image == null) {
            return PARAM;
        }
        final FaceItem face = (FaceItem) item;
        leftEyeX.setValue(face.x + face.w * 0.3f);
        leftEyeY.setValue(face.y + face.h * 0.4f);
        rightEyeX.setValue(face.x + face.w * 0.7f);
        rightEyeY.setValue(face.y + face.h * 0.4f);
        confidence.setValue(face.confidence * 10000);
        return OK;
    }

    /**
     * In this stub cropRect is ignored, and the crop is always the detection box with no margin.
     */
    @Override
    public int IFACE_GetCropImage(Pointer cropPtr, Pointer cropRect, IntByReference width, IntByReference height,
            IntByReference dataSize, byte[] data) {
        final Object item = item(cropPtr);
        if (!(item instanceof FaceItem) || ((FaceItem) item).image == null) {
            return PARAM;
        }
        final FaceItem face = (FaceItem) item;
        width.setValue(face.w);
        height.setValue(face.h);
        dataSize.setValue(face.w * face.h * 3);
        if (data != null) {
            for (int j = 0; j < face.h; j++) {
                System.arraycopy(face.image, ((face.y + j) * face.width + face.x) * 3, data, j * face.w * 3, face.w * 3);
            }
        }
        return OK;
    }

    /**
     * The tracker argument is ignored in this stub.
     */
    @Override
    public int IFACE_CreateTemplate(Pointer entity, Pointer tracker, IntByReference templateSize, byte[] templateData) {
        final Object item = item(entity);
        if (!(item instanceof FaceItem) || ((FaceItem) item).image == null) {
            return PARAM;
        }
        templateSize.setValue(TEMPLATE_SIZE);
        if (templateData == null) {
            return OK;
        }
        final FaceItem face = (FaceItem) item;
        templateData[0] = 'T';
        templateData[1] = 1;
        templateData[2] = 0;
        templateData[3] = (byte) Math.round(face.confidence * 100);
        for (int j = 0; j < THUMB; j++) {
            for (int i = 0; i < THUMB; i++) {
                final int x = face.x + (int) ((i + 0.5) * face.w / THUMB);
                final int y = face.y + (int) ((j + 0.5) * face.h / THUMB);
                templateData[4 + j * THUMB + i] = (byte) grey(face.image, face.width, x, y);
            }
        }
        return OK;
    }

    @Override
    public int IFACE_GetTemplateInfo(Pointer templateInfo, byte[] templateData, IntByReference majorVersion,
            IntByReference minorVersion, IntByReference quality) {
        if (!isTemplate(templateData)) {
            return CORRUPTED;
        }
        majorVersion.setValue(templateData[1]);
        minorVersion.setValue(templateData[2]);
        quality.setValue(templateData[3]);
        return OK;
    }

    /**
     * The numEntries argument is ignored in this stub. Exactly one pair of templates is compared.
     */
    @Override
    public int IFACE_MatchTemplates(Pointer numEntries, byte[] first, byte[] second, FloatByReference score) {
        if (!isTemplate(first) || !isTemplate(second)) {
            return CORRUPTED;
        }
        double sumA = 0, sumB = 0;
        final int n = THUMB * THUMB;
        for (int i = 4; i < TEMPLATE_SIZE; i++) {
            sumA += first[i] & 0xff;
            sumB += second[i] & 0xff;
        }
        double covariance = 0, varianceA = 0, varianceB = 0;
        for (int i = 4; i < TEMPLATE_SIZE; i++) {
            final double a = (first[i] & 0xff) - sumA / n;
            final double b = (second[i] & 0xff) - sumB / n;
            covariance += a * b;
            varianceA += a * a;
            varianceB += b * b;
        }
        final double correlation = varianceA == 0 || varianceB == 0
                ? (varianceA == varianceB && sumA == sumB ? 1 : 0)
                : covariance / Math.sqrt(varianceA * varianceB);
        score.setValue((float) (Math.max(0, correlation) * 100));
        return OK;
    }

    private static boolean isTemplate(byte[] template) {
        return template != null && template.length == TEMPLATE_SIZE && template[0] == 'T';
    }

    private static double grey(byte[] bgr, int width, int x, int y) {
        final int offset = (y * width + x) * 3;
        return 0.114 * (bgr[offset] & 0xff) + 0.587 * (bgr[offset + 1] & 0xff) + 0.299 * (bgr[offset + 2] & 0xff);
    }

    // What the project does not ask of the engine here: these calls ask for an error.

    @Override
    public int IFACE_Terminate() {
        return UNKNOWN;
    }

    @Override
    public int IFACE_SetDetector(Pointer detector, Pointer paramList) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_DetectBatch(int numImages, Pointer[] images, int width, int height, float minFaceSize, float maxFaceSize, Pointer[] faceHandlers, int[] faceCounts, Pointer[] faces) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_DetectForced(byte[] image, int width, int height, float minFaceSize, float maxFaceSize, Pointer faceHandler, IntByReference faceCount, Pointer face) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_DetectOfArea(byte[] image, int width, int height, float areaSize, Pointer handler, IntByReference count, Pointer[] results) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_DetectOfAreaBatch(int numImages, Pointer[] images, int width, int height, float areaSize, Pointer handler, int[] counts, Pointer[] results) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_Track(Pointer tracker, byte[] image, int bpp, int pitch, long timestamp_ms, int trackingParameterSelectionFlags, Pointer[] result) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_GetTrackingState(Pointer tracker, LongByReference trackingCounter, IntByReference timeSinceLastReset) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_AddDetectionsForTracking(Pointer tracker, int numEntries, Pointer[] entities) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_GetDetectionFromTrack(Pointer tracker, Pointer tracks, Pointer detections, int maxDetectionCount) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_AddRectanglesForTracking(Pointer tracker, int numRectangleEntities, int[] rectangleX, int[] rectangleY, int[] rectangleWidth, int[] rectangleHeight) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_SetTrackingAreaMask(Pointer tracker, byte[] image, int width, int height) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_SetLogger(int type, String filename) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_SetKeypoints(Pointer entity, Pointer faceHandler, byte[] image, int width, int height, int numKeypoints, int[] keypointIds, float[] keyPointX, float[] keyPointY, float[] keyPointScore, float score) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_SetLivenessDotPosition(Pointer face, int xPoint, int yPoint, long time) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_AverageTemplates(Pointer faceHandler, int numEntries, Pointer[] sourceTemplates, IntByReference templateSize, byte[] output) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_CreateTemplateBatch(int numEntries, Pointer[] entities, Pointer faceId, IntByReference sizes, Pointer[] buffers) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_SerializeEntity(Pointer templateInfo, IntByReference bufferSize, byte[] buffer) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_SerializeEntityPersistent(Pointer templateInfo, Pointer bufferSize, Pointer memoryPtr) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_DeserializeEntity(Pointer templateInfo, int bufferSize, byte[] buffer) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_DeserializeEntityPersistent(Pointer templateInfo, Pointer memoryPtr) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_CleanEntity(Pointer templateInfo) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_CloneEntity(Pointer templateInfo, Pointer templateClone) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_GetVersionInfo(IntByReference versionMajor, IntByReference versionMinor, IntByReference versionPatch) {
        return UNKNOWN;
    }

    /**
     * This stub has no product string and returns null.
     */
    @Override
    public String IFACE_GetProductString() {
        return null;
    }

    @Override
    public int IFACE_GetHardwareId(IntByReference bufferSize, byte[] bufferId) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_GetHardwareIdByMethod(int methodId, IntByReference bufferSize, byte[] bufferId) {
        return UNKNOWN;
    }

    /**
     * This stub gives null for every error code.
     */
    @Override
    public String IFACE_GetConditionsString(int errorCode) {
        return null;
    }

    @Override
    public int IFACE_GetBufferContent(Pointer objectHandle, IntByReference bufferSize, byte[] bufferPtr) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_SetBufferContent(Pointer itemHandle, int bufferSize, byte[] bufferPtr) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_DecodeImage(int format, byte[] imageBuffer, IntByReference imageBufferLen, IntByReference imageWidth, IntByReference imageHeight, byte[] outputBuffer) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_LoadImage(String filename, IntByReference format, IntByReference imageWidth, IntByReference imageHeight, byte[] outputBuffer) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_SaveImage(String filename, int format, int imageWidth,int imageHeight, byte[] outputBuffer) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_EncodeImage(int imageWidth, int imageHeight, int channels, byte[] inputBuffer, int format, IntByReference outputBufferLen, byte[] outputBuffer) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_ConvertYUV2BGR_NV21(byte[] inputBuffer, int width, int height, int inputWidth, int inputHeight, byte[] output, IntByReference outputWidth, IntByReference outputHeight) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_GetTrackBoundingBox(Pointer track, Pointer x, FloatByReference y, FloatByReference width, FloatByReference height, FloatByReference speed) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_GetTrackId(Pointer trackId, Pointer x, IntByReference y) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_GetTrackType(Pointer trackType, Pointer x, IntByReference y) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_GetTrackState(Pointer trackState, Pointer x, IntByReference y) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_GetTrackTiming(Pointer trackTiming, Pointer startTimestamp, LongByReference endTimestamp, LongByReference x) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_GetTrackScore(Pointer trackt, Pointer score, FloatByReference track) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_GetTrajectory(Pointer track, Pointer count, IntByReference positions, float[] positionsX, float[] positionsY, float[] tstamps, float[] width, long[] positionTs) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_GetCropRectangle(Pointer cropTrack, Pointer x, float[] y) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_GetLicenseValue(java.lang.String keyId, IntByReference valueSize, byte[] value) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_GetUniqueTracks(Pointer tracker, IntByReference numEntries, Pointer[] trackIds, Pointer[] tracks) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_GetLivenessScore(Pointer face, Pointer score, FloatByReference time_ms) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_GetLivenessState(Pointer face, Pointer result, IntByReference score, IntByReference threshold) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_GetSegmentation(Pointer image, Pointer segmentTableSize, IntByReference imageFormat, IntByReference flags, IntByReference storagePtr, IntByReference rawImage, byte[] primitivePtr) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_EvaluateConditions(Pointer item, Pointer item2, String errorMessage, IntByReference nBytes, IFaceLib.IFACE_ConditionsInfo.ByReference conditions) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_EvaluateConditionsFailFast(Pointer item, Pointer item2, String errorMessage, IntByReference nBytes, IFaceLib.IFACE_ConditionsInfo.ByReference conditions) {
        return UNKNOWN;
    }

    @Override
    public int IFACE_GetKeypoints(Pointer image, Pointer storagePtr, int count, int[] keyIds, float[] xOrgs, float[] yOrgs, float[] xProj) {
        return UNKNOWN;
    }
}
