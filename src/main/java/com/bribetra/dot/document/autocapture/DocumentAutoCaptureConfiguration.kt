/*
 * Holds the settings for document auto-capture in a serializable data class and assembles them
 * through a fluent builder. Each setter stores its value and returns the same builder, so calls
 * can be chained. Fields left unset stay null until build swaps in the companion defaults. Quality
 * thresholds are set through a nested builder that is given this builder and a callback that
 * stores its value here.
 */
package com.bribetra.dot.document.autocapture

import com.bribetra.dot.camera.CameraConfiguration
import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType
import java.io.Serializable

/**
 * Camera facing and preview scale type are combined into one CameraConfiguration rather than kept
 * as separate fields.
 */
data class DocumentAutoCaptureConfiguration(
    val cameraConfiguration: CameraConfiguration,
    val validationMode: ValidationMode,
    val qualityAttributeThresholds: QualityAttributeThresholds,
    val isDetectionLayerVisible: Boolean,
    val isMrzReadingEnabled: Boolean
): Serializable {
    class Builder {
        companion object {
            val DEFAULT_CAMERA_FACING = CameraFacing.BACK
            val DEFAULT_CAMERA_PREVIEW_SCALE_TYPE = CameraPreviewScaleType.FIT
            val DEFAULT_VALIDATION_MODE = ValidationMode.STANDARD

            const val DEFAULT_DETECTION_LAYER_VISIBLE = false
            const val DEFAULT_MRZ_READING_ENABLED = false
        }

        /**
         * Every field starts as null so build can tell an unset value from an explicit one,
         * including an explicit false.
         */
        private var cameraFacing: CameraFacing? = null

        private var cameraPreviewScaleType: CameraPreviewScaleType? = null

        private var validationMode: ValidationMode? = null

        private var qualityAttributeThresholds: QualityAttributeThresholds? = null

        private var detectionLayerVisible: Boolean? = null

        private var mrzReadingEnabled: Boolean? = null

        fun cameraFacing(cameraFacing: CameraFacing): Builder {
            this.cameraFacing = cameraFacing
            return this
        }

        fun cameraPreviewScaleType(cameraPreviewScaleType: CameraPreviewScaleType): Builder {
            this.cameraPreviewScaleType = cameraPreviewScaleType
            return this
        }

        fun validationMode(validationMode: ValidationMode): Builder {
            this.validationMode = validationMode
            return this
        }

        /**
         * The nested builder writes qualityAttributeThresholds only by invoking this callback;
         * until it does, build falls back to defaults.
         */
        fun startQualityAttributeThresholds(): QualityAttributeThresholds.Builder<Builder> {
            return QualityAttributeThresholds.Builder(this) { value ->
                qualityAttributeThresholds = value
            }
        }

        fun detectionLayerVisible(detectionLayerVisible: Boolean): Builder {
            this.detectionLayerVisible = detectionLayerVisible
            return this
        }

        fun mrzReadingEnabled(mrzReadingEnabled: Boolean): Builder {
            this.mrzReadingEnabled = mrzReadingEnabled
            return this
        }

        /**
         * For example, with only cameraFacing set, the result keeps that facing, FIT scale,
         * STANDARD validation and both flags false, and takes its thresholds from a fresh nested
         * builder whose callback does nothing.
         */
        fun build(): DocumentAutoCaptureConfiguration {
            return DocumentAutoCaptureConfiguration(
                cameraConfiguration = CameraConfiguration(
                    cameraFacing = cameraFacing ?: DEFAULT_CAMERA_FACING,
                    cameraPreviewScaleType = cameraPreviewScaleType ?: DEFAULT_CAMERA_PREVIEW_SCALE_TYPE
                ),
                validationMode = validationMode ?: DEFAULT_VALIDATION_MODE,
                qualityAttributeThresholds = qualityAttributeThresholds ?: QualityAttributeThresholds.Builder(this) { }.build(),
                isDetectionLayerVisible = detectionLayerVisible ?: DEFAULT_DETECTION_LAYER_VISIBLE,
                isMrzReadingEnabled = mrzReadingEnabled ?: DEFAULT_MRZ_READING_ENABLED
            )
        }
    }
}
