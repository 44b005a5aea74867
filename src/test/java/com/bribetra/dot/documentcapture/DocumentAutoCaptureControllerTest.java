/*
 * Drives DefaultDocumentAutoCaptureController one frame at a time with hand-written time stamps.
 * The detector always returns the same corners, and the image analysis takes its sharpness from a
 * table indexed by the frame's first byte. Each frame index therefore decides whether that frame
 * passes the validator chain. The test then follows the controller through its events, the
 * capture, the refusal of further frames and the restart.
 */
package com.bribetra.dot.documentcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureController;
import com.bribetra.dot.document.autocapture.evaluate.DocumentAutoCaptureDetectionValidator;
import com.bribetra.dot.document.autocapture.evaluate.DocumentNotDetectedValidator;
import com.bribetra.dot.document.autocapture.evaluate.DocumentOutOfBoundsValidator;
import com.bribetra.dot.document.autocapture.evaluate.SharpnessTooLowValidator;
import com.bribetra.dot.document.autocapture.evaluate.SizeTooSmallValidator;
import com.bribetra.dot.document.detection.DocumentDetector;
import com.bribetra.dot.document.image.Corners;
import com.bribetra.dot.document.image.ImageParameters;
import com.bribetra.dot.image.BgraRawImage;
import com.bribetra.dot.image.DefaultImageCropper;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.SamAdapter;

import app.ocr.image.RawImage;
import image.Image2;
import image.Rectangle;
import sdk.vision.processing.core.common.convert.ConvertRotation;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/**
 * Document auto-capture: the controller runs each frame through DocumentFrameProcessor and its validators, starts the
 * candidate selection after two passing frames and captures the sharpest passing frame once the delay has passed.
 * The document engine's detector and image analysis are replaced by their answers for each frame.
 */
public class DocumentAutoCaptureControllerTest {

    /** No frame is cropped here (no crop rectangles), so the engine's crop is never asked for. */
    private static final SamAdapter NO_CROP = new SamAdapter() {
        @Override
        public Image2 crop(Image2 sourceImage, Rectangle rectangle, double maxRatio) {
            // Reaching the crop at all fails the test at once, because a crop here would mean the
            // processor was handed a crop rectangle.
            throw new AssertionError("no crop rectangle was given");
        }

        @Override
        public Image2 convertToRawImage(RawImage source, ConvertRotation rotation, boolean disableHardwareAcceleration) {
            // The frames are built as BGRA images, so no raw image conversion should be reached.
            throw new AssertionError("frames come as BGRA");
        }
    };

    /**
     * Sharpness for frames 0 to 3; only frame 2's 0.3 is rejected by the sharpness validator in
     * this test.
     */
    private static final double[] SHARPNESS = {0.8, 0.9, 0.3, 0.85};
    private int frame;

    private DefaultDocumentAutoCaptureController controller() {
        // Every image gets the same corners (0.1 to 0.9 across, 0.1 to 0.7 down), confidence 0.95
        // and ratio 1.5, so detection never decides the outcome.
        final DocumentDetector detector = image -> new DocumentDetector.Result(
                new Corners(RectangleDouble.of(0.1, 0.1, 0.9, 0.7)), 0.95, 1.5);
        // Brightness 0.5 and hotspots 0.001 are fixed, and the sharpness comes from SHARPNESS at
        // the image's first byte, so a frame's index selects its sharpness.
        final DocumentFrameProcessor processor = new DocumentFrameProcessor(null, null, new DefaultImageCropper(NO_CROP),
                detector, image -> new ImageParameters(0.5, SHARPNESS[image.getBytes()[0]], 0.001), new NoopMrzReader(),
                AutoCaptureDetectionFactory.createChain(Arrays.<DocumentAutoCaptureDetectionValidator>asList(
                        DocumentNotDetectedValidator.of(), SizeTooSmallValidator.of(), DocumentOutOfBoundsValidator.of(),
                        SharpnessTooLowValidator.of())));
        return new DefaultDocumentAutoCaptureController(2, 500, processor);
    }

    /**
     * A 2x1 BGRA image needs 8 bytes (2 pixels of 4); only the first carries the index. The
     * capture check compares a freshly built image with the captured one, so two images of one
     * index must compare equal.
     */
    private static BgraRawImage image(int index) {
        final byte[] bytes = new byte[8];
        bytes[0] = (byte) index;
        return BgraRawImage.of(ImageSize.of(2, 1), bytes);
    }

    @Test
    public void capturesTheSharpestPassingFrameAfterTheDelay() {
        final DefaultDocumentAutoCaptureController controller = controller();

        // The first passing frame, at 0 ms, raises no event yet.
        assertEquals(Collections.emptySet(), controller.process(image(0), 0).getEvents());
        // The second passing frame, at 100 ms, starts candidate selection.
        assertEquals(Collections.singleton(DocumentAutoCaptureController.ProcessingResult.Event.CANDIDATE_SELECTION_STARTED),
                controller.process(image(1), 100).getEvents());

        // Frame 2 at 200 ms fails on sharpness alone and yields no result.
        final DocumentAutoCaptureController.ProcessingResult blurred = controller.process(image(2), 200);
        assertEquals(Collections.singletonList("SHARPNESS_TOO_LOW"), blurred.getDetection().getValidatorIdentifiers());
        assertNull(blurred.getResult());

        // At 650 ms, 550 ms after selection began, the delay of 500 has passed. The passing
        // candidates are frame 1 (0.9) and frame 3 (0.85), so frame 1 is captured.
        final DocumentAutoCaptureController.ProcessingResult captured = controller.process(image(3), 650);
        assertEquals(Collections.singleton(DocumentAutoCaptureController.ProcessingResult.Event.CAPTURED), captured.getEvents());
        assertEquals(image(1), captured.getResult().getBgraRawImage());

        try {
            // Once a capture is done, process throws IllegalStateException rather than going on.
            controller.process(image(0), 700);
            fail("a finished capture takes no more frames");
        } catch (IllegalStateException expected) {
        }
        // restart clears the capture state, so the next passing frame again raises no event, as
        // the first one did.
        controller.restart();
        assertEquals(Collections.emptySet(), controller.process(image(0), 800).getEvents());
    }
}
