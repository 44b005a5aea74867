/*
 * Runs LivenessFlow end to end under Robolectric. startFlow installs proxy StorageApi and
 * ClientApi services in ServiceContainer, runs ActivityCallbacks.onActivityReady, and collects the
 * five pipelines and two evaluators that the flow registers. Each test picks a pipeline by its
 * stage code, attaches a listener that records statuses, runs it, and reads the Intent that
 * WrapperLauncher holds. It then feeds a SUCCESS result back through a WrapperActivity, so the
 * flow stores the capture through the storage proxy. Static fields on the flow and on the capture
 * activities carry data between these steps, so tearDown resets them after each test.
 */
package app.lifecycle2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlevan.ui.interfaces.utils.WrapperActivity;

import app.api.ClientApi;
import app.api.StorageApi;
import app.core3.ServiceContainer;
import app.errors2.PermissionRequest2;
import app.face.AppConstants;
import app.pipeline.Evaluator;
import app.pipeline.Pipeline;
import app.pipeline.StatusListener;
import app.wrapper.WrapperLauncher;

import net.dorlevan.android.implementation.bribetra.activity.DocumentAutoCaptureActivity;
import net.dorlevan.android.implementation.bribetra.activity.EyeGazeLivenessActivity;
import net.dorlevan.android.implementation.bribetra.activity.FaceCaptureActivity;
import net.dorlevan.android.implementation.bribetra.activity.TemplateVerifierActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The liveness flow that ActivityCallbacks builds registers the verification plug-ins; the face
 * capture action asks for the camera, opens the capture screen through the wrapper and stores the
 * captured bytes when the screen succeeds. While the face library has not started (the engine
 * refuses the licence), every action reports INITIALIZATION_FAILED instead.
 */
@RunWith(RobolectricTestRunner.class)
public class LivenessFlowTest {

    /**
     * The ClientApi proxy fills these as the flow registers its stages; tests find an entry by its
     * code, not by its index.
     */
    private final List<Pipeline> pipelines = new ArrayList<>();
    private final List<Evaluator> evaluators = new ArrayList<>();
    /**
     * Receives what the storage proxy writes, as a map from key to bytes, from both
     * saveBitmapCompressed and writeStream.
     */
    private final Map<String, byte[]> stored = new HashMap<>();
    /**
     * Each entry is either a list of detail strings from onStatus or an Integer code from
     * onProgress, kept in call order.
     */
    private final List<Object> statuses = new ArrayList<>();

    @After
    public void tearDown() {
        // These statics outlive a single test, so clearing them stops one test's shared result,
        // image or running wrapper from leaking into the next.
        LivenessFlow.sharedResult = null;
        FaceCaptureActivity.imageData = null;
        WrapperActivity.running = false;
    }

    @Test
    public void faceCaptureActionOpensTheScreenAndStoresTheCapture() throws Exception {
        startFlow();
        final Pipeline faceCapture = pipeline(AppConstants.FailureCode.FACE_CAPTURE);
        // The licence check stays in force: the library's failed start stops every action.
        faceCapture.run(null, Arrays.asList("{}", "", "", ""), new ArrayList<>());
        // The only status is the INITIALIZATION_FAILED code, delivered through onProgress, so the
        // four supplied parameters were never examined.
        assertEquals(Arrays.<Object>asList(AppConstants.ResultCode.INITIALIZATION_FAILED.getCode()), statuses);

        // From behind the licence check: without its four parameters the action refuses the input; with them it opens
        // the capture screen.
        statuses.clear();
        // With sharedResult cleared, the next run no longer reports the failed start and checks
        // its input instead: one parameter instead of four gives INVALID_INPUT.
        LivenessFlow.sharedResult = null;
        faceCapture.run(null, Arrays.asList("{}"), new ArrayList<>());
        assertEquals(Arrays.<Object>asList(AppConstants.ResultCode.INVALID_INPUT.getCode()), statuses);
        statuses.clear();
        // results starts with one empty entry; on success, onStatus receives this same list
        // object.
        final List<String> results = new ArrayList<>(Arrays.asList(""));
        // The session id and the mode from the JSON in the first parameter both reach the Intent
        // as extras.
        faceCapture.run(null, Arrays.asList("{\"mode\":\"1\"}", "faceImage", "90", "session-7"), results);
        final Intent screen = WrapperLauncher.getResultIntent();
        assertEquals(FaceCaptureActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("session-7", screen.getStringExtra(AppConstants.EXTRA_SESSION_ID));
        assertEquals("1", ((Map<?, ?>) screen.getSerializableExtra(AppConstants.EXTRA_EXTRAS)).get("mode"));

        // The capture screen leaves its bytes in this static, and the flow reads them when the
        // result arrives.
        FaceCaptureActivity.imageData = new byte[] {4, 5, 6};
        final WrapperActivity wrapper = Robolectric.buildActivity(WrapperActivity.class).setup().get();
        // receiveResult hands the Intent and the SUCCESS code to the wrapper as the capture
        // screen's result, which starts the flow's result handling.
        shadowOf(wrapper).receiveResult(screen, AppConstants.ResultCode.SUCCESS.getCode(), null);

        // The exact bytes can only have come through writeStream, because saveBitmapCompressed
        // records empty arrays.
        assertArrayEquals(new byte[] {4, 5, 6}, stored.get(AppConstants.DEFAULT_KEY));
        assertEquals(Arrays.<Object>asList(results), statuses);
    }

    @Test
    public void eyeGazeActionOpensTheScreenWithItsSegmentsAndStoresTheImages() throws Exception {
        startFlow();
        LivenessFlow.sharedResult = null;
        final Pipeline eyeGaze = pipeline(AppConstants.FailureCode.EYE_GAZE);
        final List<String> results = new ArrayList<>();
        // The second parameter is a JSON array of storage keys, one for each captured image; 6 and
        // 500 become the segment count and segment length extras.
        eyeGaze.run(null, Arrays.asList("", "[\"first\",\"second\"]", "6", "500"), results);
        final Intent screen = WrapperLauncher.getResultIntent();
        assertEquals(EyeGazeLivenessActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(6, screen.getIntExtra(AppConstants.EXTRA_SEGMENT_COUNT, 0));
        assertEquals(500, screen.getIntExtra(AppConstants.EXTRA_SEGMENT_LENGTH, 0));

        // The gaze screen leaves a token and a list of bitmaps in statics; the two bitmaps match
        // the two keys.
        EyeGazeLivenessActivity.sharedToken = "token";
        EyeGazeLivenessActivity.sharedBitmaps = new ArrayList<>(Arrays.asList(
                Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)));
        final WrapperActivity wrapper = Robolectric.buildActivity(WrapperActivity.class).setup().get();
        shadowOf(wrapper).receiveResult(screen, AppConstants.ResultCode.SUCCESS.getCode(), null);

        // Bitmaps are stored through saveBitmapCompressed, which records each key with empty
        // bytes, so only the keys are checked.
        assertTrue(stored.containsKey("first") && stored.containsKey("second"));
        // On this path onStatus receives a list holding the token, not the results list.
        assertEquals(Arrays.<Object>asList(Arrays.asList("token")), statuses);
    }

    @Test
    public void documentActionOpensTheScreenInItsModeAndStoresTheDocument() throws Exception {
        startFlow();
        LivenessFlow.sharedResult = null;
        final List<String> results = new ArrayList<>();
        // The first parameter becomes the storage key for the document; with "2" as the second,
        // the Intent carries the GUIDE capture mode.
        pipeline(AppConstants.FailureCode.DOCUMENT).run(null, Arrays.asList("card", "2", "70"), results);
        final Intent screen = WrapperLauncher.getResultIntent();
        assertEquals(DocumentAutoCaptureActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(AppConstants.CaptureMode.GUIDE.getValue(), screen.getIntExtra(AppConstants.CAPTURE_MODE, -1));

        DocumentAutoCaptureActivity.capturedBitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        final WrapperActivity wrapper = Robolectric.buildActivity(WrapperActivity.class).setup().get();
        shadowOf(wrapper).receiveResult(screen, AppConstants.ResultCode.SUCCESS.getCode(), null);
        // Cleared straight away, because tearDown does not reset this static.
        DocumentAutoCaptureActivity.capturedBitmap = null;

        assertTrue(stored.containsKey("card"));
        assertEquals(Arrays.<Object>asList(results), statuses);
    }

    @Test
    public void templateActionHandsOnTheTemplateOfTheTemplateScreen() throws Exception {
        startFlow();
        Evaluator template = null;
        // Evaluators are told apart by getMin, compared here with the stage code; if several
        // match, the last one wins.
        for (Evaluator evaluator : evaluators) {
            if (evaluator.getMin() == AppConstants.FailureCode.TEMPLATE.getCode()) {
                template = evaluator;
            }
        }
        final List<String> results = new ArrayList<>(Arrays.asList(""));
        TemplateVerifierActivity.templateData = null;
        // With no template data the evaluator returns NO_FACES. With three bytes it returns
        // SUCCESS and writes their Base64 form into results[0], so {1, 2, 3} becomes AQID.
        assertEquals(AppConstants.ResultCode.NO_FACES.getCode(), template.evaluate(null, new ArrayList<>(), results));
        TemplateVerifierActivity.templateData = new byte[] {1, 2, 3};
        assertEquals(AppConstants.ResultCode.SUCCESS.getCode(), template.evaluate(null, new ArrayList<>(), results));
        assertEquals("AQID", results.get(0));
        TemplateVerifierActivity.templateData = null;
    }

    /**
     * Finds the pipeline whose stage equals the code and attaches the recording listener before
     * returning it; if no stage matches, the test fails with the code as the message.
     */
    private Pipeline pipeline(AppConstants.FailureCode code) {
        for (Pipeline pipeline : pipelines) {
            if (pipeline.getStage() == code.getCode()) {
                pipeline.setListener(new StatusListener() {
                    @Override
                    public void onStatus(List<String> details) {
                        statuses.add(details);
                    }

                    @Override
                    public void onProgress(int code) {
                        statuses.add(code);
                    }
                });
                return pipeline;
            }
        }
        throw new AssertionError(code);
    }

    /** Builds the flow as the SDK's activity callbacks do, and waits for the face library's start to fail. */
    private void startFlow() throws Exception {
        // Looks up a raw resource id by name; the storage proxy returns it for every getInt call.
        final int licence = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier("face_attribute_expression", "raw", RuntimeEnvironment.getApplication().getPackageName());
        final StorageApi storage = (StorageApi) Proxy.newProxyInstance(StorageApi.class.getClassLoader(), new Class<?>[] {StorageApi.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getInt":
                            return licence;
                        // The request is answered GRANTED at once and in the same call, so the
                        // action goes on synchronously.
                        case "requestPermissions":
                            ((PermissionRequest2) args[1]).onResult(PermissionRequest2.SyncEvent.GRANTED);
                            return true;
                        case "saveBitmapCompressed":
                            stored.put((String) args[0], new byte[0]);
                            return null;
                        case "writeStream":
                            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            final InputStream in = (InputStream) args[1];
                            // Copies one byte at a time until read() returns -1 at the end of the
                            // stream.
                            for (int b = in.read(); b >= 0; b = in.read()) {
                                bytes.write(b);
                            }
                            stored.put((String) args[0], bytes.toByteArray());
                            return null;
                        // Any other storage call throws UnsupportedOperationException naming the
                        // method, so a new storage call from the flow makes the test fail.
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
        // Only the two registration calls are recorded; the handler returns null for every method.
        final ClientApi client = (ClientApi) Proxy.newProxyInstance(ClientApi.class.getClassLoader(), new Class<?>[] {ClientApi.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("setPipeline")) {
                        pipelines.add((Pipeline) args[0]);
                    } else if (method.getName().equals("setEvaluator")) {
                        evaluators.add((Evaluator) args[0]);
                    }
                    return null;
                });
        ServiceContainer.setInstance(new ServiceContainer.Builder().withStorage(storage).withClientApi(client).build());

        final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new ActivityCallbacks().onActivityReady(activity);
        // Waits up to 500 rounds of 10 ms, about five seconds, and runs the main looper's tasks
        // each round, until the flow's start sets sharedResult.
        for (int i = 0; i < 500 && LivenessFlow.sharedResult == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // These counts are checked every time a test starts the flow, before any stage is looked
        // up.
        assertEquals(5, pipelines.size());
        assertEquals(2, evaluators.size());
    }
}
