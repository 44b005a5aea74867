package com.bribetra.dot.face.autocapture.quality;

import java.util.Set;

/**
 * Provides a set of quality attributes for auto capture.
 */
public interface QualityProvider {

    QualityAttribute findQualityAttributeById(QualityAttributeId id);

    Set<QualityAttribute> getQualityAttributes();
}
