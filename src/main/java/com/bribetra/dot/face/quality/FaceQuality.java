package com.bribetra.dot.face.quality;

/**
 * Face quality assessed in four areas: quality of the face image (sharpness, brightness, ...),
 * head pose, use of wearables (mask, glasses) and facial expressions (eyes, mouth, ...).
 *
 * @see FaceAttribute#getScore()
 * @see FaceAttribute#isPreconditionsMet()
 *
 */
public final class FaceQuality {

    public final FaceImageQuality imageQuality;

    public final HeadPose headPose;

    public final Wearables wearables;

    public final Expression expression;

    /**
     * Stores the four sections as given with no null checks, so a section left unset in the
     * builder is null here.
     */
    public FaceQuality(
            FaceImageQuality imageQuality,
            HeadPose headPose,
            Wearables wearables,
            Expression expression

    ) {
        this.imageQuality = imageQuality;
        this.headPose = headPose;
        this.wearables = wearables;
        this.expression = expression;
    }

    /**
     * Each section is built separately with its own builder and passed in whole. Sections never
     * set stay null, and the last setter call wins.
     */
    public static final class Builder {

        public FaceImageQuality imageQuality;

        public HeadPose headPose;

        public Wearables wearables;

        public Expression expression;

        /**
         * @param expression The {@code expression} attribute.
         * @return Builder to allow chaining.
         */
        public final Builder expression(Expression expression) {
            this.expression = expression;

            return this;
        }

        /**
         * @param imageQuality The {@code imageQuality} attribute.
         * @return Builder to allow chaining.
         */
        public final Builder imageQuality(FaceImageQuality imageQuality) {
            this.imageQuality = imageQuality;

            return this;
        }

        /**
         * @param headPose The {@code headPose} attribute.
         * @return Builder to allow chaining.
         */
        public final Builder headPose(HeadPose headPose) {
            this.headPose = headPose;

            return this;
        }

        /**
         * @param wearables The {@code wearables} attribute.
         * @return Builder to allow chaining.
         */
        public final Builder wearables(Wearables wearables) {
            this.wearables = wearables;

            return this;
        }

        /**
         * Creates a {@code FaceQuality} instance.
         */
        public final FaceQuality build() {
            // Argument order follows the constructor: image quality, head pose, wearables,
            // expression.
            return new FaceQuality(
                    this.imageQuality,
                    this.headPose,
                    this.wearables,
                    this.expression
            );
        }

    }

    /**
     * Null when no expression was given to the builder. The same holds for the other getters and
     * their sections.
     */
    public Expression getExpression() {
        return expression;
    }

    public HeadPose getHeadPose() {
        return headPose;
    }

    public FaceImageQuality getImageQuality() {
        return imageQuality;
    }

    public Wearables getWearables() {
        return wearables;
    }

    @Override
    public String toString() {
        // Embeds the nested toString output, so the text spans many lines. Every entry ends with a
        // comma.
        return "FaceQuality{\n" +
                "imageQuality=" + imageQuality + ",\n" +
                "headPose=" + headPose + ",\n" +
                "wearables=" + wearables + ",\n" +
                "expression=" + expression + ",\n" +
                "}";
    }
}
