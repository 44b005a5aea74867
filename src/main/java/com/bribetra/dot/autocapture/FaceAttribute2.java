/*
 * Immutable pairing of a FaceAttributeDescriptor with a double value; the static of only forwards
 * to the constructor. The fields are final and public, so direct reads and the getters always
 * agree. toString labels the output FaceAttribute.
 */
package com.bribetra.dot.autocapture;

public final class FaceAttribute2 {

    public final FaceAttributeDescriptor descriptor;
    public final double normalizedValue;



    public static FaceAttribute2 of(final FaceAttributeDescriptor descriptor,
                                    final double normalizedValue) {

        return new FaceAttribute2(descriptor, normalizedValue);
    }


    /**
     * Nothing is checked here: the descriptor may be null and the value can be any double.
     */
    public FaceAttribute2(final FaceAttributeDescriptor descriptor, double normalizedValue) {
        this.descriptor = descriptor;
        this.normalizedValue = normalizedValue;
    }

    public final FaceAttributeDescriptor getDescriptor() {
        return descriptor;
    }


    public final double getNormalizedValue() {
        return normalizedValue;
    }

    @Override
    public final String toString() {
        return "FaceAttribute{" +
                "descriptor=" + descriptor +
                ", normalizedValue=" + normalizedValue +
                '}';
    }
}
