package com.bribetra.dot.face.similarity;

import androidx.annotation.NonNull;

import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.detection.FaceDetectorFactory;

/**
 * Creates FaceMatcher instances.
 *
 * <p> FaceMatcher compares two faces for similarity. </p>
 */
public final class FaceMatcherFactory
{
    /**
     * Creates a new instance of FaceMatcher.
     */
    @NonNull
    public static FaceMatcher create()
    {
        // The detector finds the face in each image. The template matcher then scores the
        // templates built from those faces.
        final FaceDetector faceDetector = FaceDetectorFactory.create();
        final TemplateMatcher templateMatcher = TemplateMatcherFactory.create();

        return new DefaultFaceMatcher(faceDetector, templateMatcher);
    }
}
