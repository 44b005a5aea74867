/*
 * Detects faces in a loaded image, saves each face crop through the storage service and writes a
 * JSON description of each face into the results list. evaluate parses the params, builds the raw
 * image and a fresh detector, then runs detection on a single-thread executor and blocks until it
 * ends. The task reports its outcome only through faceCount, which evaluate then returns. The
 * static arrays faceBitmaps and faceJsons are replaced on each evaluation that finds faces, so
 * they hold the latest such run's output.
 */
package app.plugin.verify;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.detection.FaceDetectorFactory;
import com.bribetra.dot.face.image.BgrRawImage;
import com.bribetra.dot.face.image.BgrRawImageFactory;
import com.bribetra.dot.face.image.BitmapFactory;
import com.bribetra.dot.face.image.FaceImage;
import com.bribetra.dot.face.image.FaceImageFactory;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import app.lifecycle2.LivenessFlow;
import app.face.AppConstants;
import app.face.BitmapLoader;

import decoding.NumberDecoder;
import lookup.StringTableGA;
import tables.StringTableA;
import tables.StringTableG;

import app.core3.AppContext;
import app.core3.ServiceContainer;
import app.api.StorageApi;
import app.pipeline.Evaluator;

import app.strings.StringHelper;

/**
 * Plugin for Face awareness
 */
public class FaceDetectionPlugin implements Evaluator {
    // Result code of the last evaluation
    public int faceCount;

    // Detection settings
    public String imageId = AppConstants.DEFAULT_IMAGE_ID;

    /**
     * Upper bound passed to detect; values from params outside 1..10 fall back to 5, so 0 or 12
     * both become 5.
     */
    public Integer maxFaces = 5;

    // Detection components
    public FaceDetector detector;

    /**
     * A new single-thread executor is created on every evaluate call.
     */
    public ExecutorService executor;

    public FaceDetectionPlugin(LivenessFlow flow){
    }

    /**
     * Static accessor the background task uses to reach the detector built in evaluate.
     */
    public static FaceDetector getDetector(FaceDetectionPlugin detectionPlugin) {
        return detectionPlugin.detector;
    }

    /**
     * Records the result code in faceCount and returns the same code.
     */
    public static int setFaceCount(FaceDetectionPlugin detectionPlugin, int i) {
        try {
            detectionPlugin.faceCount = i;
            return i;
        } catch (FaceDetectionException e) {
            return 0;
        }
    }

    @Override
    public int getMin() {
        try {
            return AppConstants.FailureCode.FACE.getCode();
        } catch (FaceDetectionException e) {
            return 0;
        }
    }

    @Override
    public int evaluate(final AppContext context, final List<String> params, final List<String> results) {
        try {
            // Parse available params
            if (!params.get(0).equals("")) {
                maxFaces = Integer.parseInt(params.get(0));

                if (maxFaces <= 0 || maxFaces > 10) {
                    maxFaces = 5;
                }
            }

            // The image id is required; an empty second param returns INVALID_INPUT before any
            // image is loaded.
            if (params.get(1).equals("")) {
                return AppConstants.ResultCode.INVALID_INPUT.getCode();
            }

            imageId = params.get(1);

            // Set up detector with features
            BgrRawImage rawImage = BgrRawImageFactory.create(BitmapLoader.loadBitmap(imageId));

            detector = FaceDetectorFactory.create();

            executor = Executors.newSingleThreadExecutor();
            // get() makes the call synchronous. An exception inside the task, such as a
            // non-numeric third or fourth param, comes back wrapped in an ExecutionException and
            // turns into INVALID_INPUT.
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    // Detect and process faces
                    FaceImage faceImage = FaceImageFactory.create(rawImage, Double.parseDouble(params.get(2)), Double.parseDouble(params.get(3)));
                    List<DetectedFace> detectedFaces = getDetector(FaceDetectionPlugin.this).detect(faceImage, maxFaces);

                    if (detectedFaces.size() == 0) {
                        // With no faces, the result is NO_FACES, and neither the static arrays nor
                        // results are touched.
                        setFaceCount(FaceDetectionPlugin.this, AppConstants.ResultCode.NO_FACES.getCode());
                    } else {
                        faceBitmaps = new Bitmap[detectedFaces.size()];
                        faceJsons = new String[detectedFaces.size()];

                        // Process each detected face
                        for (int i = 0; i < detectedFaces.size(); i++) {
                            DetectedFace currentFace = detectedFaces.get(i);
                            Bitmap bitmap = BitmapFactory.create(currentFace.getImage());

                            try {
                                // Keys are numbered from 1: image id "img" with two faces gives
                                // "img1" and "img2".
                                String key = imageId + (i + 1);
                                Gson gson = new Gson();
                                JSONObject json = new JSONObject();
                                // Each field name is built by StringHelper.transform. The values
                                // are the face's confidence, eye distance, template version,
                                // quality, passive liveness and storage key.
                                int check1 = StringHelper.randomOneToSeventyFive();
                                json.put(StringHelper.transform(((check1 * 3 % check1 != 0) ? StringTableGA.decode(108, "") : ""), 4), currentFace.getConfidence());
                                int check2 = StringHelper.randomOneToSeventyFive();
                                json.put(StringHelper.transform(((check2 * 2 % check2 != 0) ? StringTableA.decode(95, 87, "") : ""), 1), currentFace.evaluateFaceAspects().getEyeDistance());
                                int check3 = StringHelper.randomOneToSeventyFive();
                                json.put(StringHelper.transform(((check3 * 4 % check3 != 0) ? StringTableG.decode(83, 69, "") : ""), 2), currentFace.createTemplate().getVersion());
                                int check4 = StringHelper.randomOneToSeventyFive();
                                json.put(StringHelper.transform(((check4 * 5 % check4 != 0) ? NumberDecoder.decode("", 86) : ""), 2), currentFace.evaluateFaceQuality());
                                int check5 = StringHelper.randomOneToSeventyFive();
                                json.put(StringHelper.transform(((check5 * 3 % check5 != 0) ? StringTableG.decode(111, 52, "") : ""), 5), currentFace.evaluatePassiveLiveness());
                                int check6 = StringHelper.randomOneToSeventyFive();
                                json.put(StringHelper.transform(((check6 * 3 % check6 != 0) ? StringHelper.transform("", 88) : ""), 5), key);

                                String jsonString = gson.toJson(json);

                                faceBitmaps[i] = bitmap;
                                faceJsons[i] = jsonString;

                                StorageApi storage = ServiceContainer.getStorage();
                                int check7 = StringHelper.randomOneToSeventyFive();
                                // The crop is saved under the same key that is recorded in its
                                // JSON, so the stored image and the description can be paired.
                                storage.saveBitmapAs(key, faceBitmaps[i], StringHelper.transform(((check7 * 4 % check7 == 0) ? "" : StringTableGA.decode(5, "")), 3));

                                // results must already hold at least as many entries as faces
                                // found, because set does not grow a list. A shorter list throws
                                // inside the task, and evaluate returns INVALID_INPUT.
                                results.set(i, faceJsons[i]);

                            } catch (JSONException e) {
                                // A JSON error stops processing with FAILED; the entries already
                                // written for earlier faces stay in place.
                                setFaceCount(FaceDetectionPlugin.this, AppConstants.ResultCode.FAILED.getCode());
                                return;
                            }

                        }

                        // SUCCESS is set only after every face has been saved and written to
                        // results.
                        setFaceCount(FaceDetectionPlugin.this, AppConstants.ResultCode.SUCCESS.getCode());
                    }
                }
            }).get();

            return faceCount;
        } catch (Exception e) {
            return AppConstants.ResultCode.INVALID_INPUT.getCode();
        }
    }

    @Override
    public int getMax() {
        return 580;
    }

    public static Bitmap[] faceBitmaps;
    public static String[] faceJsons;
}
