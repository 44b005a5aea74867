/*
 * Provides the smallest attribute set of the providers shown. It has five entries, all taken
 * unchanged from the default registry. Lookups go through a QualityAttributeSet built over that
 * set.
 */
package com.bribetra.dot.face.autocapture.quality;

import com.bribetra.dot.autocapture.QualityAttributeSet;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static com.bribetra.dot.face.autocapture.quality.DefaultQualityAttributeRegistry.findById;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.FACE_CONFIDENCE;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.LIGHT;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.POSITION;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.PROXIMITY;
import static com.bribetra.dot.face.autocapture.quality.QualityAttributeId.SHARPNESS;

public class MatchingQualityProvider implements QualityProvider {

    public final Set<QualityAttribute> qualityAttributes = new HashSet<>(Arrays.asList(
            findById(LIGHT),
            findById(FACE_CONFIDENCE),
            findById(POSITION),
            findById(PROXIMITY),
            findById(SHARPNESS)
    ));

    @Override
    public QualityAttribute findQualityAttributeById(QualityAttributeId id) {
        // A new wrapper is built per call over the current contents of qualityAttributes.
        return new QualityAttributeSet(qualityAttributes).findById(id);
    }

    @Override
    public Set<QualityAttribute> getQualityAttributes() {
        // Callers receive the live set that lookups also read.
        return qualityAttributes;
    }

}
