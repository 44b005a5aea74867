/*
 * Feeds synthetic YUV 420 camera frames into DocumentCaptureViewModel and records every
 * AnalyzerEvent that reaches its frame event observer. Before each test OcrEngine.instance is set
 * to an engine built over SamDocumentNativeLibrary, and after each test it is cleared. The frames
 * are identical apart from their time stamps, which are the loop's millisecond values times a
 * million. After the main looper is drained, the test checks the first two event types and that
 * candidate selection started. It also checks that exactly one capture arrived, carrying an image
 * of the frame's size.
 */
package com.bribetra.dot.documentcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.os.Looper;

import androidx.camera.view.PreviewView;
import org.robolectric.RuntimeEnvironment;

import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureResult;
import com.bribetra.dot.document.autocapture.QualityAttributeThresholds;
import com.bribetra.dot.document.autocapture.ValidationMode;
import com.bribetra.dot.image.ImageSize;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import app.ocr.bridge.OcrEngine;
import app.ocr.sam.ImageProcessor;
import app.ocr.sam.document.SamDocumentApi;
import app.ocr.sam.document.SamDocumentNativeLibrary;
import f.d.b.u2;
import f.d.b.v2;
import jna.bridge.NativeImageProcessor;

/**
 * The document auto-capture screen's analyzer: camera frames of a card go through the controller that
 * DocumentAutoCaptureControllerFactory builds, and the screen hears READY (RESUMED), each PROCESSED frame, the
 * candidate selection and the captured image. The document engine is its stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentCaptureViewModelTest {

    /**
     * An 80x60 frame; the captured image must keep this size.
     */
    private static final int WIDTH = 80;
    private static final int HEIGHT = 60;

    @Before
    public void installEngine() {
        final SamDocumentNativeLibrary library = new SamDocumentNativeLibrary();
        // OcrEngine.instance is static and shared, so it is set here and set back to null after
        // each test to keep it out of other tests.
        OcrEngine.instance = new OcrEngine(new SamDocumentApi(library), new NativeImageProcessor(new ImageProcessor(library)), false);
    }

    @After
    public void removeEngine() {
        OcrEngine.instance = null;
    }

    @Test
    public void aSteadyCardIsCaptured() {
        // The analyzer runs on its own single-thread executor, so frame work may finish off the
        // test thread.
        final DocumentCaptureViewModel analyzer = new DocumentCaptureViewModel(RuntimeEnvironment.getApplication(),
                ImageSize.of(WIDTH, HEIGHT), PreviewView.ScaleType.FIT_CENTER, ValidationMode.STANDARD,
                new QualityAttributeThresholds(0.9, 0.1, 0.1, IntervalDouble.of(0.1, 0.9), 0.008), false,
                Executors.newSingleThreadExecutor());
        final List<AnalyzerEvent> events = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every delivered event is appended in arrival
        // order.
        analyzer.getFrameEvent().observeForever(events::add);

        analyzer.analyze(card(0));
        analyzer.stopAnalysis();
        // Twenty more frames at 100 ms steps, from 100 ms to 2000 ms of frame time.
        for (long millis = 100; millis <= 2000; millis += 100) {
            analyzer.analyze(card(millis * 1_000_000));
        }
        // Idling the main looper runs its queued tasks, so events queued there reach the list
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // The first event must be RESUMED and the second PROCESSED, the order the frame event
        // reports them in.
        assertEquals(AnalyzerEvent.EventType.RESUMED, events.get(0).getType());
        assertEquals(AnalyzerEvent.EventType.PROCESSED, events.get(1).getType());
        final List<AnalyzerEvent.EventType> types = new ArrayList<>();
        for (AnalyzerEvent event : events) {
            types.add(event.getType());
        }
        assertTrue(types.toString(), types.contains(AnalyzerEvent.EventType.CANDIDATE_SELECTION_STARTED));
        // If no CAPTURED event arrived, indexOf gives -1 and get throws, which fails the test.
        final AnalyzerEvent captured = events.get(types.indexOf(AnalyzerEvent.EventType.CAPTURED));
        final DocumentAutoCaptureResult result = (DocumentAutoCaptureResult) captured.getPayload();
        assertEquals(ImageSize.of(WIDTH, HEIGHT), result.getBgraRawImage().getSize());
        // Frames keep coming after the capture, yet only one CAPTURED event may appear.
        assertEquals(1, Collections.frequency(types, AnalyzerEvent.EventType.CAPTURED));
    }

    /** A dark frame with a textured bright card in its middle, as a YUV 420 camera gives it. */
    private static v2 card(long timestamp) {
        // The luma plane holds one byte per pixel, 80 times 60 = 4800 bytes, stored row after row.
        final byte[] y = new byte[WIDTH * HEIGHT];
        for (int row = 0; row < HEIGHT; row++) {
            for (int column = 0; column < WIDTH; column++) {
                // The card covers columns 20 to 59 and rows 15 to 44, a 40x30 block in the middle
                // of the frame.
                final boolean inside = column >= 20 && column < 60 && row >= 15 && row < 45;
                // Inside the card, pixels alternate 230 and 150 in a checkerboard that gives it
                // texture; the background stays at 20.
                y[row * WIDTH + column] = (byte) (inside ? ((row + column) % 2 == 0 ? 230 : 150) : 20);
            }
        }
        // Each chroma plane is a quarter of the luma size, 1200 bytes, that is 40x30 at row stride
        // 40; 128 means no colour.
        final byte[] chroma = new byte[WIDTH * HEIGHT / 4];
        Arrays.fill(chroma, (byte) 128);
        // The second chroma plane gets a clone, so the two planes are backed by separate arrays.
        return new Frame(timestamp, new Plane(y, WIDTH), new Plane(chroma, WIDTH / 2), new Plane(chroma.clone(), WIDTH / 2));
    }

    /**
     * Wraps a byte array as one plane; a pixel stride of 1 means the samples of a row are packed
     * with no gaps.
     */
    private static final class Plane implements v2.a {
        private final ByteBuffer buffer;
        private final int rowStride;

        Plane(byte[] bytes, int rowStride) {
            this.buffer = ByteBuffer.wrap(bytes);
            this.rowStride = rowStride;
        }

        @Override public ByteBuffer getBuffer() { return buffer; }
        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return 1; }
    }

    /**
     * A frame of fixed 80x60 size in YUV_420_888 format whose crop rectangle is the whole frame;
     * close has nothing to release.
     */
    private static final class Frame implements v2 {
        private final long timestamp;
        private final a[] planes;

        Frame(long timestamp, a... planes) {
            this.timestamp = timestamp;
            this.planes = planes;
        }

        @Override public int getWidth() { return WIDTH; }
        @Override public int getHeight() { return HEIGHT; }
        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public Rect getCropRect() { return new Rect(0, 0, WIDTH, HEIGHT); }
        @Override public a[] getPlanes() { return planes; }
        @Override public void close() { }

        /**
         * Each call builds a fresh info object that reports no rotation and the frame's own time
         * stamp.
         */
        @Override public u2 getImageInfo() {
            return new u2() {
                @Override public int getRotationDegrees() { return 0; }
                @Override public long getTimestamp() { return timestamp; }
            };
        }
    }
}
