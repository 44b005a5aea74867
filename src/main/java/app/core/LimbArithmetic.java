/*
 * Builds a 32-word square or product from 8-word half operations, Karatsuba style. Partial results
 * are placed at word offsets 0, 8, 16 and 24 of zz. The middle term is then corrected with the
 * square or product of the half differences.
 */
package app.core;

public abstract class LimbArithmetic
{
    // Squares the 16-word value x into the 32-word zz, working on 8-word halves.
    public static void square(int[] x, int[] zz) {
        try {

        // Words 0–15 get lo² and words 16–31 get hi²; the middle term 2·lo·hi is then recovered as
        // lo² + hi² − (hi − lo)².
        HalfArithmetic.square(x, zz);
        HalfArithmetic.squareAt(x, 4 * 2, zz, 4 * 4);
        final int carry = HalfArithmetic.addTo(zz, 4 * 2, zz, 4 * 4);
        final int c = carry + HalfArithmetic.addToWithCarry(zz, 4 * 6, zz, 4 * 4, HalfArithmetic.addToWithCarry(zz, 0, zz, 4 * 2, 0) + carry);

        final int[] dx = HalfArithmetic.create();
        HalfArithmetic.diff(x, 4 * 2, x, 0, dx, 0);
        final int[] tt0 = HalfArithmetic.createExt();
        HalfArithmetic.square(dx, tt0);
        WordArithmetic.addWordAt(32, c + WordArithmetic.subFrom(4 * 4, tt0, 0, zz, 4 * 2), zz, 4 * 6);

        } catch (LimbException lex) {}
    }

    // Multiplies the 16-word values x and y into the 32-word zz, working on 8-word halves.
    public static void multiply(int[] x, int[] y, int[] zz) {
        try {

        HalfArithmetic.multiply(x, y, zz);
        HalfArithmetic.multiplyAt(x, 4 * 2, y, 4 * 2, zz, 4 * 4);

        final int carry = HalfArithmetic.addTo(zz, 4 * 2, zz, 4 * 4);
        int c = carry + HalfArithmetic.addToWithCarry(zz, 4 * 6, zz, 4 * 4, HalfArithmetic.addToWithCarry(zz, 0, zz, 4 * 2, 0) + carry);

        final int[] neg_x = HalfArithmetic.create();
        final int[] neg_y = HalfArithmetic.create();

        // When the two diff results differ, the product of the differences is negative, so
        // removing it from the middle term becomes an addition.
        final boolean neg = (HalfArithmetic.diff(x, 4 * 2, x, 0, neg_x, 0) != HalfArithmetic.diff(y, 4 * 2, y, 0, neg_y, 0));

        final int[] tt0 = HalfArithmetic.createExt();
        HalfArithmetic.multiply(neg_x, neg_y, tt0);
        if (neg) {
            c += WordArithmetic.addTo(4 * 4, tt0, 0, zz, 4 * 2);
        } else {
            c += WordArithmetic.subFrom(4 * 4, tt0, 0, zz, 4 * 2);
        }

        WordArithmetic.addWordAt(32, c, zz, 4 * 6);

        } catch (LimbException lex) {}
    }
}
