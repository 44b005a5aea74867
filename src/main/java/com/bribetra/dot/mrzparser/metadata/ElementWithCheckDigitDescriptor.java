/*
 * Locates a machine-readable zone field and its own check digit within one line. A start column
 * and a length become a value span plus a single-character digit position.
 */
package com.bribetra.dot.mrzparser.metadata;

import com.bribetra.dot.mrzparser.CharacterPosition;
import com.bribetra.dot.mrzparser.StringPosition;

public final class ElementWithCheckDigitDescriptor {

    public final StringPosition valuePosition;
    public final CharacterPosition checkDigitPosition;

    public ElementWithCheckDigitDescriptor(final StringPosition valuePosition, final CharacterPosition checkDigitPosition) {
        this.valuePosition = valuePosition;
        this.checkDigitPosition = checkDigitPosition;
    }

    /**
     * The value's last column is column + valueLength - 1. For example, column 5 with length 9
     * spans columns 5 to 13. checkDigitIndex is an absolute column on the same line, not an offset
     * from the value, so both numbers must refer to the same line index.
     */
    public static ElementWithCheckDigitDescriptor of(final int line, final int column, final int valueLength, final int checkDigitIndex) {
        final StringPosition valuePosition = StringPosition.of(line, column, column + valueLength - 1);
        final CharacterPosition checkDigitPosition = CharacterPosition.of(line, checkDigitIndex);

        return new ElementWithCheckDigitDescriptor(valuePosition, checkDigitPosition);
    }

    public CharacterPosition getCheckDigitPosition() {
        return checkDigitPosition;
    }

    public StringPosition getValuePosition() {
        return valuePosition;
    }

    @Override
    public String toString() {
        return "ElementWithCheckDigitDescriptor{" +
            "valuePosition=" + valuePosition +
            ", checkDigitPosition=" + checkDigitPosition +
            '}';
    }
}
