/*
 * Holds one snapshot of face quality values together with the detection they belong to. The nested
 * Builder assembles it, and callers read it through getters. Every field is final. The primitive
 * values default to 0.0 if their setter is never called, while the four boxed scores stay null.
 * GlassesInstruction, for one, treats a null score as one that was not computed. The constructor
 * takes eighteen positional arguments, and the Builder declares its fields in a different order,
 * so build() is the one place to check when a value is added or moved.
 */
package com.bribetra.dot.autocapture;

public final class FaceMeasurements {
    /**
     * This is the detection the values were measured on. It is null when the builder's
     * setDetection was never called.
     */
    public final DetectionResult detection;
    public final double brightness;
    public final double contrast;
    public final double sharpness;
    public final double pitch;
    public final double yaw;
    public final double neutralExpression;
    public final double roll;
    public final double faceSize;
    public final double uniqueIntensityLevels;
    public final double faceArea;
    public final double eyeDistance;
    public final double boundsOverlap;
    public final double headTilt;
    /**
     * The optional scores are boxed so that null can mean "not calculated". Unboxing one without a
     * check throws NullPointerException.
     */
    public final Double hotspotsScore;
    public final Double blurScore;
    public final Double glassScore;
    public final Double occlusionScore;

    /**
     * Stores each argument exactly as given, with no range or null checks. Because the eighteen
     * parameters are positional and most are doubles, swapping two of them still compiles.
     */
    public FaceMeasurements(DetectionResult detection, double brightness, double contrast, double sharpness, double pitch, double yaw, double neutralExpression, double roll, double faceSize, double uniqueIntensityLevels, double faceArea, double eyeDistance, double boundsOverlap, double headTilt, Double hotspotsScore, Double blurScore, Double glassScore, Double occlusionScore) {
        this.detection = detection;
        this.brightness = brightness;
        this.contrast = contrast;
        this.sharpness = sharpness;
        this.pitch = pitch;
        this.yaw = yaw;
        this.neutralExpression = neutralExpression;
        this.roll = roll;
        this.faceSize = faceSize;
        this.uniqueIntensityLevels = uniqueIntensityLevels;
        this.faceArea = faceArea;
        this.eyeDistance = eyeDistance;
        this.boundsOverlap = boundsOverlap;
        this.headTilt = headTilt;
        this.hotspotsScore = hotspotsScore;
        this.blurScore = blurScore;
        this.glassScore = glassScore;
        this.occlusionScore = occlusionScore;
    }

    public final double getNeutralExpression() {
        return this.neutralExpression;
    }

    public final double getRoll() {
        return this.roll;
    }

    public final double getSharpness() {
        return this.sharpness;
    }

    /**
     * May return null when no hotspots score was set.
     */
    public final Double getHotspotsScore() {
        return this.hotspotsScore;
    }

    public final double getEyeDistance() {
        return this.eyeDistance;
    }

    public final double getContrast() {
        return this.contrast;
    }

    public final double getBrightness() {
        return this.brightness;
    }

    public final double getYaw() {
        return this.yaw;
    }

    public final double getFaceSize() {
        return this.faceSize;
    }

    /**
     * May return null when no blur score was set.
     */
    public final Double getBlurScore() {
        return this.blurScore;
    }

    /**
     * May return null. GlassesInstruction.evaluate throws IllegalStateException in that case.
     */
    public final Double getGlassScore() {
        return this.glassScore;
    }

    public final double getBoundsOverlap() {
        return this.boundsOverlap;
    }

    public final double getUniqueIntensityLevels() {
        return this.uniqueIntensityLevels;
    }

    public final DetectionResult getDetection() {
        return this.detection;
    }

    /**
     * May return null when no occlusion score was set.
     */
    public final Double getOcclusionScore() {
        return this.occlusionScore;
    }

    public final double getPitch() {
        return this.pitch;
    }

    public final double getHeadTilt() {
        return this.headTilt;
    }

    public final double getFaceArea() {
        return this.faceArea;
    }

    /**
     * Mutable builder in which each setter returns this so calls can be chained. build() can be
     * called more than once, and each call produces a separate snapshot of the current values.
     */
    public static final class Builder {
        public double boundsOverlap;
        public double pitch;
        public double roll;
        public double yaw;
        public double brightness;
        public double faceSize;
        public double sharpness;
        public double contrast;
        public double uniqueIntensityLevels;
        public double eyeDistance;
        public double headTilt;

        /**
         * Stays null unless its setter runs, unlike the primitive fields beside it, which start at
         * 0.0.
         */
        public Double hotspotsScore;
        public double neutralExpression;
        public double faceArea;

        public Double blurScore;

        public Double glassScore;

        public Double occlusionScore;

        public Builder() {
        }

        public final Builder setDetection(DetectionResult detection) {
            this.detection = detection;
            return this;
        }

        public final Builder setPitch(double pitch) {
            this.pitch = pitch;
            return this;
        }

        public final Builder setYaw(double yaw) {
            this.yaw = yaw;
            return this;
        }

        public final Builder setRoll(double roll) {
            this.roll = roll;
            return this;
        }

        public final Builder setNeutralExpression(double neutralExpression) {
            this.neutralExpression = neutralExpression;
            return this;
        }

        public final Builder setBrightness(double brightness) {
            this.brightness = brightness;
            return this;
        }

        /**
         * This is the setter that actually stores sharpness. ignoreSharpness takes the same
         * argument but leaves the field unchanged.
         */
        public final Builder setSharpness(double sharpness) {
            this.sharpness = sharpness;
            return this;
        }

        public final Builder setContrast(double contrast) {
            this.contrast = contrast;
            return this;
        }

        public final Builder setUniqueIntensityLevels(double uniqueIntensityLevels) {
            this.uniqueIntensityLevels = uniqueIntensityLevels;
            return this;
        }

        public final Builder setFaceSize(double faceSize) {
            this.faceSize = faceSize;
            return this;
        }

        public final Builder setEyeDistance(double eyeDistance) {
            this.eyeDistance = eyeDistance;
            return this;
        }

        public final Builder setFaceArea(double faceArea) {
            this.faceArea = faceArea;
            return this;
        }

        public final Builder setBoundsOverlap(double boundsOverlap) {
            this.boundsOverlap = boundsOverlap;
            return this;
        }

        public final Builder setHeadTilt(double headTilt) {
            this.headTilt = headTilt;
            return this;
        }

        public final Builder setHotspotsScore(Double hotspotsScore) {
            this.hotspotsScore = hotspotsScore;
            return this;
        }

        public final Builder setBlurScore(Double blurScore) {
            this.blurScore = blurScore;
            return this;
        }

        public final Builder setGlassScore(Double glassScore) {
            this.glassScore = glassScore;
            return this;
        }

        public final Builder setOcclusionScore(Double occlusionScore) {
            this.occlusionScore = occlusionScore;
            return this;
        }

        /**
         * Copies the builder's current values. Later setter calls do not change an instance
         * already built, but the detection reference passes through as the same object.
         */
        public final FaceMeasurements build() {
            return new FaceMeasurements(this.detection, this.brightness, this.contrast, this.sharpness, this.pitch, this.yaw, this.neutralExpression, this.roll, this.faceSize, this.uniqueIntensityLevels, this.faceArea, this.eyeDistance, this.boundsOverlap, this.headTilt, this.hotspotsScore, this.blurScore, this.glassScore, this.occlusionScore);
        }

        // Accepts a value without storing it
        public final Builder ignoreSharpness(double sharpness) {
            return this;
        }

        /**
         * Declared after the methods, but setDetection writes it and build() reads it.
         */
        public DetectionResult detection;
    }
}
