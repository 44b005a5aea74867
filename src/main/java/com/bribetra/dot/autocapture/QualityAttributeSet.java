/*
 * Wraps a set of quality attributes and finds one by id.
 */
package com.bribetra.dot.autocapture;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribetra.dot.face.autocapture.quality.QualityAttribute;
import com.bribetra.dot.face.autocapture.quality.QualityAttributeId;

import java.util.Set;

public final class QualityAttributeSet {

    public final Set<QualityAttribute> attributes;

    public QualityAttributeSet(Set<QualityAttribute> attributes) {
        this.attributes = attributes;
    }

    /**
     * Scans the set linearly and returns the first attribute with the given id, or null when none
     * has it. If ids are duplicated, the set's iteration order decides which one is returned.
     */
    @Nullable
    public QualityAttribute findById(@NonNull QualityAttributeId id) {
        for (QualityAttribute attribute : attributes) {
            if (attribute.getId() == id) {
                return attribute;
            }
        }

        return null;
    }
}
