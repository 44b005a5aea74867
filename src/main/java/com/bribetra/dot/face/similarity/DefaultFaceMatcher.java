/*
 * Compares a reference face with a probe image and returns a similarity score. Each overload
 * narrows the reference one step, from image to template to template bytes, and hands on to the
 * next. Every path therefore ends in the byte-array overload, which detects the probe face, builds
 * its template and lets the template matcher score the pair. Each public overload checks that the
 * verification module category is active before doing any work. Missing faces and template
 * matching failures both surface as FaceMatcher.MatchException.
 */
package com.bribetra.dot.face.similarity;

import androidx.annotation.NonNull;

import com.bribetra.dot.autocapture.ModuleCategoryChecks;
import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.image.FaceImage;
import com.bribetra.dot.face.modules.DotFaceModuleCategory;

import java.util.List;

public final class DefaultFaceMatcher implements FaceMatcher
{
    /**
     * Used for both the reference image and the probe image.
     */
    @NonNull public final FaceDetector faceDetector;
    @NonNull public final TemplateMatcher templateMatcher;

    public DefaultFaceMatcher(@NonNull final FaceDetector faceDetector,
                              @NonNull final TemplateMatcher templateMatcher)
    {
        this.faceDetector = faceDetector;
        this.templateMatcher = templateMatcher;
    }

    @NonNull
    @Override
    public final Result match(@NonNull final FaceImage referenceFaceImage,
                              @NonNull final FaceImage probeFaceImage)
    {
        ModuleCategoryChecks.requireActive(DotFaceModuleCategory.VERIFICATION);

        // Only the first detected face is used; an empty list and a face that yields no template
        // both end in REFERENCE_FACE_NOT_DETECTED.
        final List<DetectedFace> detectedFaces = faceDetector.detect(referenceFaceImage, 1);
        final DetectedFace firstDetectedFace = detectedFaces.isEmpty() ? null : detectedFaces.get(0);

        final Template referenceTemplate = firstDetectedFace != null ? firstDetectedFace.createTemplate() : null;

        if (referenceTemplate == null) {
            throw MatchException.of(MatchException.Error.REFERENCE_FACE_NOT_DETECTED);
        }

        return match(referenceTemplate, probeFaceImage);
    }

    @NonNull
    @Override
    public final Result match(@NonNull final Template referenceFaceTemplate,
                              @NonNull final FaceImage probeFaceImage)
    {
        ModuleCategoryChecks.requireActive(DotFaceModuleCategory.VERIFICATION);

        // The template's version is dropped here; only its bytes reach the matcher.
        return match(referenceFaceTemplate.getBytes(), probeFaceImage);
    }

    @NonNull
    @Override
    public final Result match(@NonNull final byte[] referenceFaceTemplateBytes,
                              @NonNull final FaceImage probeFaceImage)
    {
        ModuleCategoryChecks.requireActive(DotFaceModuleCategory.VERIFICATION);

        final List<DetectedFace> detectedFaces = faceDetector.detect(probeFaceImage, 1);
        // Same rule as for the reference: the first face only, and no face or no template gives
        // PROBE_FACE_NOT_DETECTED.
        final DetectedFace firstDetectedFace = detectedFaces.isEmpty() ? null : detectedFaces.get(0);

        final Template probeTemplate = firstDetectedFace != null ? firstDetectedFace.createTemplate() : null;

        if (probeTemplate == null) {
            throw MatchException.of(MatchException.Error.PROBE_FACE_NOT_DETECTED);
        }

        final byte[] probeTemplateBytes = probeTemplate.getBytes();

        final TemplateMatcher.Result matchResult;
        try {
            matchResult = templateMatcher.match(referenceFaceTemplateBytes, probeTemplateBytes);
        }
        catch (TemplateMatcher.MatchException e) {
            // Template matcher errors are wrapped with the TEMPLATE error code, and the original
            // exception is kept.
            throw MatchException.of(e);
        }

        // The score is passed through unchanged from the template matcher.
        return Result.of(matchResult.getScore());
    }
}
