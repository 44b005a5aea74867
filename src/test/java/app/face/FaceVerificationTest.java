/*
 * Runs face matching through FaceVerifyViewModel and FaceImageVerifierActivity, with the face
 * library's native factory installed. The first test paints a synthetic 40 by 40 image and detects
 * a face on it. It wraps that face with the default quality and liveness evaluators and matches it
 * with and without a template. The second test writes a small PNG and serves its path and a
 * reference template through a proxied StorageApi in the ServiceContainer. It then starts the
 * screen with both keys as extras and reads the result code it finishes with.
 */
package app.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.bribetra.dot.autocapture.DefaultFaceQualityEvaluator;
import com.bribetra.dot.autocapture.DefaultPassiveLivenessEvaluator;
import com.bribetra.dot.autocapture.FaceHandlerFactory;
import com.bribetra.dot.autocapture.FaceWrapper;
import com.bribetra.dot.autocapture.TrackedFace;
import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.dot.face.image.BgrRawImage;
import com.bribetra.dot.face.quality.FaceAspectsExtractor;
import com.bribetra.iface.IFaceLibFactory;
import com.bribetra.iface.IFaceNativeLibrary;

import app.api.StorageApi;
import app.core3.ServiceContainer;

import image.buffer.RgbImage;

import net.dorlevan.android.implementation.bribetra.activity.FaceImageVerifierActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Face verification as the template and face image screens run it. The engine refuses the licence, so the face
 * library's matchers stay closed: a captured face against a stored template is NO_MATCH, a capture without a stored
 * template is NO_TEMPLATE, and the face image screen ends with NO_MATCH.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceVerificationTest {

    @After
    public void tearDown() {
        // Both fields are static, so leaving them set would carry a library or an image into the
        // next test.
        IFaceLibFactory.instance = null;
        FaceImageVerifierActivity.faceImage = null;
    }

    @Test
    public void capturedFaceIsCheckedAgainstTheStoredTemplate() {
        IFaceLibFactory.instance = new IFaceNativeLibrary();
        // Three bytes per pixel for a 40 by 40 image, with every byte zero until the loop below
        // paints some.
        final byte[] image = new byte[40 * 40 * 3];
        // Each row is 120 bytes. Bytes 0 to 59 of a row, its left 20 pixels, become 200 and the
        // rest stay 0. Running from byte 1230 to byte 3600 puts a bright left half on rows 10 to
        // 29, with row 10 starting at column 10.
        for (int i = (10 * 40 + 10) * 3; i < (30 * 40) * 3; i++) {
            image[i] = (byte) (i % 120 < 60 ? 200 : 0);
        }
        final DetectedFace face = new TrackedFace(
                new FaceWrapper(FaceHandlerFactory.create(null).detect(new RgbImage(40, 40, image), 5, 40, 1)[0]),
                BgrRawImage.of(new RgbImage(40, 40, image)), new FaceAspectsExtractor(), new DefaultFaceQualityEvaluator(),
                new DefaultPassiveLivenessEvaluator());

        // A null template gives NO_TEMPLATE. Any template, here three arbitrary bytes, gives
        // NO_MATCH while the library stays closed.
        assertEquals(VerificationResult.Outcome.NO_TEMPLATE, match(null, face).getStatus());
        assertEquals(VerificationResult.Outcome.NO_MATCH, match(new byte[] {1, 2, 3}, face).getStatus());
    }

    @Test
    public void faceImageScreenEndsWithNoMatchWhileTheLibraryIsClosed() throws Exception {
        final File picture = File.createTempFile("face", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The proxy answers only the two reads keyed by the extras' values, "reference" and
        // "probe". Any other call throws UnsupportedOperationException, so unexpected storage use
        // fails the test.
        final StorageApi storage = (StorageApi) Proxy.newProxyInstance(StorageApi.class.getClassLoader(), new Class<?>[] {StorageApi.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("readBytes") && "reference".equals(args[0])) {
                        return new byte[] {1, 2, 3};
                    }
                    if (method.getName().equals("readName") && "probe".equals(args[0])) {
                        return picture.getAbsolutePath();
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        ServiceContainer.setInstance(new ServiceContainer.Builder().withStorage(storage).build());
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceImageVerifierActivity.class)
                .putExtra(AppConstants.EXTRA_REFERENCE_KEY, "reference")
                .putExtra(AppConstants.EXTRA_SECONDARY_KEY, "probe");

        final FaceImageVerifierActivity activity = Robolectric.buildActivity(FaceImageVerifierActivity.class, intent).setup().get();
        // Idling the main looper runs the work the screen posted, so the result is set before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The screen keeps the loaded probe image in the static field, which tearDown clears
        // again.
        assertNotNull(FaceImageVerifierActivity.faceImage);
        assertTrue(activity.isFinishing());
        assertEquals(AppConstants.ResultCode.NO_MATCH.getCode(), shadowOf(activity).getResultCode());
    }

    /**
     * The looper is idled after matchFace so that a result posted to the main thread is already in
     * getResults when it is read.
     */
    private static VerificationResult match(byte[] template, DetectedFace face) {
        final FaceVerifyViewModel viewModel = new FaceVerifyViewModel(template);
        viewModel.matchFace(true, face, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.getResults().getValue();
    }
}
