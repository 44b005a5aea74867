/*
 * Holds one scoring input in final fields that only the constructor sets. They can be read
 * directly or through the getters, so a score never changes after it is built.
 */
package com.bribetra.dot.autocapture;

/**
 * One face attribute's normalized value together with the descriptor that gives its weight.
 */
public final class AttributeScore {

    public final FaceAttributeDescriptor descriptor;

    public final double normalizedValue;

    public AttributeScore(final FaceAttributeDescriptor descriptor, final double normalizedValue) {
        this.descriptor = descriptor;
        this.normalizedValue = normalizedValue;
    }

    /**
     * A factory equal to the constructor, with no checks: a null descriptor or a NaN value is kept
     * as given.
     */
    public static AttributeScore of(final FaceAttributeDescriptor descriptor, final double normalizedValue) {
        return new AttributeScore(descriptor, normalizedValue);
    }

    public FaceAttributeDescriptor getDescriptor() {
        return descriptor;
    }

    public double getNormalizedValue() {
        return normalizedValue;
    }
}
