/*
 * Wraps a raw string as a boolean operand. getValue maps it to true when it equals, ignoring case,
 * one of two strings decoded from StringTableA or the empty string, and to false otherwise.
 * compareTo2 orders two operands by those mapped values. isValid checks the raw string separately,
 * against a list of six candidate strings built from StringTableM.
 */
package app.rules2;

import java.util.Arrays;
import java.util.List;

import decoders.StringCodec;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableM;
import tables.StringTableJ;
import app.strings.StringHelper;

/**
 * Used to encapsulate and operate upon boolean values.
 */
public class BooleanOperand extends Operand {

    public BooleanOperand(String value) {
        super(value);
    }

    /**
     * Orders true above false: this true against that false gives 1, the reverse gives -1, and
     * equal values give 0. A BooleanValueException also yields 0.
     */
    @Override
    public int compareTo2(Operand that) {

        try {
            boolean a = (Boolean) this.getValue();
            boolean b = (Boolean) that.getValue();

            if (a && !b) {
                return 1;

            } else if (!a && b) {
                return -1;

            } else {
                return 0;
            }

        } catch (BooleanValueException bve) {
            return 0;
        }
    }

    @Override
    public Object getValue() {
        boolean value = false;

        try {
            int seed1 = StringTableA.key();
            if (this.value.equalsIgnoreCase(StringTableA.decode(4, 1,
                    seed1 * 5 % seed1 == 0 ? "" : StringTableG.decode(24, 5, "")))) {

                value = true;

            } else {
                int seed2 = StringTableA.key();
                // A raw value of "" maps to true here, as does a case-insensitive match of the
                // second decoded string. Anything else falls through to false.
                if (this.value.equalsIgnoreCase(StringTableA.decode(4, 31,
                        seed2 * 2 % seed2 != 0 ? StringCodec.decode("", 120, 113) : ""))
                        || this.value.equalsIgnoreCase("")) {

                    value = true;

                } else {
                    value = false;
                }
            }

        } catch (BooleanValueException bve) {
            return null;
        }

        return value;
    }

    /**
     * Membership is tested with List.contains, so the match is exact and case-sensitive, unlike
     * the case-insensitive checks in getValue.
     */
    @Override
    public boolean isValid() {
        List<String> valids;
        boolean valid;

        try {
            String[] candidates = new String[6];

            int seed1 = StringTableM.key();
            candidates[0] = StringTableM.decode(32, 3,
                    seed1 * 5 % seed1 == 0 ? "" : StringTableJ.decode("", 16, 44));

            int seed2 = StringTableM.key();
            candidates[1] = StringTableM.decode(76, 5,
                    seed2 * 4 % seed2 == 0 ? "" : StringTableG.decode(107, 65, ""));

            // Two of the six candidates are empty strings, so an empty raw value counts as valid.
            candidates[2] = "";

            int seed3 = StringTableM.key();
            candidates[3] = StringTableM.decode(124, 3,
                    seed3 * 3 % seed3 == 0 ? "" : StringTableM.decode(111, 44, ""));

            int seed4 = StringTableM.key();
            candidates[4] = StringTableM.decode(50, 3,
                    seed4 * 5 % seed4 == 0 ? "" : StringHelper.decode("", 112));

            candidates[5] = "";

            valids = Arrays.asList(candidates);

            if (this.value == null) {
                return false;
            }

            valid = valids.contains(this.value);

        } catch (BooleanValueException bve) {
            valid = false;
        }

        return valid;
    }

}
