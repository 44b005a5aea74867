/*
 * Builds a FaceAspects value from a detected face by reading its eye distance attribute, rounding
 * it to a whole number and passing it to the builder.
 */
package com.bribetra.dot.face.quality;

import androidx.annotation.NonNull;

import com.bribetra.dot.autocapture.FaceAspectsProvider;
import com.bribetra.dot.autocapture.FaceInfoSource;
import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.iface.IFaceException;
import com.bribetra.iface.enums.FaceAttributeId;

public final class FaceAspectsExtractor implements FaceAspectsProvider
{
    @NonNull
    @Override
    public final FaceAspects getAspects(@NonNull final DetectedFace face)
    {
        final FaceInfoSource faceInfoSource = face.getFaceData();

        final FaceAspects.Builder builder = new FaceAspects.Builder();

        float eyeDistance;
        try {
            eyeDistance = faceInfoSource.getAttribute(FaceAttributeId.EYE_DISTANCE);
        }
        catch (IFaceException e) {
            // A failed attribute read does not fail the extraction; the eye distance falls back to
            // zero.
            eyeDistance = 0.0f;
        }
        // Math.round on a float gives an int, so 41.6 becomes 42 and 41.4 becomes 41.
        builder.eyeDistance(Math.round(eyeDistance));

        return builder.build();
    }
}
