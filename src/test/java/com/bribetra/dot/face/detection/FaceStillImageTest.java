package com.bribetra.dot.face.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bribetra.dot.autocapture.DefaultFaceQualityEvaluator;
import com.bribetra.dot.autocapture.DefaultPassiveLivenessEvaluator;
import com.bribetra.dot.autocapture.FaceHandlerFactory;
import com.bribetra.dot.autocapture.FaceWrapper;
import com.bribetra.dot.autocapture.TrackedFace;
import com.bribetra.dot.face.image.BgrRawImage;
import com.bribetra.dot.face.quality.FaceAspectsExtractor;
import com.bribetra.iface.Face;
import com.bribetra.iface.FaceHandler;
import com.bribetra.iface.IFaceLibFactory;
import com.bribetra.iface.IFaceNativeLibrary;

import image.buffer.RgbImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Face detection on a still image from behind the licence check (the engine stand-in refuses every licence, so the
 * face library's own detector stays closed): the engine's face handler finds the face that stands apart from the
 * background within the size limits, and the detected face gives its confidence, aspects, crop and a template that
 * matches the same face better than another one.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceStillImageTest {

    private static final int WIDTH = 120;
    private static final int HEIGHT = 100;

    @Before
    public void setUp() {
        IFaceLibFactory.instance = new IFaceNativeLibrary();
    }

    @After
    public void tearDown() {
        IFaceLibFactory.instance = null;
    }

    @Test
    public void detectsTheFaceAndMatchesItsTemplate() {
        final FaceHandler handler = FaceHandlerFactory.create(null);
        final byte[] image = picture(30, 20, false);
        final Face[] faces = handler.detect(new RgbImage(WIDTH, HEIGHT, image), 20, 100, 5);
        assertEquals(1, faces.length);
        assertEquals(0, handler.detect(new RgbImage(WIDTH, HEIGHT, image), 80, 100, 5).length);

        // The detected face as DefaultFaceDetector hands it on.
        final DetectedFace face = new TrackedFace(new FaceWrapper(faces[0]), BgrRawImage.of(new RgbImage(WIDTH, HEIGHT, image)),
                new FaceAspectsExtractor(), new DefaultFaceQualityEvaluator(), new DefaultPassiveLivenessEvaluator());
        assertTrue(face.getConfidence() > 0.5);
        assertEquals(24, face.evaluateFaceAspects().getEyeDistance());
        assertEquals(60, face.createFullFrontalImage().getSize().getWidth());
        assertEquals(70, face.createFullFrontalImage().getSize().getHeight());

        final byte[] template = face.getFaceData().createTemplate();
        assertEquals(1, handler.getTemplateInfo(template).getVersion().major);
        final byte[] moved = handler.detect(new RgbImage(WIDTH, HEIGHT, picture(50, 25, false)), 20, 100, 1)[0].createTemplate();
        final byte[] other = handler.detect(new RgbImage(WIDTH, HEIGHT, picture(30, 20, true)), 20, 100, 1)[0].createTemplate();
        final float same = handler.matchTemplates(template, moved);
        final float different = handler.matchTemplates(template, other);
        assertTrue(same > 95);
        assertTrue(different < same - 20);
    }

    /** A dark picture with a bright 60x70 face: two dark eyes, and a mouth (or, for another face, a beard). */
    private static byte[] picture(int left, int top, boolean beard) {
        final int width = 60;
        final int height = 70;
        final byte[] bgr = new byte[WIDTH * HEIGHT * 3];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                int grey = 30;
                final int fx = x - left;
                final int fy = y - top;
                if (fx >= 0 && fx < width && fy >= 0 && fy < height) {
                    grey = 200;
                    final boolean eye = fy > height * 0.3 && fy < height * 0.45
                            && (Math.abs(fx - width * 0.3) < width * 0.08 || Math.abs(fx - width * 0.7) < width * 0.08);
                    final boolean mouth = beard ? fy > height * 0.6
                            : fy > height * 0.7 && fy < height * 0.78 && Math.abs(fx - width / 2) < width * 0.2;
                    if (eye || mouth) {
                        grey = 120;
                    }
                }
                for (int c = 0; c < 3; c++) {
                    bgr[(y * WIDTH + x) * 3 + c] = (byte) grey;
                }
            }
        }
        return bgr;
    }
}
