/*
 * Runs the document factories directly on small synthetic images, with OcrEngine.instance set once
 * for the class and cleared after it. One test checks detection, perspective warp and image
 * parameters against values worked out from the pixels of a bright square on a dark background.
 * The other checks that the NV21 conversion gives the rotated size and places pixels as a
 * clockwise quarter turn would.
 */
package com.bribetra.dot.documentcapture;

import static org.junit.Assert.assertEquals;

import com.bribetra.dot.document.detection.DocumentDetector;
import com.bribetra.dot.document.detection.DocumentDetectorFactory;
import com.bribetra.dot.document.image.BgraRawImageFactory;
import com.bribetra.dot.document.image.ImageParameters;
import com.bribetra.dot.document.image.ImageParametersAnalyzerFactory;
import com.bribetra.dot.document.image.ImagePerspectiveWarperFactory;
import com.bribetra.dot.image.BgraRawImage;
import com.bribetra.dot.image.ImageRotation;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.Nv21Image;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import app.ocr.bridge.OcrEngine;
import app.ocr.sam.ImageProcessor;
import app.ocr.sam.document.SamDocumentApi;
import app.ocr.sam.document.SamDocumentNativeLibrary;
import jna.bridge.NativeImageProcessor;

/**
 * Document operations on a still image through the factories and adapters that the capture screen uses: detection,
 * perspective warp, image parameters and the NV21 conversion, with the document engine's stand-in as the engine.
 */
public class DocumentEngineOperationsTest {

    @BeforeClass
    public static void installEngine() {
        final SamDocumentNativeLibrary library = new SamDocumentNativeLibrary();
        // The engine is static, so it is built once before all tests of the class and removed
        // after them.
        OcrEngine.instance = new OcrEngine(new SamDocumentApi(library), new NativeImageProcessor(new ImageProcessor(library)), false);
    }

    @AfterClass
    public static void removeEngine() {
        OcrEngine.instance = null;
    }

    /** A 40x30 dark frame with a bright 20x20 card at (10, 5). */
    private static BgraRawImage card() {
        // BGRA takes 4 bytes per pixel: 40 * 30 * 4 = 4800 bytes.
        final byte[] bytes = new byte[40 * 30 * 4];
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 40; x++) {
                // The bright square covers x 10 to 29 and y 5 to 24, which is 20 by 20 pixels.
                final byte value = (byte) (x >= 10 && x < 30 && y >= 5 && y < 25 ? 230 : 20);
                // i is the first (blue) byte of pixel (x, y); blue, green and red get the same
                // value, so the image is grey, and alpha is opaque.
                final int i = (y * 40 + x) * 4;
                bytes[i] = value;
                bytes[i + 1] = value;
                bytes[i + 2] = value;
                bytes[i + 3] = (byte) 255;
            }
        }
        return BgraRawImage.of(ImageSize.of(40, 30), bytes);
    }

    @Test
    public void detectsWarpsAndMeasuresTheDocument() {
        final DocumentDetector.Result result = DocumentDetectorFactory.create().detect(card());
        // The left edge 10 / 40 = 0.25 and the top 5 / 30 match the first bright column and row.
        // The right edge 29 / 40 uses the last bright column, not 30.
        assertEquals(0.25, result.getCorners().getTopLeft().getX(), 1e-9);
        assertEquals(5 / 30.0, result.getCorners().getTopLeft().getY(), 1e-9);
        assertEquals(29 / 40.0, result.getCorners().getBottomRight().getX(), 1e-9);
        assertEquals(1.0, result.getConfidence(), 1e-9);
        // The square is 20 by 20 pixels, so its ratio is 1.0 even though its normalized width and
        // height differ.
        assertEquals(1.0, result.getWidthToHeightRatio(), 1e-9);

        // The corners lie on the card, so every pixel of the 8x8 warp should take the card's value
        // of 230.
        final BgraRawImage warped = ImagePerspectiveWarperFactory.create().warp(card(), result.getCorners(), ImageSize.of(8, 8));
        assertEquals(ImageSize.of(8, 8), warped.getSize());
        // Stepping by 4 reads the blue byte of each warped pixel.
        for (int i = 0; i < warped.getBytes().length; i += 4) {
            assertEquals(230, warped.getBytes()[i] & 0xff);
        }

        final ImageParameters parameters = ImageParametersAnalyzerFactory.create().analyze(card());
        // 400 card pixels at 230 and 800 background pixels at 20 give 108000 / 1200 = 90, and 90 /
        // 255 is about 0.353.
        assertEquals((400 * 230 + 800 * 20) / 1200.0 / 255, parameters.getBrightness(), 0.002);
        assertEquals(0.0, parameters.getHotspotsScore(), 0.0);
    }

    @Test
    public void convertsNv21TurnedClockwise() {
        // 4x2 grey frame whose left half is white: after a quarter turn clockwise the white half is on top.
        final byte[] nv21 = new byte[4 * 2 * 3 / 2];
        for (int i = 0; i < 8; i++) {
            // In each row of 4, columns 0 and 1 are white and columns 2 and 3 are black.
            nv21[i] = (byte) (i % 4 < 2 ? 255 : 0);
        }
        for (int i = 8; i < nv21.length; i++) {
            // Chroma bytes of 128 keep the converted image grey.
            nv21[i] = (byte) 128;
        }
        final BgraRawImage image = BgraRawImageFactory.create(Nv21Image.of(ImageSize.of(4, 2), ImageRotation.CLOCKWISE_90, nv21));
        // A quarter turn swaps the sides, so 4x2 becomes 2 wide and 4 high.
        assertEquals(ImageSize.of(2, 4), image.getSize());
        // After a clockwise quarter turn, the top-left output pixel comes from original column 0,
        // which is white.
        assertEquals(255, image.getBytes()[0] & 0xff);
        // Offset (3 * 2) * 4 = 24 is pixel 6, row 3 and column 0. It comes from original column 3,
        // which is black.
        assertEquals(0, image.getBytes()[(3 * 2) * 4] & 0xff);
    }
}
