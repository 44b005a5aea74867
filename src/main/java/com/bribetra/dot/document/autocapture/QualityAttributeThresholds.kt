/*
 * Holds the five thresholds that a document frame's quality attributes are checked against, and
 * creates them through a fluent builder nested inside a parent builder. Each setter runs the
 * matching validator before it stores the value, so any rejection happens at the setter call
 * rather than in build. Fields left unset fall back to the companion defaults in build. The end
 * method then hands the built thresholds to the parent through the setter callback and returns the
 * parent, so chaining can continue.
 */
package com.bribetra.dot.document.autocapture

import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.document.autocapture.evaluate.BrightnessTooHighValidator
import com.bribetra.dot.document.autocapture.evaluate.BrightnessTooLowValidator
import com.bribetra.dot.document.autocapture.evaluate.DocumentNotDetectedValidator
import com.bribetra.dot.document.autocapture.evaluate.HotspotsScoreTooHighValidator
import com.bribetra.dot.document.autocapture.evaluate.SharpnessTooLowValidator
import com.bribetra.dot.document.autocapture.evaluate.SizeTooSmallValidator

import shared.core.util.Consumer

import java.io.Serializable

/**
 * Document detection quality attributes thresholds.
 *
 * @see Builder
 */
data class QualityAttributeThresholds(
        val minConfidence: Double,
        val minSize: Double,
        val minSharpness: Double,
        val brightnessInterval: IntervalDouble,
        val maxHotspotsScore: Double,
) : Serializable {

    /**
     * PARENT is the type of the enclosing builder, and parentBuilderSetter receives the built
     * thresholds when end is called.
     */
    class Builder<PARENT>(
            private val parentBuilder: PARENT,
            private val parentBuilderSetter: Consumer<QualityAttributeThresholds>) {

        /**
         * Null means the field was never set, and build replaces it with its default; for example,
         * an untouched minSize becomes 0.43.
         */
        private var minConfidence: Double? = null
        private var minSize: Double? = null
        private var minSharpness: Double? = null
        private var brightnessInterval: IntervalDouble? = null
        private var maxHotspotsScore: Double? = null

        fun minConfidence(minConfidence: Double): Builder<PARENT> {
            DocumentNotDetectedValidator.validateMinConfidenceThreshold(minConfidence)
            this.minConfidence = minConfidence
            return this
        }

        fun minSize(minSize: Double): Builder<PARENT> {
            SizeTooSmallValidator.validateMinEdgeLengthToImageShorterSideRatioThreshold(minSize)
            this.minSize = minSize
            return this
        }

        fun minSharpness(minSharpness: Double): Builder<PARENT> {
            SharpnessTooLowValidator.validateThreshold(minSharpness)
            this.minSharpness = minSharpness
            return this
        }

        /**
         * Sets the brightness interval; its bounds are validated separately.
         *
         * @param brightnessInterval brightness validation interval
         * @return Builder
         */
        fun brightnessInterval(brightnessInterval: IntervalDouble): Builder<PARENT> {
            // The interval's min goes to the too-low validator and its max to the too-high one,
            // and the pair is stored only after both checks return.
            BrightnessTooLowValidator.validateThreshold(brightnessInterval.min)
            BrightnessTooHighValidator.validateThreshold(brightnessInterval.max)
            this.brightnessInterval = brightnessInterval
            return this
        }

        fun maxHotspotsScore(maxHotspotsScore: Double): Builder<PARENT> {
            HotspotsScoreTooHighValidator.validateThreshold(maxHotspotsScore)
            this.maxHotspotsScore = maxHotspotsScore
            return this
        }

        internal fun build(): QualityAttributeThresholds = QualityAttributeThresholds(
                minConfidence ?: DEFAULT_MIN_CONFIDENCE,
                minSize ?: DEFAULT_MIN_SIZE,
                minSharpness ?: DEFAULT_MIN_SHARPNESS,
                brightnessInterval ?: DEFAULT_BRIGHTNESS_INTERVAL,
                maxHotspotsScore ?: DEFAULT_MAX_HOTSPOTS_SCORE,
        )

        /**
         * Each call builds a new instance from the current fields and passes it to the setter
         * before returning the parent.
         */
        fun end(): PARENT {
            parentBuilderSetter.accept(build())
            return parentBuilder
        }

        companion object {
            const val DEFAULT_MIN_CONFIDENCE = 0.9
            const val DEFAULT_MIN_SIZE = 0.43
            const val DEFAULT_MIN_SHARPNESS = 0.65
            /**
             * JvmField exposes the interval as a plain static field, because const cannot hold an
             * object value.
             */
            @JvmField
            val DEFAULT_BRIGHTNESS_INTERVAL = IntervalDouble.of(0.25, 0.9)
            const val DEFAULT_MAX_HOTSPOTS_SCORE = 0.008
        }
    }
}
