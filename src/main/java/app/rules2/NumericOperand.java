/*
 * Wraps a numeric string, parses it with DecimalText.parseDecimal on every getValue call, and
 * orders two operands by their parsed values. isValid checks the raw string against a decoded
 * regular expression.
 */
package app.rules2;

import tables.StringTableJ;
import lookups.StringTableGA;
import app.text.DecimalText;

/**
 * Used to encapsulate and operate upon numeric values.
 */
public class NumericOperand extends Operand {

    public NumericOperand(String value) {
        super(value);
    }

    @Override
    public int compareTo2(Operand that) {
        try {
            // getValue is called again for each test, so the string is parsed anew each time. This
            // 2 against that 5 gives -1, 5 against 2 gives 1, and equal values give 0.
            if ((Double) this.getValue() < (Double) that.getValue()) {
                return -1;

            } else if ((Double) this.getValue() > (Double) that.getValue()) {
                return 1;
            }

            return 0;

        } catch (NumericValueException nve) {
            return 0;
        }
    }

    @Override
    public Object getValue() {
        try {
            return DecimalText.parseDecimal(this.value);

        } catch (NumericValueException nve) {
            return null;
        }
    }

    @Override
    public boolean isValid() {
        boolean valid;

        try {
            // Checked first because String.matches on a null value would throw.
            if (this.value == null)
                return false;

            int seed = StringTableJ.key();
            valid = this.value.matches(StringTableJ.decode(
                    seed * 3 % seed == 0 ? "" : StringTableGA.decode(102, ""), 4, 71));

        } catch (NumericValueException nve) {
            valid = false;
        }

        return valid;
    }

}
