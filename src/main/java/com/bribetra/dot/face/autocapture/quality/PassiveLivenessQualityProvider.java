/*
 * Builds this provider's attribute set from registry entries plus wider head-angle limits and its
 * own brightness and contrast ranges. It omits the eye, mouth, mask, glasses, shadow and
 * background attributes. Lookups wrap the set in a QualityAttributeSet on each call.
 */
package com.bribetra.dot.face.autocapture.quality;

import com.bribetra.dot.autocapture.QualityAttributeSet;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static com.bribetra.dot.face.autocapture.quality.DefaultQualityAttributeRegistry.findById;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.BRIGHTNESS;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.CONTRAST;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.FACE_CONFIDENCE;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.LIGHT;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.PITCH_ANGLE;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.POSITION;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.PROXIMITY;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.SHARPNESS;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.UNIQUE_INTENSITY_LEVELS;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.YAW_ANGLE;
import static com.bribetra.dot.face.autocapture.quality.ValueRange.of;

public class PassiveLivenessQualityProvider implements QualityProvider {

    /**
     * The angle overrides keep strict inside target, as QualityAttribute.of requires. Yaw is
     * strict −18..18 within −20..20, and pitch is strict −13..13 within −15..15. Brightness
     * 0.11–0.75 and contrast 0.25–0.8 use the same range for both.
     */
    public final Set<QualityAttribute> qualityAttributes = new HashSet<>(Arrays.asList(
            findById(LIGHT),
            findById(FACE_CONFIDENCE),
            findById(POSITION),
            findById(PROXIMITY),
            QualityAttribute.of(YAW_ANGLE,
                    of(-18.0, 18.0),
                    of(-20.0, 20.0)),
            QualityAttribute.of(PITCH_ANGLE,
                    of(-13.0, 13.0),
                    of(-15.0, 15.0)),
            QualityAttribute.of(BRIGHTNESS,
                    of(0.11, 0.75),
                    of(0.11, 0.75)),
            QualityAttribute.of(CONTRAST,
                    of(0.25, 0.8),
                    of(0.25, 0.8)),
            findById(SHARPNESS),
            findById(UNIQUE_INTENSITY_LEVELS)
    ));

    @Override
    public QualityAttribute findQualityAttributeById(QualityAttributeId id) {
        // The wrapper is rebuilt per call, so it always reads the set's current contents.
        return new QualityAttributeSet(qualityAttributes).findById(id);
    }

    @Override
    public Set<QualityAttribute> getQualityAttributes() {
        return qualityAttributes;
    }

}
