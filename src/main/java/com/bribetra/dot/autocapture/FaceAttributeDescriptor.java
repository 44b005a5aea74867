/*
 * Pairs a face attribute id with the value range it is judged in, a normalizer and a weight, all
 * held in final fields. The static create factory only calls the constructor, and toString prints
 * all four fields. equals and hashCode are not overridden, so two descriptors with equal fields
 * are still distinct entries in a set.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.iface.enums.FaceAttributeId;

public final class FaceAttributeDescriptor {


    public final FaceAttributeId attributeId;

    public final RangeNormalizer normalizer;

    public final ValueRange2 relevantRange;

    /**
     * A weight of zero or below keeps the descriptor out of
     * FaceAttributeDescriptors.getWeightedDescriptors.
     */
    public final double weight;


    /**
     * The arguments are stored without null or range checks.
     */
    public FaceAttributeDescriptor(final FaceAttributeId attributeId,
                                   final ValueRange2 relevantRange,
                                   final RangeNormalizer normalizer,
                                   final double weight) {

        this.attributeId = attributeId;
        this.relevantRange = relevantRange;
        this.normalizer = normalizer;

        this.weight = weight;
    }

    public static FaceAttributeDescriptor create(final FaceAttributeId attributeId,
                                                 final ValueRange2 relevantRange,
                                                 final RangeNormalizer normalizer,
                                                 final double weight) {
        return new FaceAttributeDescriptor(attributeId, relevantRange, normalizer, weight);
    }

    public final FaceAttributeId getAttributeId() {
        return attributeId;
    }

    public final RangeNormalizer getNormalizer() {
        return normalizer;
    }

    public final ValueRange2 getRelevantRange() {
        return relevantRange;
    }

    public final double getWeight() {
        return weight;
    }

    @Override
    public final String toString() {
        return "FaceAttributeDescriptor{"
                + "id=" + attributeId
                + ", ifaceValueRelevantRange=" + relevantRange
                + ", ifaceValueNormalizer=" + normalizer
                + ", weight=" + weight
                + '}';
    }

}
