/*
 * Auto-capture instruction for lighting. It holds a fixed set of quality attributes, and evaluate
 * checks face measurements against their target ranges, returning a new state that carries the
 * outcome. The light and face-confidence attributes are required; the other five may be null and
 * are then skipped. The capture UI reads a circle size taken from the score, an outline colour,
 * and fixed background, text and text-colour resources.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.R;
import com.bribetra.dot.face.autocapture.quality.QualityAttribute;
import com.bribetra.dot.face.autocapture.quality.QualityAttributeId;
import com.bribetra.dot.face.autocapture.quality.ValueRange;

public final class LightCaptureState extends AutoCaptureInstruction {
    /**
     * Sharpness times 100, truncated. It stays 0 on an instance built directly and is filled only
     * on states returned by evaluate.
     */
    public int score;
    public int outlineColor = R.color.dot_face_auto_capture_circle_outline;

    public final QualityAttribute lightAttribute;
    public final QualityAttribute faceConfidenceAttribute;
    public final QualityAttribute brightnessAttribute;
    public final QualityAttribute contrastAttribute;
    public final QualityAttribute shadowAttribute;
    public final QualityAttribute sharpnessAttribute;
    public final QualityAttribute uniqueIntensityLevelsAttribute;

    public LightCaptureState(final QualityAttribute lightAttribute,
                      final QualityAttribute faceConfidenceAttribute,
                      final QualityAttribute brightnessAttribute,
                      final QualityAttribute contrastAttribute,
                      final QualityAttribute shadowAttribute,
                      final QualityAttribute sharpnessAttribute,
                      final QualityAttribute uniqueIntensityLevelsAttribute) {

        // Each attribute must carry its expected id. Light and face confidence are dereferenced
        // unconditionally, so they cannot be null; the other five are checked only when present.
        if (lightAttribute.getId() != QualityAttributeId.LIGHT)
            throw new IllegalArgumentException("Unexpected argument " + lightAttribute.getId());

        if (faceConfidenceAttribute.getId() != QualityAttributeId.FACE_CONFIDENCE)
            throw new IllegalArgumentException("Unexpected argument " + faceConfidenceAttribute.getId());

        if (brightnessAttribute != null && brightnessAttribute.getId() != QualityAttributeId.BRIGHTNESS)
            throw new IllegalArgumentException("Unexpected argument " + brightnessAttribute.getId());

        if (contrastAttribute != null && contrastAttribute.getId() != QualityAttributeId.CONTRAST)
            throw new IllegalArgumentException("Unexpected argument " + contrastAttribute.getId());

        if (shadowAttribute != null && shadowAttribute.getId() != QualityAttributeId.SHADOW)
            throw new IllegalArgumentException("Unexpected argument " + shadowAttribute.getId());

        if (sharpnessAttribute != null && sharpnessAttribute.getId() != QualityAttributeId.SHARPNESS)
            throw new IllegalArgumentException("Unexpected argument " + sharpnessAttribute.getId());

        if (uniqueIntensityLevelsAttribute != null && uniqueIntensityLevelsAttribute.getId() != QualityAttributeId.UNIQUE_INTENSITY_LEVELS)
            throw new IllegalArgumentException("Unexpected argument " + uniqueIntensityLevelsAttribute.getId());

        this.lightAttribute = lightAttribute;
        this.faceConfidenceAttribute = faceConfidenceAttribute;
        this.brightnessAttribute = brightnessAttribute;
        this.contrastAttribute = contrastAttribute;
        this.shadowAttribute = shadowAttribute;
        this.sharpnessAttribute = sharpnessAttribute;
        this.uniqueIntensityLevelsAttribute = uniqueIntensityLevelsAttribute;
    }

    @Override
    public int getCircleSize() {
        return score;
    }

    @Override
    public AutoCaptureInstruction evaluate(final FaceMeasurements measurements) {

        // Attributes are paired with measurements as written: light with sharpness, face
        // confidence with contrast, brightness with neutral expression, contrast with roll, shadow
        // with face area, sharpness with unique intensity levels, and unique intensity levels with
        // face size. A null attribute counts as passing. Any status other than IN_RANGE fails the
        // whole check.
        final boolean acceptable =
                lightAttribute.getTargetRange().resolveStatus(measurements.getSharpness()) == ValueRange.Status.IN_RANGE
                        && (faceConfidenceAttribute == null || faceConfidenceAttribute.getTargetRange().resolveStatus(measurements.getContrast()) == ValueRange.Status.IN_RANGE)
                        && (brightnessAttribute == null || brightnessAttribute.getTargetRange().resolveStatus(measurements.getNeutralExpression()) == ValueRange.Status.IN_RANGE)
                        && (contrastAttribute == null || contrastAttribute.getTargetRange().resolveStatus(measurements.getRoll()) == ValueRange.Status.IN_RANGE)
                        && (shadowAttribute == null || shadowAttribute.getTargetRange().resolveStatus(measurements.getFaceArea()) == ValueRange.Status.IN_RANGE)
                        && (sharpnessAttribute == null || sharpnessAttribute.getTargetRange().resolveStatus(measurements.getUniqueIntensityLevels()) == ValueRange.Status.IN_RANGE)
                        && (uniqueIntensityLevelsAttribute == null || uniqueIntensityLevelsAttribute.getTargetRange().resolveStatus(measurements.getFaceSize()) == ValueRange.Status.IN_RANGE);

        // Evaluation leaves this instance unchanged; it returns a fresh state built on the same
        // attributes.
        final LightCaptureState state = new LightCaptureState(
                lightAttribute,
                faceConfidenceAttribute,
                brightnessAttribute,
                contrastAttribute,
                shadowAttribute,
                sharpnessAttribute,
                uniqueIntensityLevelsAttribute
        );

        // The cast truncates toward zero: a sharpness of 0.876 gives a score of 87, which
        // getCircleSize then reports.
        state.score = (int) (measurements.getSharpness() * 100.0);
        state.outlineColor = outlineColor;
        // Both ranges are always set to the same value.
        state.inRange = acceptable;
        state.strictlyInRange = acceptable;

        return state;
    }

    /**
     * The outline colour passed on by evaluate is this instance's, so it stays the default circle
     * outline unless changed on the evaluating instance.
     */
    @Override
    public Integer getOutlineColorResId() {
        return outlineColor;
    }

    @Override
    public int getBackgroundResId() {
        return R.drawable.face_auto_capture_instruction_background;
    }

    @Override
    public Integer getInstructionTextResId() {
        return R.string.dot_face_auto_capture_instruction_lighting;
    }

    @Override
    public int getTextColorResId() {
        return R.color.dot_face_auto_capture_instruction_text;
    }



}
