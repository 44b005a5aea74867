/*
 * Describes one composite check: the spans of machine-readable zone text whose characters feed a
 * single check digit, and the position of that digit. The parsers pass it to the composite
 * checksum step, and this class only holds the two positions.
 */
package com.bribetra.dot.mrzparser.metadata;

import com.bribetra.dot.mrzparser.CharacterPosition;
import com.bribetra.dot.mrzparser.StringPosition;

import java.util.List;

public final class CompositeCheckDigit {

    /**
     * Spans in the order given. The list is stored as passed, so changes the caller makes to it
     * later show through here.
     */
    public final List<StringPosition> elementsPositions;
    public final CharacterPosition checkDigitPosition;

    public CompositeCheckDigit(final List<StringPosition> elementsPositions, final CharacterPosition checkDigitPosition) {
        this.elementsPositions = elementsPositions;
        this.checkDigitPosition = checkDigitPosition;
    }

    public static CompositeCheckDigit of(final List<StringPosition> elementsPositions, final CharacterPosition checkDigitPosition) {
        return new CompositeCheckDigit(elementsPositions, checkDigitPosition);
    }

    public CharacterPosition getCheckDigitPosition() {
        return checkDigitPosition;
    }

    public List<StringPosition> getElementsPositions() {
        return elementsPositions;
    }

    @Override
    public String toString() {
        return "CompositeCheckDigit{" +
            "elementsPositions=" + elementsPositions +
            ", checkDigitPosition=" + checkDigitPosition +
            '}';
    }
}
