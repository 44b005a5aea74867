/*
 * Wraps a raw date string and pads it in getValue to a normalised form before it is compared as
 * text. A six-character value gets a decoded prefix, and an eight-character value gets a decoded
 * suffix. The result is stored back in value, so isValid and later calls see the padded form.
 * isValid matches the raw string against a decoded regular expression.
 */
package app.rules2;

import decoders.StringDecoderE;
import decoders.NumberDecoder;
import tables.StringDecoder;
import tables.StringTableM;
import app.strings.StringHelper;

/**
 * Used to encapsulate and operate upon date values.
 */
public class DateOperand extends Operand {

    public DateOperand(String value) {
        super(value);
    }

    /**
     * Compares that's text to this's, so the sign is the reverse of natural order: this "a"
     * against that "b" gives "b".compareTo("a"), which is positive.
     */
    @Override
    public int compareTo2(Operand that) {
        String a, b;

        try {
            b = that.getValue().toString();
            a = this.getValue().toString();

            return b.compareTo(a);

        } catch (StringValueException sve) {
            return 0;
        }
    }

    @Override
    public Object getValue() {

        try {
            StringBuilder normal;

            if (this.value.length() == 6) {
                int seed;
                normal = new StringBuilder(StringDecoderE.decode(1,
                        (seed = StringDecoderE.key()) * 4 % seed != 0
                                ? StringTableM.decode(126, 41, "") : ""));

                normal.append(this.value);

                // Writing the padded string back into value means later calls test the new length,
                // not the original one.
                this.value = normal.toString();

            } else if (this.value.length() == 8) {
                normal = new StringBuilder();

                normal.append(this.value);
                int seed = StringDecoderE.key();
                normal.append(StringDecoderE.decode(3,
                        seed * 2 % seed == 0 ? "" : NumberDecoder.decode("", 72)));

                this.value = normal.toString();
            }

            return this.value;

        } catch (StringValueException sve) {
            return null;
        }
    }

    @Override
    public boolean isValid() {

        try {
            int seed = StringDecoder.key();
            // String.matches needs the whole value to fit the pattern, not just part of it.
            return this.value
                    .matches(StringDecoder.decode(seed * 3 % seed == 0 ? ""
                            : StringHelper.decode("", 12), 32, 3));

        } catch (StringValueException sve) {
            return false;
        }

    }

}
