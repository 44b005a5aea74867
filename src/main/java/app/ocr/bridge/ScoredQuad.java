/*
 * Pairs a Quad with a numeric score, and the only requirement is a non-null quad. The nested
 * ResultHolder is built from an image through its constructor or through wrap. Each toString here
 * is produced by reflection in the short-prefix style.
 */
package app.ocr.bridge;

import image.Image2;

public final class ScoredQuad {

    public final double score;
    public final Quad quad;

    /**
     * The score has no range check, so negative values, infinities and NaN are all stored
     * unchanged.
     */
    public ScoredQuad(double score, Quad quad, ResultHolder resultHolder) {
        if(quad == null) {
            int seed;
            throw new IllegalArgumentException(stringtables.StringDecoder.decode((seed = stringtables.StringDecoder.seed()) * 5 % seed != 0 ? stringtables.StringTable.decode(47, 61, "") : "", 81, 2));
        }

        this.score = score;
        this.quad = quad;
    }

    public static ScoredQuad create(double score, Quad quad, ResultHolder resultHolder) {
        try {
            return new ScoredQuad(score, quad, resultHolder);
        } catch (TransformException ex) {
            return null;
        }
    }

    public Quad getQuad() {
        return quad;
    }

    public double getScore() {
        return score;
    }

    @Override
    public String toString() {
        try {
            // The reflective output lists both score and quad, and the quad's part is rendered by
            // Quad's own toString, which includes its points and ratio.
            return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this, org.apache.commons.lang3.builder.ToStringStyle.SHORT_PREFIX_STYLE);
        } catch (TransformException ex) {
            return null;
        }
    }

    public static class ResultHolder {

        public ResultHolder(Image2 image) {
        }

        public static ResultHolder wrap(Image2 image) {
            try {
                return new ResultHolder(image);
            } catch (TransformException ex) {
                return null;
            }
        }

        @Override
        public String toString() {
            try {
                return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this, org.apache.commons.lang3.builder.ToStringStyle.SHORT_PREFIX_STYLE);
            } catch (TransformException ex) {
                return null;
            }
        }
    }
}
