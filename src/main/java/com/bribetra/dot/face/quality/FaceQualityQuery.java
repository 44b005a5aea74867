/*
 * Top-level request for which face quality groups and items to evaluate. Its builder opens one
 * child builder per group through a start method. Each child gets a lambda that stores its
 * finished query in the matching field, and the child's end() returns this builder. A group never
 * started, or started but never ended, stays null in the built query.
 */
package com.bribetra.dot.face.quality;

public final class FaceQualityQuery {

    public final FaceImageQualityQuery imageQuality;

    public final HeadPoseQuery headPose;

    public final WearablesQuery wearables;

    public final ExpressionQuery expression;

    public FaceQualityQuery(
            FaceImageQualityQuery imageQuality,
            HeadPoseQuery headPose,
            WearablesQuery wearables,
            ExpressionQuery expression
    ) {
        this.imageQuality = imageQuality;
        this.headPose = headPose;
        this.wearables = wearables;
        this.expression = expression;
    }

    public static final class Builder {

        public FaceImageQualityQuery imageQuality;

        public HeadPoseQuery headPose;

        public WearablesQuery wearables;

        public ExpressionQuery expression;

        public Builder() {
        }

        /**
         * Can be called at any time; child builders that have not reached end() add nothing.
         */
        public FaceQualityQuery build() {
            return new FaceQualityQuery(
                    imageQuality,
                    headPose,
                    wearables,
                    expression
            );
        }

        /**
         * Example: new Builder().startExpression().checkMouth().end().build() gives an expression
         * query with mouth true and the other three groups null.
         */
        public ExpressionQuery.Builder<Builder> startExpression() {
            return new ExpressionQuery.Builder<>(this, expression -> this.expression = expression);
        }

        /**
         * The lambda overwrites the field, so starting and ending the same group twice keeps only
         * the last result.
         */
        public HeadPoseQuery.Builder<Builder> startHeadPose() {
            return new HeadPoseQuery.Builder<>(this, headPose -> this.headPose = headPose);
        }

        public FaceImageQualityQuery.Builder<Builder> startImageQuality() {
            return new FaceImageQualityQuery.Builder<>(this, imageQuality -> this.imageQuality = imageQuality);
        }

        public WearablesQuery.Builder<Builder> startWearables() {
            return new WearablesQuery.Builder<>(this, wearables -> this.wearables = wearables);
        }
    }

    public ExpressionQuery getExpression() {
        return expression;
    }

    public HeadPoseQuery getHeadPose() {
        return headPose;
    }

    public FaceImageQualityQuery getImageQuality() {
        return imageQuality;
    }

    public WearablesQuery getWearables() {
        return wearables;
    }
}
