/*
 * Drives a set of capture and verification screens through one shared object. The constructor
 * builds each step handler around this flow and registers it with the service container.
 * launchStep picks the screen, extras and request code for a FailureCode, and startStep launches
 * it with a callback. When the screen finishes, handleStepResult reads that screen's static output
 * fields, writes any images to storage, and passes the outcome to the matching handler. Settings
 * travel as public fields, and a non-null static sharedResult turns every launch into an immediate
 * error report.
 */
package app.lifecycle2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import strings.StringTableG;
import strings.StringTableJ;
import strings.StringTableM;

import codec.StringTableGA;

import decoding.NumberDecoder;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

import app.core3.ServiceContainer;
import app.wrapper.WrapperLauncher;
import app.api.StorageApi;
import app.pipeline.TokenProvider;

import app.plugin.verify.DocumentPluginHandler;
import app.plugin.verify.FaceDetectionPlugin;
import app.core.plugins.impl.liveness.steps.FaceImageStep;
import app.core.plugins.impl.liveness.steps.TemplateListener;
import app.plugin.verify.TemplatePluginHandler;
import app.core.plugins.impl.liveness.steps.TemplateStep;
import app.core.plugins.impl.liveness.steps.gaze.EyeGazeStep;
import app.config2.Config;
import app.face.AppConstants;
import app.face.FaceLibraryInit;

import net.dorlevan.android.implementation.bribetra.activity.DocumentAutoCaptureActivity;
import net.dorlevan.android.implementation.bribetra.activity.EyeGazeLivenessActivity;
import net.dorlevan.android.implementation.bribetra.activity.FaceCaptureActivity;
import net.dorlevan.android.implementation.bribetra.activity.FaceImageVerifierActivity;
import net.dorlevan.android.implementation.bribetra.activity.TemplateVerifierActivity;

public class LivenessFlow implements TokenProvider {
    public Activity activity;
    public TemplatePluginHandler faceCaptureStep;
    public EyeGazeStep eyeGazeStep;
    public TemplateListener templateListener;
    public DocumentPluginHandler documentStep;
    public FaceDetectionPlugin faceImageListener;
    public TemplateStep templateStep;
    public FaceImageStep faceImageStep;
    /**
     * Static, so every flow sees the same value; while it is non-null, launchStep reports its code
     * to the requested step's handler and opens no screen.
     */
    public static AppConstants.ResultCode sharedResult = null;
    /**
     * Sent as the extras map to the face capture screen only; the eye gaze screen gets its extras
     * from captureData instead.
     */
    public HashMap<String, String> extras = new HashMap<>();
    /**
     * Storage key for the face preview bitmap, saved as JPEG.
     */
    public String faceImageKey = AppConstants.FACE_IMAGE_KEY;
    /**
     * Storage key for the raw face capture bytes, which are written as a stream rather than
     * compressed.
     */
    public String faceBytesKey = AppConstants.DEFAULT_KEY;
    /**
     * Sent as the reference key to both the template and the face image screens.
     */
    public String referenceKey = AppConstants.DEFAULT_KEY;
    /**
     * Sent only to the face image screen, alongside referenceKey.
     */
    public String secondaryKey = AppConstants.SECONDARY_KEY;
    /**
     * Storage key for the captured document bitmap.
     */
    public String documentKey = AppConstants.DOCUMENT_KEY;
    /**
     * JPEG quality for every compressed save in handleStepResult; it is set back to 80 after each
     * handled result, so a caller that changes it must do so again before each step.
     */
    public Integer jpegQuality = 80;
    /**
     * Assigned once in the constructor and sent only to the face capture screen.
     */
    public String sessionId;
    /**
     * cropWidth and cropHeight both default to 0.0 and are sent to the template and face image
     * screens.
     */
    public double cropWidth;
    public double cropHeight;
    /**
     * Only its getValue result leaves this class, as an extra for the document capture screen.
     */
    public AppConstants.CaptureMode captureMode = AppConstants.CaptureMode.DEFAULT;
    /**
     * Must be set before an eye gaze step. launchStep reads its extras, count and limit, and
     * handleStepResult takes storage keys from its name list by index; if it is left null, those
     * reads throw NullPointerException.
     */
    public Config captureData;

    /**
     * Every handler is built with a reference to this flow before any registration happens. The
     * face library is initialized with the calling activity, and then the container gets two
     * evaluators and five pipelines, which must already be constructed at that point.
     */
    public LivenessFlow(Activity callingActivity) {
        int seed = NumberDecoder.seed();
        // The session id is derived once per flow from a seed, and the third argument to decode
        // depends on that seed.
        sessionId = NumberDecoder.decode(seed * 4 % seed == 0 ? "" : StringTableM.decode(103, 72, ""), 1);
        activity = callingActivity;
        faceCaptureStep = new TemplatePluginHandler(this);
        eyeGazeStep = new EyeGazeStep(this);
        templateListener = new TemplateListener(this);
        documentStep = new DocumentPluginHandler(this);
        faceImageListener = new FaceDetectionPlugin(this);
        templateStep = new TemplateStep(this);
        faceImageStep = new FaceImageStep(this);
        FaceLibraryInit initializer = new FaceLibraryInit();
        initializer.initialize(callingActivity);
        ServiceContainer.instance().setEvaluator(templateListener);
        ServiceContainer.instance().setPipeline(faceCaptureStep);
        ServiceContainer.instance().setPipeline(eyeGazeStep);
        ServiceContainer.instance().setPipeline(documentStep);
        ServiceContainer.instance().setEvaluator(faceImageListener);
        ServiceContainer.instance().setPipeline(templateStep);
        ServiceContainer.instance().setPipeline(faceImageStep);
    }

    /**
     * Token provider contract answered with fixed values: the token is always empty.
     */
    @Override
    public String getToken() {
        return "";
    }

    /**
     * The secret is always null.
     */
    @Override
    public String getSecret() {
        return null;
    }

    /**
     * Every secret is rejected, whatever is passed in.
     */
    @Override
    public boolean isValid(String apiSecret) {
        return false;
    }

    /**
     * Branches on the request code that launchStep chose. On a success code, each step reads its
     * screen's static output fields, stores any images and then calls deliver. Any other code goes
     * to that step's reportError unchanged. A step code that matches none of the five branches
     * only resets the quality.
     */
    public void handleStepResult(int step, int resultCode, Object errorObj) {
        try {

            if (step == AppConstants.FACE_CAPTURE_REQUEST) {
                if (resultCode == AppConstants.ResultCode.SUCCESS.getCode()) {
                    // A null byte array skips only the write; deliver still runs, so the handler
                    // may be told of success with nothing stored.
                    if (FaceCaptureActivity.imageData != null) {
                        ByteArrayInputStream imageStream = new ByteArrayInputStream(FaceCaptureActivity.imageData);
                        StorageApi storage = ServiceContainer.storage();
                        int seed = StringTableG.seed();
                        String decoded = StringTableG.decode(103, 4, seed * 3 % seed != 0 ? StringTableG.decode(20, 81, "") : "");
                        // faceBytesKey and referenceKey both start as DEFAULT_KEY, so by default
                        // the screens receive as their reference key the key under which these
                        // captured bytes are stored.
                        storage.writeStream(faceBytesKey, imageStream, decoded);
                    }

                    // The preview bitmap is stored separately from the raw bytes, as JPEG at the
                    // current jpegQuality.
                    if (FaceCaptureActivity.previewBitmap != null) {
                        StorageApi storage = ServiceContainer.storage();
                        Bitmap faceBitmap = FaceCaptureActivity.previewBitmap;
                        int seed = StringTableG.seed();
                        String decoded = StringTableG.decode(12, 5, seed * 2 % seed == 0 ? "" : StringTableGA.decode(6, ""));
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                        storage.saveBitmapCompressed(faceImageKey, faceBitmap, decoded, format, jpegQuality);
                    }

                    faceCaptureStep.deliver();
                } else {
                    faceCaptureStep.reportError(resultCode);
                }
            } else if (step == AppConstants.EYE_GAZE_REQUEST) {
                if (resultCode == AppConstants.ResultCode.SUCCESS.getCode()) {
                    // Read before the loop so deliver gets whatever token the screen left behind.
                    String gazeToken = EyeGazeLivenessActivity.sharedToken;
                    if (EyeGazeLivenessActivity.sharedBitmaps != null) {
                        // Bitmap i is saved under name i of captureData, so the name list needs at
                        // least as many entries as there are bitmaps. A null bitmap or null name
                        // skips only that index. For example, bitmaps [b0, null, b2] with names
                        // [a, b, c] store b0 under a and b2 under c.
                        for (int i = 0; i < EyeGazeLivenessActivity.sharedBitmaps.size(); i++) {
                            String key = captureData.getNames().get(i);
                            Bitmap result = EyeGazeLivenessActivity.sharedBitmaps.get(i);
                            if (result != null && key != null) {
                                StorageApi storage = ServiceContainer.storage();
                                int seed = StringTableG.seed();
                                String decoded = StringTableG.decode(13, 1, seed * 3 % seed == 0 ? "" : StringTableJ.decode("", 42, 62));
                                storage.saveBitmapCompressed(key, result, decoded, Bitmap.CompressFormat.JPEG, jpegQuality);
                            }
                        }
                        eyeGazeStep.deliver(gazeToken);
                    } else {
                        eyeGazeStep.reportError(AppConstants.ResultCode.FAILED.getCode());
                    }
                } else {
                    eyeGazeStep.reportError(resultCode);
                }
            } else if (step == AppConstants.DOCUMENT_REQUEST) {
                if (resultCode == AppConstants.ResultCode.SUCCESS.getCode()) {
                    // The document bitmap is optional; deliver runs whether or not it was stored.
                    if (DocumentAutoCaptureActivity.capturedBitmap != null) {
                        StorageApi storage = ServiceContainer.storage();
                        int seed = StringTableG.seed();
                        String decoded = StringTableG.decode(118, 3, seed * 3 % seed == 0 ? "" : StringTableJ.decode("", 56, 4));
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                        storage.saveBitmapCompressed(documentKey, DocumentAutoCaptureActivity.capturedBitmap, decoded, format, jpegQuality);
                    }
                    documentStep.deliver();
                } else {
                    documentStep.reportError(resultCode);
                }
            } else if (step == AppConstants.TEMPLATE_REQUEST) {
                if (resultCode == AppConstants.ResultCode.SUCCESS.getCode()) {
                    if (TemplateVerifierActivity.templateImage != null) {
                        StorageApi storage = ServiceContainer.storage();
                        // This step stores under the fixed TEMPLATE_KEY, not a field of this flow,
                        // so callers cannot change where the template image goes.
                        String key = AppConstants.TEMPLATE_KEY;
                        int seed = StringTableG.seed();
                        String decoded = StringTableG.decode(89, 4, seed * 2 % seed == 0 ? "" : StringTableM.decode(37, 85, ""));
                        Bitmap.CompressFormat compressF = Bitmap.CompressFormat.JPEG;
                        storage.saveBitmapCompressed(key, TemplateVerifierActivity.templateImage, decoded, compressF, jpegQuality);
                    }
                    // Delivered even when no image was stored, as whatever value the screen left
                    // in templateText.
                    String tmpl = TemplateVerifierActivity.templateText;
                    templateStep.deliver(tmpl);
                } else {
                    templateStep.reportError(resultCode);
                }
            } else if (step == AppConstants.FACE_IMAGE_REQUEST) {
                if (resultCode == AppConstants.ResultCode.SUCCESS.getCode()) {
                    // Only the similarity string is passed on, and nothing is written to storage
                    // for this step.
                    String similarity = FaceImageVerifierActivity.similarityScore;
                    faceImageStep.deliver(similarity);
                } else {
                    faceImageStep.reportError(resultCode);
                }
            }
            // quality goes back to its default after every step
            jpegQuality = 80;
        } catch (LivenessException ex) {
        }
    }

    /**
     * Returns the activity used as the context for every launched screen.
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * Maps a FailureCode to a screen class, its extras and a request code, then starts it through
     * startStep. The request code chosen here is the step value that handleStepResult later
     * branches on. Any code outside the five handled cases returns without launching.
     */
    public void launchStep(AppConstants.FailureCode failureCode) {
        try {
            Intent launchIntent;
            int requestId;

            switch (failureCode) {
                case FACE_CAPTURE:
                    // The same check opens each case: a pending shared result is reported to this
                    // step's handler, and the screen is never opened.
                    if (sharedResult != null) {
                        faceCaptureStep.reportError(sharedResult.getCode());
                        return;
                    }

                    launchIntent = new Intent(activity, FaceCaptureActivity.class);
                    launchIntent.putExtra(AppConstants.EXTRA_EXTRAS, extras);
                    launchIntent.putExtra(AppConstants.EXTRA_SESSION_ID, sessionId);
                    requestId = AppConstants.FACE_CAPTURE_REQUEST;
                    break;

                case EYE_GAZE:
                    if (sharedResult != null) {
                        eyeGazeStep.reportError(sharedResult.getCode());
                        return;
                    }

                    launchIntent = new Intent(activity, EyeGazeLivenessActivity.class);
                    // Eye gaze settings come entirely from captureData, not from fields of this
                    // flow.
                    launchIntent.putExtra(AppConstants.EXTRA_EXTRAS, captureData.getExtras());
                    launchIntent.putExtra(AppConstants.EXTRA_COUNT, captureData.getCount());
                    launchIntent.putExtra(AppConstants.EXTRA_LIMIT, captureData.getLimit());
                    requestId = AppConstants.EYE_GAZE_REQUEST;
                    break;

                case DOCUMENT:
                    if (sharedResult != null) {
                        documentStep.reportError(sharedResult.getCode());
                        return;
                    }

                    launchIntent = new Intent(activity, DocumentAutoCaptureActivity.class);
                    // Only the capture mode is sent; the document screen receives no keys or crop
                    // size.
                    launchIntent.putExtra(AppConstants.EXTRA_CAPTURE_MODE, captureMode.getValue());
                    requestId = AppConstants.DOCUMENT_REQUEST;
                    break;

                case TEMPLATE:
                    if (sharedResult != null) {
                        templateStep.reportError(sharedResult.getCode());
                        return;
                    }

                    launchIntent = new Intent(activity, TemplateVerifierActivity.class);
                    // The template screen gets the reference key and crop size but not the
                    // secondary key.
                    launchIntent.putExtra(AppConstants.EXTRA_REFERENCE_KEY, referenceKey);
                    launchIntent.putExtra(AppConstants.EXTRA_CROP_WIDTH, cropWidth);
                    launchIntent.putExtra(AppConstants.EXTRA_CROP_HEIGHT, cropHeight);
                    requestId = AppConstants.TEMPLATE_REQUEST;
                    break;

                case FACE_IMAGE:
                    if (sharedResult != null) {
                        faceImageStep.reportError(sharedResult.getCode());
                        return;
                    }

                    launchIntent = new Intent(activity, FaceImageVerifierActivity.class);
                    // The face image screen is the only one that also receives secondaryKey.
                    launchIntent.putExtra(AppConstants.EXTRA_REFERENCE_KEY, referenceKey);
                    launchIntent.putExtra(AppConstants.EXTRA_SECONDARY_KEY, secondaryKey);
                    launchIntent.putExtra(AppConstants.EXTRA_CROP_WIDTH, cropWidth);
                    launchIntent.putExtra(AppConstants.EXTRA_CROP_HEIGHT, cropHeight);
                    requestId = AppConstants.FACE_IMAGE_REQUEST;
                    break;

                default:
                    return;
            }

            startStep(launchIntent, requestId);
        } catch (LivenessException ex) {
        }
    }

    /**
     * Wraps handleStepResult in a WrapperLauncher callback so results come back through this flow.
     * The result Intent from the callback is not passed on; handleStepResult reads the screens'
     * static fields instead.
     */
    public final void startStep(Intent stepIntent, int stepRequestId) {
        try {
            // the launched intent itself is handed on with the result
            WrapperLauncher.ResultCallback callback = new WrapperLauncher.ResultCallback() {
                @Override
                public void onActivityResult(int step, int resultCode, Intent data) {
                    try {
                        handleStepResult(step, resultCode, stepIntent);
                    } catch (LivenessException sdkError) {
                    }
                }
            };
            // The screen is started from this flow's activity, with stepRequestId as the request
            // code.
            WrapperLauncher.launch(activity, stepIntent, callback, stepRequestId);
        } catch (LivenessException ex) {
        }
    }
}
