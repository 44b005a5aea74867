/*
 * Wraps a string that is compared as plain text. getValue returns the raw value unchanged, and
 * isValid accepts any non-null value, including an empty one.
 */
package app.rules2;

/**
 * Used to encapsulate and operate upon textual values.
 */
public class TextOperand extends Operand {

    public TextOperand(String value) {
        super(value);
    }

    @Override
    public int compareTo2(Operand that) {
        try {
            // Reverses natural order: this "a" against that "b" gives "b".compareTo("a"), which is
            // positive.
            return that.getValue().toString()
                    .compareTo(this.getValue().toString());
        } catch (TextValueException tve) {
            return 0;
        }
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public boolean isValid() {

        boolean valid = false;

        try {
            if (this.value == null) {
                return false;
            }

            valid = true;

        } catch (TextValueException tve) {
            valid = false;
        }

        return valid;
    }

}
