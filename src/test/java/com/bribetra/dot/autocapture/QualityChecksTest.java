/*
 * Builds QualityChecks from lists of frame rules and compares the failure identifiers that
 * collectFailures returns for a CaptureContext. Every context here has a null first argument and
 * either a detection position or null. The first case shows that identifiers come back in the
 * order the rules were listed.
 */
package com.bribetra.dot.autocapture;

import static org.junit.Assert.assertEquals;

import com.bribetra.dot.core.geometry.PointDouble;
import com.bribetra.dot.face.commons.autocapture.DetectionPosition;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The frame rules of both naming forms report their issue through QualityChecks. */
public class QualityChecksTest {

    @Test
    public void rulesOfBothFormsReportTheirIssues() {
        QualityChecks checks = new QualityChecks(Arrays.asList(
                FaceNotDetectedRule.create(), SizeTooSmallRule.create(), new NeutralExpressionCondition(0.5)));

        // A centred position of size 0.6 fails all three rules, and the identifiers follow the
        // order of the rule list.
        assertEquals(Arrays.asList("FACE_NOT_DETECTED", "SIZE_TOO_SMALL", "NEUTRAL_EXPRESSION_TOO_LOW"),
                checks.collectFailures(CaptureContext.create(null, new DetectionPosition(new PointDouble(0.5, 0.5), 0.6))));
        // A null position is reported as too small rather than raising an error.
        assertEquals(Collections.singletonList("SIZE_TOO_SMALL"),
                new QualityChecks(Collections.singletonList(SizeTooSmallRule.create()))
                        .collectFailures(CaptureContext.create(null, null)));
        // Size 0.64 passes where 0.6 failed, so the size limit lies above 0.6 and at or below
        // 0.64.
        assertEquals(Collections.emptyList(),
                new QualityChecks(Collections.singletonList(SizeTooSmallRule.create()))
                        .collectFailures(CaptureContext.create(null, new DetectionPosition(new PointDouble(0.5, 0.5), 0.64))));
    }
}
