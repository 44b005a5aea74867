package com.bribetra.dot.face.liveness.smile;

import androidx.annotation.NonNull;

import com.bribetra.dot.autocapture.Statistics;
import com.bribetra.dot.face.detection.DetectedFace;

/**
 * Smile Liveness result
 */
public final class SmileLivenessResult {
    /**
     * Non-null only by annotation; the constructor performs no checks.
     */
    public final DetectedFace neutralExpressionFace;
    public final DetectedFace smileExpressionFace;
    public final Statistics statistics;

    public SmileLivenessResult(@NonNull final DetectedFace neutralExpressionFace,
                               @NonNull final DetectedFace smileExpressionFace,
                               @NonNull final Statistics statistics) {
        this.neutralExpressionFace = neutralExpressionFace;
        this.smileExpressionFace = smileExpressionFace;
        this.statistics = statistics;
    }

    /**
     * SmileLivenessResult factory method
     * <p>
     * Same as {@link SmileLivenessResult#SmileLivenessResult(DetectedFace, DetectedFace, Statistics) constructor}
     *
     * @param neutralExpressionFace face with neutral expression
     * @param smileExpressionFace   face with smile expression
     * @param statistics            statistics
     * @return SmileLivenessResult instance
     */
    @NonNull
    public static SmileLivenessResult create(@NonNull final DetectedFace neutralExpressionFace,
                                             @NonNull final DetectedFace smileExpressionFace,
                                             @NonNull final Statistics statistics) {
        // Delegates unchanged to the constructor and adds no validation.
        return new SmileLivenessResult(neutralExpressionFace, smileExpressionFace, statistics);
    }

    /**
     * Returns the face with neutral expression
     *
     * @return the face with neutral expression {@link DetectedFace}
     */
    @NonNull
    public DetectedFace getNeutralExpressionFace() {
        return neutralExpressionFace;
    }

    /**
     * Returns the face with smile expression
     *
     * @return the face with smile expression {@link DetectedFace}
     */
    @NonNull
    public DetectedFace getSmileExpressionFace() {
        return smileExpressionFace;
    }

    @NonNull
    @Override
    public final String toString() {
        // Each field starts on its own line; the fields are printed through their own toString().
        return "SmileLivenessResult{" +
                "\nneutralExpressionFace=" + neutralExpressionFace +
                ",\nsmileExpressionFace=" + smileExpressionFace +
                ",\nstatistics=" + statistics +
                ",\n}";
    }
}
