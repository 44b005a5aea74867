/*
 * Maps an operator code to an Operator instance. It lowercases the code and compares it, in a
 * fixed order, with seven strings decoded from StringTableG. The first equal string decides the
 * operator. A code that matches none gives an IdentityOperator, and a LookupException gives null.
 * Each call builds a new instance.
 */
package app.rules2;

import decoders.StringDecoderE;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableJ;

/**
 * Used to manufacture <code>Operator</code> instances.
 */
public class OperatorFactory {

    /**
     * Returns an <code>Operator</code> implementation instance aligned with
     * the specified code.
     * 
     * @param value The code that corresponds to an <code>Operator</code>
     *              implementation
     * @return An <code>Operator</code> implementation instance that matches
     *         <code>value</code>, an <code>IdentityOperator</code> if
     *         <code>value</code> is not recognised
     */
    public static Operator parseOperator(String value) {
        try {
            // Only the lowercased code is compared, so codes that differ only in letter case
            // select the same operator. value must not be null.
            String normal = value.toLowerCase();

            int seed1 = StringTableG.key();
            if (normal.equals(StringTableG.decode(115, 4,
                    seed1 * 4 % seed1 != 0 ? StringDecoderE.decode(40, "") : ""))) {

                return new IdentityOperator();
            }

            int seed2 = StringTableG.key();
            if (normal.equals(StringTableG.decode(75, 2,
                    seed2 * 5 % seed2 == 0 ? "" : StringDecoderE.decode(69, "")))) {

                return new ZeroOperator();
            }

            int seed3 = StringTableG.key();
            if (normal.equals(StringTableG.decode(49, 1,
                    seed3 * 3 % seed3 == 0 ? "" : StringTableJ.decode("", 103, 77)))) {

                // Passes through comparisons that are zero or negative: a comparison of -1 stays
                // -1, while 1 becomes 0.
                return new NonPositiveOperator();
            }

            int seed4 = StringTableG.key();
            if (normal.equals(StringTableG.decode(54, 4,
                    seed4 * 2 % seed4 != 0 ? StringTableA.decode(71, 116, "") : ""))) {

                return new LessThanZeroOperator();
            }

            int seed5 = StringTableG.key();
            if (normal.equals(StringTableG.decode(33, 1,
                    seed5 * 3 % seed5 != 0 ? StringDecoderE.decode(80, "") : ""))) {

                // Passes through comparisons that are zero or positive: a comparison of 1 stays 1,
                // while -1 becomes 0.
                return new NonNegativeOperator();
            }

            int seed6 = StringTableG.key();
            if (normal.equals(StringTableG.decode(48, 3,
                    seed6 * 5 % seed6 == 0 ? "" : StringTableJ.decode("", 103, 66)))) {

                return new PositiveOperator();
            }

            int seed7 = StringTableG.key();
            if (normal.equals(StringTableG.decode(48, 4,
                    seed7 * 4 % seed7 == 0 ? "" : StringTableJ.decode("", 124, 88)))) {

                // Returns 0 when the right operand's text matches the left operand's text read as
                // a regular expression, and 1 otherwise.
                return new MatchesOperator();
            }

            // Unrecognised codes fall back to returning right.compareTo2(left) unchanged.
            return new IdentityOperator();

        } catch (LookupException le) {
            return null;
        }
    }
}
