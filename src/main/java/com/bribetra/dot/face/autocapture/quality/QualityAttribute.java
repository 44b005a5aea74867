/*
 * Pairs an attribute id with a strict range and a target range. Identity is by id alone, so sets
 * built from these objects hold at most one entry per id.
 */
package com.bribetra.dot.face.autocapture.quality;

import java.io.Serializable;

public final class QualityAttribute implements Serializable {

    public final QualityAttributeId id;

    public final ValueRange strictRange;

    public final ValueRange targetRange;

    public QualityAttribute(QualityAttributeId id, ValueRange strictRange, ValueRange targetRange) {
        this.id = id;
        this.strictRange = strictRange;
        this.targetRange = targetRange;
    }

    /**
     * Unlike the public constructor, this method validates its input. For example, strict 0.0–0.1
     * inside target 0.0–0.25 is accepted, while strict 0.0–0.3 with the same target would throw.
     */
    public static QualityAttribute of(QualityAttributeId id, ValueRange strictRange, ValueRange targetRange) {
        if (!targetRange.containsEntireRange(strictRange)) {
            throw new IllegalArgumentException("Strict range must be within target range for: " + id);
        }

        return new QualityAttribute(id, strictRange, targetRange);
    }

    @Override
    public boolean equals(final Object that) {
        if (this == that) {
            return true;
        }

        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final QualityAttribute thatQualityAttribute = (QualityAttribute) that;
        // Enum constants are singletons, so comparing references here is comparing ids.
        return this.id == (thatQualityAttribute.id);

    }

    public QualityAttributeId getId() {
        return id;
    }

    public ValueRange getStrictRange() {
        return strictRange;
    }

    public ValueRange getTargetRange() {
        return targetRange;
    }

    @Override
    public int hashCode() {
        // The ordinal is consistent with equals because equal ids have equal ordinals. It still
        // changes if the enum constants are reordered.
        return id.ordinal();
    }

}
