/*
 * Defines the attribute set this provider checks against. Most entries reuse the shared registry
 * through findById. LIGHT, BRIGHTNESS, CONTRAST and UNIQUE_INTENSITY_LEVELS get their own ranges
 * here, such as brightness held to 0.25–0.75 for both strict and target. MASK, SHADOW and
 * GLASS_STATUS are absent, so lookups for them resolve against a set that lacks them.
 */
package com.bribetra.dot.face.autocapture.quality;

import com.bribetra.dot.autocapture.QualityAttributeSet;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static com.bribetra.dot.face.autocapture.quality.DefaultQualityAttributeRegistry.findById;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.BACKGROUND_UNIFORMITY;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.BRIGHTNESS;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.CONTRAST;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.EYE_STATUS;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.FACE_CONFIDENCE;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.LIGHT;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.MOUTH_STATUS;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.PITCH_ANGLE;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.POSITION;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.PROXIMITY;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.SHARPNESS;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.UNIQUE_INTENSITY_LEVELS;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.YAW_ANGLE;
import static com.bribetra.dot.face.autocapture.quality.ValueRange.of;

public class IcaoQualityProvider implements QualityProvider {

    /**
     * Built once per instance. Each findById call here needs its id in the registry, or
     * construction fails with NullPointerException. The LIGHT override passes validation because
     * target 0.3–1 contains strict 0.4–1.
     */
    public final Set<QualityAttribute> qualityAttributes = new HashSet<>(Arrays.asList(
            QualityAttribute.of(LIGHT, of(0.4, 1), of(0.3, 1)),
            findById(FACE_CONFIDENCE),
            findById(POSITION),
            findById(PROXIMITY),
            findById(YAW_ANGLE),
            findById(PITCH_ANGLE),
            findById(EYE_STATUS),
            findById(MOUTH_STATUS),
            QualityAttribute.of(BRIGHTNESS,
                    of(0.25, 0.75),
                    of(0.25, 0.75)),
            QualityAttribute.of(CONTRAST,
                    of(0.25, 0.75),
                    of(0.25, 0.75)),
            findById(SHARPNESS),
            QualityAttribute.of(UNIQUE_INTENSITY_LEVELS,
                    of(0.5, 1),
                    of(0.5, 1)),
            findById(BACKGROUND_UNIFORMITY)
    ));

    @Override
    public QualityAttribute findQualityAttributeById(QualityAttributeId id) {
        // A new QualityAttributeSet wraps the current set on every call, so the lookup reflects
        // any later change to qualityAttributes.
        return new QualityAttributeSet(qualityAttributes).findById(id);
    }

    @Override
    public Set<QualityAttribute> getQualityAttributes() {
        // Returns the same public mutable set, not a copy.
        return qualityAttributes;
    }

}
