package com.bribetra.dot.documentcapture;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.document.detection.DocumentDetector;
import com.bribetra.dot.document.image.Corners;
import com.bribetra.dot.document.mrz.MrzReader;
import com.bribetra.dot.document.mrz.MrzReaderConfiguration;
import com.bribetra.dot.document.mrz.MrzReaderFactory;
import com.bribetra.dot.image.BgraRawImage;
import com.bribetra.dot.image.ImageSize;

import app.ocr.bridge.OcrEngine;
import app.ocr.sam.ImageProcessor;
import app.ocr.sam.document.SamDocumentApi;
import app.ocr.sam.document.SamDocumentNativeLibrary;
import jna.bridge.NativeImageProcessor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The MRZ reader that the factory builds loads its alphabets from the raw resources and reads the zone of a detected
 * document through the document engine. The engine stand-in recognizes no text (its OCR is a trained model), so the
 * reader answers with no document type, no zone and the reason.
 */
@RunWith(RobolectricTestRunner.class)
public class MrzReaderFactoryTest {

    @After
    public void removeEngine() {
        OcrEngine.instance = null;
    }

    @Test
    public void readsNoZoneWhereTheEngineRecognizesNoText() {
        final SamDocumentNativeLibrary library = new SamDocumentNativeLibrary();
        OcrEngine.instance = new OcrEngine(new SamDocumentApi(library), new NativeImageProcessor(new ImageProcessor(library)), false);
        final MrzReader reader = MrzReaderFactory.create(new MrzReaderConfiguration(RuntimeEnvironment.getApplication()));

        final byte[] bgra = new byte[200 * 120 * 4];
        for (int i = 0; i < bgra.length; i++) {
            bgra[i] = (byte) (i % 4 == 3 ? 255 : (i / 800) % 7 == 0 ? 20 : 230);
        }
        final MrzReader.Result result = reader.read(BgraRawImage.of(ImageSize.of(200, 120), bgra),
                new DocumentDetector.Result(new Corners(RectangleDouble.of(0.05, 0.05, 0.95, 0.95)), 0.9, 1.6), null);

        assertNull(result.getTravelDocumentType());
        assertNull(result.getMachineReadableZone());
        // No lines were recognized, so no document type fits them.
        assertTrue(result.getException() instanceof IllegalArgumentException);
    }
}
