/*
 * Declares scoring of two face templates, given as Template objects or as bytes. It also declares
 * a result type and an unchecked exception that turns the face library's error codes into a
 * smaller Error set.
 */
package com.bribetra.dot.face.similarity;

import androidx.annotation.NonNull;

import com.bribetra.iface.IFaceException;

public interface TemplateMatcher
{
    /**
     * @throws MatchException if matching fails
     */
    @NonNull
    Result match(@NonNull Template referenceFaceTemplate, @NonNull Template probeFaceTemplate);

    /**
     * @throws MatchException if matching fails
     */
    @NonNull
    Result match(@NonNull byte[] referenceFaceTemplateBytes, @NonNull byte[] probeFaceTemplateBytes);

    /**
     * Carries the score; DefaultTemplateMatcher scales it to the 0..1 range before building it.
     */
    final class Result
    {
        @NonNull public final double score;

        public Result(@NonNull final double score)
        {
            this.score = score;
        }

        @NonNull
        public static Result of(@NonNull final double score) {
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

    final class MatchException extends RuntimeException
    {
        public final MatchException.Error error;

        /**
         * Every instance carries the same message with the original failure as its cause, so the
         * library's code and details stay reachable through getCause.
         */
        public MatchException(@NonNull final Throwable cause,
                              @NonNull final MatchException.Error error)
        {
            super("Template matching failed.", cause);
            this.error = error;
        }

        @NonNull
        public static MatchException of(@NonNull final IFaceException e)
        {
            final MatchException.Error error;
            // Three verification codes map one to one; every other code falls into OTHER, so
            // callers cannot tell those apart by Error alone.
            switch (e.getCode()) {
                case VERIFICATION_VERSION:
                    error = MatchException.Error.VERSION;
                    break;
                case VERIFICATION_INCOMPATIBLE:
                    error = MatchException.Error.INCOMPATIBLE;
                    break;
                case VERIFICATION_CORRUPTED:
                    error = MatchException.Error.CORRUPTED;
                    break;
                default:
                    error = MatchException.Error.OTHER;
            }

            return new MatchException(e, error);
        }

        @NonNull
        public MatchException.Error getError()
        {
            return error;
        }

        /**
         * VERSION, INCOMPATIBLE and CORRUPTED mirror the library's verification codes; OTHER
         * covers all the rest.
         */
        public enum Error
        {
            VERSION,
            INCOMPATIBLE,
            CORRUPTED,
            OTHER
        }
    }
}
