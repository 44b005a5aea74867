/*
 * Declares face matching against a probe image, with the reference given as an image, a template
 * or raw template bytes. It also declares the score result and the unchecked exception that
 * implementations throw. MatchException tells which face was not found apart from a failure inside
 * template matching.
 */
package com.bribetra.dot.face.similarity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribetra.dot.face.image.FaceImage;

public interface FaceMatcher
{
    /**
     * @throws MatchException if matching fails
     */
    @NonNull
    Result match(@NonNull FaceImage referenceFaceImage, @NonNull FaceImage probeFaceImage);

    /**
     * @throws MatchException if matching fails
     */
    @NonNull
    Result match(@NonNull Template referenceFaceTemplate, @NonNull FaceImage probeFaceImage);

    /**
     * @throws MatchException if matching fails
     */
    @NonNull
    Result match(@NonNull byte[] referenceFaceTemplateBytes, @NonNull FaceImage probeFaceImage);

    /**
     * Holds one similarity score; DefaultFaceMatcher fills it with the template matcher's value,
     * which DefaultTemplateMatcher scales into the 0..1 range.
     */
    final class Result
    {
        @NonNull public final double score;

        public Result(@NonNull final double score)
        {
            this.score = score;
        }

        @NonNull
        public static Result of(@NonNull final double score)
        {
            return new Result(score);
        }

        @NonNull
        public double getScore()
        {
            return score;
        }

        @NonNull
        @Override
        public String toString()
        {
            return "Result{" +
                    "\nscore=" + score +
                    ",\n}";
        }
    }

    /**
     * Unchecked, so callers are not forced to catch it; getError tells which step failed.
     */
    final class MatchException extends RuntimeException
    {
        public final MatchException.Error error;
        /**
         * Set only for the TEMPLATE error; null for the two face-not-detected errors.
         */
        @Nullable public final TemplateMatcher.MatchException templateMatcherException;

        /**
         * The constructor passes no message or cause to RuntimeException, so the template matcher
         * failure is reached through getTemplateMatcherException rather than getCause.
         */
        public MatchException(@NonNull final MatchException.Error error,
                              @Nullable final TemplateMatcher.MatchException templateMatcherException)
        {
            this.error = error;
            this.templateMatcherException = templateMatcherException;
        }

        @NonNull
        public static MatchException of(@NonNull final MatchException.Error error) {
            return new MatchException(error, null);
        }

        @NonNull
        public static MatchException of(@NonNull final TemplateMatcher.MatchException e) {
            return new MatchException(Error.TEMPLATE, e);
        }

        @NonNull
        public MatchException.Error getError()
        {
            return error;
        }

        @Nullable
        public TemplateMatcher.MatchException getTemplateMatcherException()
        {
            return templateMatcherException;
        }

        /**
         * The two NOT_DETECTED codes come from an image without a usable face; TEMPLATE comes from
         * the template matcher.
         */
        public enum Error
        {
            REFERENCE_FACE_NOT_DETECTED,
            PROBE_FACE_NOT_DETECTED,
            TEMPLATE;
        }
    }
}
