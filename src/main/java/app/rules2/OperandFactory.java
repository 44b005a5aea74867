package app.rules2;

import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableJ;
import tables.StringTableM;

/**
 * Used to manufacture <code>Operand</code> instances.
 */
public class OperandFactory {

    /**
     * Returns an <code>Operand</code> implementation instance aligned with the
     * specified type.
     * 
     * @param value The value to be wrapped by the operand instance
     * @param type  The type that corresponds to an <code>Operand</code>
     *              implementation
     * @return An <code>Operand</code> implementation instance that matches
     *         <code>type</code>, a <code>TextOperand</code> if
     *         <code>type</code> is not recognised
     */
    public static Operand parseOperand(String value, String type) {

        try {
            String normal = type.toLowerCase();

            int seed1 = StringTableJ.key();
            if (normal.equals(StringTableJ.decode(seed1 * 2 % seed1 == 0 ? ""
                    : StringTableM.decode(7, 50, ""), 3, 59))) {

                return new TextOperand(value);
            }

            int seed2 = StringTableJ.key();
            if (normal.equals(StringTableJ.decode(seed2 * 5 % seed2 != 0
                    ? StringDecoder.decode("", 56, 83) : "", 5, 16))) {

                return new NumericOperand(value);
            }

            int seed3 = StringTableJ.key();
            if (normal.equals(StringTableJ.decode(seed3 * 2 % seed3 != 0
                    ? StringTableA.decode(2, 76, "") : "", 6, 80))) {

                return new DateOperand(value);
            }

            int seed4 = StringTableJ.key();
            if (normal.equals(StringTableJ.decode(seed4 * 2 % seed4 == 0 ? ""
                    : StringTableM.decode(33, 36, ""), 4, 87))) {

                return new BooleanOperand(value);
            }

            return new TextOperand(value);

        } catch (FactoryException fe) {
            return null;
        }
    }
}
