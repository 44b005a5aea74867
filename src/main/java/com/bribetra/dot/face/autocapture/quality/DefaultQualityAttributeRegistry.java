/*
 * Holds the shared table of face quality attributes that the provider classes start from. Each
 * entry pairs an id with a strict range and a wider target range. The providers reuse entries
 * through findById, or replace them with their own ranges. Because findById is called from the
 * providers' field initializers, this class's static fields are built before the first provider
 * instance finishes construction. A range that fails validation there stops class initialization
 * with an ExceptionInInitializerError.
 */
package com.bribetra.dot.face.autocapture.quality;

import com.bribetra.dot.autocapture.QualityAttributeSet;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.BACKGROUND_UNIFORMITY;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.BRIGHTNESS;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.CONTRAST;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.EYE_STATUS;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.FACE_CONFIDENCE;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.GLASS_STATUS;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.LIGHT;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.MASK;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.MOUTH_STATUS;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.PITCH_ANGLE;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.POSITION;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.PROXIMITY;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.SHADOW;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.SHARPNESS;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.UNIQUE_INTENSITY_LEVELS;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.YAW_ANGLE;
import static com.bribetra.dot.face.autocapture.quality.ValueRange.of;

public final class DefaultQualityAttributeRegistry {

    /**
     * Every entry goes through QualityAttribute.of, so each target range must contain its strict
     * range. For example, LIGHT has target 0.15–1.0 and strict 0.3–1.0, which passes because 0.15
     * <= 0.3 and 1.0 >= 1.0. Integer literals such as 1 widen to 1.0. Entries are equal by id, so
     * a repeated id would keep only the first entry that HashSet accepted.
     */
    public static final Set<QualityAttribute> qualityAttributes = new HashSet<>(Arrays.asList(
            QualityAttribute.of(LIGHT, of(0.3, 1.0), of(0.15, 1.0)),
            QualityAttribute.of(FACE_CONFIDENCE, of(0.2, 1), of(0.15, 1)),
            QualityAttribute.of(POSITION,
                    of(0.0, 0.1),
                    of(0.0, 0.25)),
            QualityAttribute.of(PROXIMITY,
                    of(0.425, 0.575),
                    of(0.325, 0.675)),
            QualityAttribute.of(YAW_ANGLE,
                    of(-3.0, 3.0),
                    of(-4.0, 4.0)),
            QualityAttribute.of(PITCH_ANGLE,
                    of(-4.0, 1.0),
                    of(-6.0, 2.0)),
            QualityAttribute.of(EYE_STATUS,
                    of(0.5, 1.0),
                    of(0.475, 1.0)),
            QualityAttribute.of(MASK,
                    of(0.0, 0.5),
                    of(0.0, 0.5)),
            QualityAttribute.of(MOUTH_STATUS,
                    of(0.5, 1.0),
                    of(0.5, 1.0)),
            QualityAttribute.of(BRIGHTNESS,
                    of(0.0636, 0.8485),
                    of(0.0636, 0.8485)),
            QualityAttribute.of(CONTRAST,
                    of(0.225, 0.8061),
                    of(0.225, 0.8061)),
            QualityAttribute.of(SHADOW,
                    of(0.005, 1.0),
                    of(0.005, 1.0)),
            QualityAttribute.of(SHARPNESS,
                    of(0.2832, 1),
                    of(0.2832, 1)),
            QualityAttribute.of(UNIQUE_INTENSITY_LEVELS,
                    of(0.525, 1),
                    of(0.525, 1)),
            QualityAttribute.of(GLASS_STATUS,
                    of(0.0, 0.5025),
                    of(0.0, 0.5025)),
            QualityAttribute.of(BACKGROUND_UNIFORMITY,
                    of(0.525, 1),
                    of(0.505, 1))
    ));

    /**
     * Static fields initialize in textual order, so this line must stay below qualityAttributes.
     * Otherwise it would wrap a null set.
     */
    public static final QualityAttributeSet qualityAttributesDecorator = new QualityAttributeSet(qualityAttributes);

    /**
     * Looks the id up in the wrapper built from the set above. requireNonNull throws
     * NullPointerException when the lookup yields null, so any id a provider requests must appear
     * in the table.
     */
    public static QualityAttribute findById(QualityAttributeId id) {
        return Objects.requireNonNull(qualityAttributesDecorator.findById(id));
    }

}
