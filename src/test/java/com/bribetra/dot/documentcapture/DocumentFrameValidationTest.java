/*
 * Runs a chain of five document validators, built by AutoCaptureDetectionFactory, on frame
 * parameters made by hand, and checks ValidatorDependencyChecker on two validator lists. A frame
 * with every value good yields no identifiers. A frame with every value bad yields all five, in
 * the order the validators were listed. The dependency checker returns a result of two nulls when
 * nothing is missing. Otherwise it names the validator that needs another one and the identifiers
 * that are absent from the list.
 */
package com.bribetra.dot.documentcapture;

import static org.junit.Assert.assertEquals;

import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.document.autocapture.evaluate.BrightnessTooLowValidator;
import com.bribetra.dot.document.autocapture.evaluate.DocumentAutoCaptureDetectionValidator;
import com.bribetra.dot.document.autocapture.evaluate.DocumentAutoCaptureFrameParameters;
import com.bribetra.dot.document.autocapture.evaluate.DocumentNotDetectedValidator;
import com.bribetra.dot.document.autocapture.evaluate.HotspotsScoreTooHighValidator;
import com.bribetra.dot.document.autocapture.evaluate.SharpnessTooLowValidator;
import com.bribetra.dot.document.autocapture.evaluate.SizeTooSmallValidator;
import com.bribetra.dot.document.detection.DocumentDetector;
import com.bribetra.dot.document.image.Corners;
import com.bribetra.dot.document.image.ImageParameters;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** The document auto-capture frame rules (confidence, size, brightness, sharpness, hotspots) as the chain runs them. */
public class DocumentFrameValidationTest {

    /**
     * The validators' order here is the order their identifiers come back in when they fail.
     */
    private final AutoCaptureValidationRunner chain = AutoCaptureDetectionFactory.createChain(Arrays.<DocumentAutoCaptureDetectionValidator>asList(
            DocumentNotDetectedValidator.of(),
            SizeTooSmallValidator.of(),
            BrightnessTooLowValidator.of(),
            SharpnessTooLowValidator.of(),
            HotspotsScoreTooHighValidator.of()));

    /**
     * Only the corners, the confidence and the image parameters vary; the ratio is always 1.5 and
     * the last two arguments are null.
     */
    private static DocumentAutoCaptureFrameParameters frame(RectangleDouble document, double confidence,
                                                            double brightness, double sharpness, double hotspots) {
        return new DocumentAutoCaptureFrameParameters(
                new DocumentDetector.Result(new Corners(document), confidence, 1.5),
                new ImageParameters(brightness, sharpness, hotspots),
                null,
                null);
    }

    @Test
    public void aGoodFramePassesAndEachFaultIsNamed() {
        // A 0.8 by 0.6 document at confidence 0.95, with brightness 0.5, sharpness 0.8 and
        // hotspots 0.001, fails no rule.
        assertEquals(Collections.emptyList(),
                chain.collectFailedIdentifiers(frame(RectangleDouble.of(0.1, 0.1, 0.9, 0.7), 0.95, 0.5, 0.8, 0.001)));

        // A 0.2 by 0.2 document at confidence 0.5, with brightness 0.1, sharpness 0.3 and hotspots
        // 0.02, has each value on the failing side, so all five rules report.
        final List<String> failed = chain.collectFailedIdentifiers(frame(RectangleDouble.of(0.4, 0.4, 0.6, 0.6), 0.5, 0.1, 0.3, 0.02));
        assertEquals(Arrays.asList("DOCUMENT_NOT_DETECTED", "SIZE_TOO_SMALL", "BRIGHTNESS_TOO_LOW", "SHARPNESS_TOO_LOW",
                "HOTSPOTS_SCORE_TOO_HIGH"), failed);
    }

    @Test
    public void aValidatorWhoseDependencyIsMissingIsNamed() {
        final ValidatorDependencyChecker checker = new ValidatorDependencyChecker();
        // Comparing with a Result of two nulls relies on Result's equality; it means no validator
        // lacks a dependency.
        assertEquals(new DetectionValidationChecker.Result(null, null), checker.check(Arrays.<DocumentAutoCaptureDetectionValidator>asList(
                DocumentNotDetectedValidator.of(), SizeTooSmallValidator.of())));

        // Having DOCUMENT_NOT_DETECTED in the list is not enough for the sharpness validator; it
        // also needs DOCUMENT_OUT_OF_BOUNDS.
        final DetectionValidationChecker.Result result = checker.check(Arrays.<DocumentAutoCaptureDetectionValidator>asList(
                DocumentNotDetectedValidator.of(), SharpnessTooLowValidator.of()));
        assertEquals("SHARPNESS_TOO_LOW", result.getFailedValidatorIdentifier());
        assertEquals(new HashSet<>(Collections.singletonList("DOCUMENT_OUT_OF_BOUNDS")), result.getMissingValidatorIdentifiers());
    }
}
