/*
 * Builds a fixed registry of descriptors once, at class load, with one descriptor for each of
 * seventeen face attribute ids. Each descriptor carries its value range, normalizer and weight.
 * findDescriptor looks a descriptor up by id. getWeightedDescriptors returns a new set of only the
 * descriptors whose weight is above zero. The registry is wrapped as unmodifiable, so callers
 * cannot add or remove entries.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.iface.enums.FaceAttributeId;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class FaceAttributeDescriptors {


    /**
     * Descriptors compare by identity, so the set cannot merge two entries for the same id; one
     * entry per id holds only because the static block adds each id once.
     */
    public static final Set<FaceAttributeDescriptor> DESCRIPTORS;


    static {
        // The ids are added in alphabetical order, but a HashSet keeps no iteration order.
        final HashSet<FaceAttributeDescriptor> faceAttributeDescriptors = new HashSet<>();

        // A weight of 0.0 keeps an attribute in the registry but out of getWeightedDescriptors;
        // eight of the seventeen entries use it.
        faceAttributeDescriptors.add(FaceAttributeDescriptor.create(FaceAttributeId.BACKGROUND_UNIFORMITY,
                ValueRanges.signedPixelRange,
                SharedHelpers.rangeNormalizer,
                0.0));

        // Brightness, like pitch and yaw, uses the symmetric scorer instead of the plain range
        // normalizer.
        faceAttributeDescriptors.add(FaceAttributeDescriptor.create(FaceAttributeId.BRIGHTNESS,
                ValueRanges.signedPixelRange,
                SharedHelpers.symmetricRangeScorer,
                1.0));

        faceAttributeDescriptors.add(FaceAttributeDescriptor.create(FaceAttributeId.CONTRAST,
                ValueRanges.signedPixelRange,
                SharedHelpers.rangeNormalizer,
                0.0));

        faceAttributeDescriptors.add(FaceAttributeDescriptor.create(FaceAttributeId.EXPRESSION_NEUTRAL,
                ValueRanges.signedPixelRange,
                SharedHelpers.rangeNormalizer,
                0.0));

        faceAttributeDescriptors.add(FaceAttributeDescriptor.create(FaceAttributeId.EYE_STATUS_L,
                ValueRanges.signedPixelRange,
                SharedHelpers.rangeNormalizer,
                1.0));

        faceAttributeDescriptors.add(FaceAttributeDescriptor.create(FaceAttributeId.EYE_STATUS_R,
                ValueRanges.signedPixelRange,
                SharedHelpers.rangeNormalizer,
                1.0));

        // FACE_CONFIDENCE is the only entry with pixelRange. Its weight of 3.0 is shared only with
        // SHARPNESS, and the nine weighted entries sum to 13.
        faceAttributeDescriptors.add(FaceAttributeDescriptor.create(FaceAttributeId.FACE_CONFIDENCE,
                ValueRanges.pixelRange,
                SharedHelpers.rangeNormalizer,
                3.0));

        faceAttributeDescriptors.add(FaceAttributeDescriptor.create(FaceAttributeId.GLASS_STATUS,
                ValueRanges.signedPixelRange,
                SharedHelpers.rangeNormalizer,
                0.0));

        faceAttributeDescriptors.add(FaceAttributeDescriptor.create(FaceAttributeId.MASK,
                ValueRanges.signedPixelRange,
                SharedHelpers.rangeNormalizer,
                0.0));

        faceAttributeDescriptors.add(FaceAttributeDescriptor.create(FaceAttributeId.MOUTH_STATUS,
                ValueRanges.signedPixelRange,
                SharedHelpers.rangeNormalizer,
                1.0));


        // This is the only entry with percentRange.
        faceAttributeDescriptors.add(FaceAttributeDescriptor.create(FaceAttributeId.PASSIVE_LIVENESS_NEARBY,
                ValueRanges.percentRange,
                SharedHelpers.rangeNormalizer,
                0.0));

        // Pitch and yaw are the two entries that use angleRange.
        faceAttributeDescriptors.add(FaceAttributeDescriptor.create(FaceAttributeId.PITCH_ANGLE,
                ValueRanges.angleRange,
                SharedHelpers.symmetricRangeScorer,
                1.0));

        faceAttributeDescriptors.add(FaceAttributeDescriptor.create(FaceAttributeId.SHADOW,
                ValueRanges.signedPixelRange,
                SharedHelpers.rangeNormalizer,
                1.0));

        faceAttributeDescriptors.add(FaceAttributeDescriptor.create(FaceAttributeId.SHARPNESS,
                ValueRanges.signedPixelRange,
                SharedHelpers.rangeNormalizer,
                3.0));

        faceAttributeDescriptors.add(FaceAttributeDescriptor.create(FaceAttributeId.SPECULARITY,
                ValueRanges.signedPixelRange,
                SharedHelpers.rangeNormalizer,
                0.0));

        faceAttributeDescriptors.add(FaceAttributeDescriptor.create(FaceAttributeId.UNIQUE_INTENSITY_LEVELS,
                ValueRanges.signedPixelRange,
                SharedHelpers.rangeNormalizer,
                0.0));

        faceAttributeDescriptors.add(FaceAttributeDescriptor.create(FaceAttributeId.YAW_ANGLE,
                ValueRanges.angleRange,
                SharedHelpers.symmetricRangeScorer,
                1.0));


        // Only the set is made unmodifiable; the descriptor objects inside it are shared with
        // every caller.
        DESCRIPTORS = Collections.unmodifiableSet(faceAttributeDescriptors);
    }


    /**
     * Scans the whole set without stopping early and returns null when no descriptor has the given
     * id.
     */
    public static FaceAttributeDescriptor findDescriptor(final FaceAttributeId faceAttributeId) {

        FaceAttributeDescriptor result = null;

        for (final FaceAttributeDescriptor descriptor : DESCRIPTORS) {
            if (descriptor.getAttributeId() == faceAttributeId) {
                result = descriptor;
            }
        }

        return result;
    }

    /**
     * Returns a new mutable set on each call, holding nine descriptors with the weights above.
     * Double.compare ranks NaN above 0.0 and -0.0 below it, so a NaN weight would pass and -0.0
     * would not.
     */
    public static HashSet<FaceAttributeDescriptor> getWeightedDescriptors() {
        final HashSet<FaceAttributeDescriptor> faceAttributeDescriptors = new HashSet<>();

        for (final FaceAttributeDescriptor faceAttributeDescriptor : DESCRIPTORS) {
            if (Double.compare(faceAttributeDescriptor.getWeight(), 0.0) > 0) {
                faceAttributeDescriptors.add(faceAttributeDescriptor);
            }
        }

        return faceAttributeDescriptors;
    }


}
