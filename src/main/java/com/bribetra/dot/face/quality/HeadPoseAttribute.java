/*
 * Immutable rotation angle paired with a flag that tells whether the preconditions held when the
 * angle was measured. The one-argument of() sets the flag to true; the other factory and the
 * constructor take it explicitly.
 */
package com.bribetra.dot.face.quality;

public final class HeadPoseAttribute {

    /**
     * A float, unlike the double score used in FaceAttribute.
     */
    public final float angle;

    public final boolean preconditionsMet;

    public HeadPoseAttribute(
            float angle,
            boolean preconditionsMet
    ) {
        this.angle = angle;
        this.preconditionsMet = preconditionsMet;
    }

    public static HeadPoseAttribute of(float angle) {
        return new HeadPoseAttribute(angle, true);
    }

    public static HeadPoseAttribute of(float angle, boolean preconditionsMet) {
        return new HeadPoseAttribute(angle, preconditionsMet);
    }

    /**
     * @return Angle of rotation.
     */
    public float getAngle() {
        return angle;
    }

    /**
     * Boolean indicating if all attributes preconditions were met during evaluation of angle.
     */
    public boolean isPreconditionsMet() {
        return preconditionsMet;
    }

    @Override
    public String toString() {
        return "HeadPoseAttribute{\n" +
                "angle=" + angle + ",\n" +
                "preconditionsMet=" + preconditionsMet + ",\n" +
                "}";
    }
}
