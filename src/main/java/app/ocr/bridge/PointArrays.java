/*
 * Converts in both directions between a list of exactly four points and a flat int array of eight
 * values laid out as x0, y0, x1, y1, x2, y2, x3, y3. Both methods reject null or wrong-sized input
 * with IllegalArgumentException before building a new result.
 */
package app.ocr.bridge;

import java.util.ArrayList;
import java.util.List;

public class PointArrays {

    public static int[] toIntArray(List<Point2> points) {
        try {
            if(points == null) {
                int seed;
                throw new IllegalArgumentException(stringtables.StringPool.decode(26, 5, (seed = stringtables.StringPool.seed()) * 3 % seed != 0 ? stringlookup.StringLookup.decode(64, "") : ""));
            }
            // Only four-point lists are accepted, so a list of three or five points throws.
            if(points.size() != 4) {
                int seed;
                throw new IllegalArgumentException(stringtables.StringPool.decode(51, 2, (seed = stringtables.StringPool.seed()) * 2 % seed == 0 ? "" : stringtables.StringDecoder.decode("", 1, 19)));
            }

            int[] ret = new int[8];

            // Point i fills slots 2i and 2i+1; for example the third point (i = 2) with x = 7 and
            // y = 9 sets ret[4] = 7 and ret[5] = 9.
            for(int i = 0; i < 4; ++i) {
                // A null element in the list fails here with NullPointerException.
                ret[i * 2] = points.get(i).getX();
                ret[i * 2 + 1] = points.get(i).getY();
            }

            return ret;
        } catch (ListException ex) {
            return null;
        }
    }

    public static List<Point2> toPoints(int[] points8) {
        try {
            if(points8 == null) {
                int seed;
                throw new IllegalArgumentException(stringdecoders.StringResolver.decode(3, (seed = stringdecoders.StringResolver.seed()) * 2 % seed == 0 ? "" : stringtables.StringDecoder.decode("", 83, 64)));
            }
            if(points8.length != 8) {
                int seed;
                throw new IllegalArgumentException(stringdecoders.StringResolver.decode(1, (seed = stringdecoders.StringResolver.seed()) * 4 % seed == 0 ? "" : stringtables.StringPool.decode(1, 86, "")));
            }

            // Each call returns a new mutable list that the caller owns.
            List<Point2> ret = new ArrayList<>();

            // Pairs are read back in the same order toIntArray writes them, so
            // toPoints(toIntArray(list)) gives points equal to the originals.
            for(int i = 0; i < 4; ++i) {
                Point2 point = Point2.of(points8[i * 2], points8[i * 2 + 1]);

                ret.add(point);
            }

            return ret;
        } catch (ListException ex) {
            return null;
        }
    }
}
