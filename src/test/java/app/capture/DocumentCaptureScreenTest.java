/*
 * Drives DocumentCaptureFragment under Robolectric without a camera. OcrEngine.instance is set to
 * an engine built on the native document library. The fragment is attached to a plain activity
 * with the camera permission granted. Synthetic frames are fed straight to its image analyzer, 100
 * ms apart for up to 3 s, and the main looper is drained after each frame so posted work runs
 * before the next one. The static engine and captured image set here are reset in tearDown.
 */
package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.bribetra.dot.document.autocapture.DocumentAutoCaptureConfiguration;
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureFragment;

import app.face.AppConstants;
import app.ocr.bridge.OcrEngine;
import app.ocr.sam.ImageProcessor;
import app.ocr.sam.document.SamDocumentApi;
import app.ocr.sam.document.SamDocumentNativeLibrary;
import androidx.camera.core.ImageAnalysis;
import f.d.b.u2;
import f.d.b.v2;
import jna.bridge.NativeImageProcessor;

import net.dorlevan.android.implementation.bribetra.activity.DocumentAutoCaptureActivity;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The document capture screen's fragment, given its configuration (a low sharpness threshold: the engine stand-in
 * measures the warped document, which the small test frames blur): with the camera granted, the frames that the
 * camera hands its analyzer (a steady card) are captured through the document engine stand-in, and the screen ends
 * with SUCCESS and the captured image for the flow.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentCaptureScreenTest {

    /**
     * The frame size in pixels. The card fills columns 20 to 59 and rows 15 to 44, and the
     * captured bitmap is expected to be WIDTH pixels wide.
     */
    private static final int WIDTH = 80;
    private static final int HEIGHT = 60;

    @After
    public void tearDown() {
        // Both fields are static and shared, so clearing them keeps this test's engine and image
        // from reaching later tests.
        OcrEngine.instance = null;
        DocumentAutoCaptureActivity.capturedBitmap = null;
    }

    @Test
    public void aSteadyCardEndsTheScreenWithTheCapturedImage() throws Exception {
        final SamDocumentNativeLibrary library = new SamDocumentNativeLibrary();
        OcrEngine.instance = new OcrEngine(new SamDocumentApi(library), new NativeImageProcessor(new ImageProcessor(library)), false);
        final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The permission is granted before the fragment is committed, so it is already in place
        // when the fragment starts.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        final Bundle arguments = new Bundle();
        arguments.putSerializable(DocumentAutoCaptureFragment.CONFIGURATION, new DocumentAutoCaptureConfiguration.Builder()
                .startQualityAttributeThresholds().minSharpness(0.1).end().build());
        final DocumentCaptureFragment fragment = new DocumentCaptureFragment();
        fragment.setArguments(arguments);
        // commitNow attaches the fragment synchronously, so its analyzer can be fetched right
        // after. Idling the looper runs what the fragment posted while starting.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        final ImageAnalysis.Analyzer analyzer = fragment.getImageAnalyzer();
        System.out.println("PREVIEW " + fragment.getView().getWidth() + "x" + fragment.getView().getHeight());
        // Steps 0, 100 up to 3000 allow at most 31 frames. The loop stops once the activity is
        // finishing, so no frame is analyzed after the result. Timestamps are in nanoseconds,
        // hence millis * 1_000_000.
        for (long millis = 0; millis <= 3000 && !activity.isFinishing(); millis += 100) {
            analyzer.analyze(card(millis * 1_000_000));
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        assertEquals(AppConstants.ResultCode.SUCCESS.getCode(), shadowOf(activity).getResultCode());
        assertEquals(WIDTH, DocumentAutoCaptureActivity.capturedBitmap.getWidth());
    }

    /** A dark frame with a textured bright card in its middle, as a YUV 420 camera gives it. */
    private static v2 card(long timestamp) {
        // The luma plane has one byte per pixel in row-major order, at index row * WIDTH + column.
        final byte[] y = new byte[WIDTH * HEIGHT];
        for (int row = 0; row < HEIGHT; row++) {
            for (int column = 0; column < WIDTH; column++) {
                final boolean inside = column >= 20 && column < 60 && row >= 15 && row < 45;
                // Inside the card, pixels alternate 230 and 150 by the parity of row + column, a
                // checkerboard that gives texture. For example, row 15 and column 20 sum to 35,
                // which is odd, so the pixel is 150. Outside the card every pixel is 20. The cast
                // wraps values above 127 to negative bytes, but the bit pattern keeps the unsigned
                // intensity.
                y[row * WIDTH + column] = (byte) (inside ? ((row + column) % 2 == 0 ? 230 : 150) : 20);
            }
        }
        // Each chroma plane is half width by half height, as in 4:2:0 sampling. 128 is the neutral
        // chroma value, so the frame carries no colour.
        final byte[] chroma = new byte[WIDTH * HEIGHT / 4];
        Arrays.fill(chroma, (byte) 128);
        // The third plane gets a clone, so the two chroma planes have separate arrays. Row strides
        // are WIDTH for luma and WIDTH / 2 for chroma, matching how the arrays were filled.
        final v2.a[] planes = {plane(y, WIDTH), plane(chroma, WIDTH / 2), plane(chroma.clone(), WIDTH / 2)};
        return new v2() {
            @Override public int getWidth() { return WIDTH; }
            @Override public int getHeight() { return HEIGHT; }
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public Rect getCropRect() { return new Rect(0, 0, WIDTH, HEIGHT); }
            @Override public a[] getPlanes() { return planes; }
            @Override public void close() { }
            @Override public u2 getImageInfo() {
                return new u2() {
                    @Override public int getRotationDegrees() { return 0; }
                    // Each frame reports the timestamp it was built with, so the analyzer sees
                    // time advance by 100 ms per frame.
                    @Override public long getTimestamp() { return timestamp; }
                };
            }
        };
    }

    private static v2.a plane(byte[] bytes, int rowStride) {
        // The buffer is wrapped once, and every getBuffer call returns that same object, so a read
        // that moves its position is seen by later calls.
        final ByteBuffer buffer = ByteBuffer.wrap(bytes);
        return new v2.a() {
            @Override public ByteBuffer getBuffer() { return buffer; }
            @Override public int getRowStride() { return rowStride; }
            // A pixel stride of 1 means samples are packed with no gaps, as in the arrays built
            // above.
            @Override public int getPixelStride() { return 1; }
        };
    }
}
