/*
 * Turns the lines of a TD3 machine readable zone into a Td3MachineReadableZone. One
 * DefaultElementParser is built over the lines with the fixed layout of two lines of 44
 * characters. Each field is then read from it by its Td3MrzDescriptor entry, with dates and
 * checksummed fields going through their own parse methods. Last, the composite check digit is
 * resolved to a boolean, and every result goes to the zone's constructor.
 */
package com.bribetra.dot.mrzparser.td3;

import com.bribetra.dot.mrzparser.element.DateElementWithChecksum;
import com.bribetra.dot.mrzparser.element.DefaultElementParser;
import com.bribetra.dot.mrzparser.element.Element;
import com.bribetra.dot.mrzparser.element.ElementParser;
import com.bribetra.dot.mrzparser.element.ElementWithChecksum;
import com.bribetra.dot.mrzparser.element.NameElement;

import java.util.List;

/**
 * Parser of {@link Td3MachineReadableZone}.
 */
public class DefaultTd3MrzParser implements Td3MrzParser {

    /**
     * Line count of the TD3 layout, passed to the element parser together with the line width
     * below.
     */
    public static final int NUMBER_OF_LINES = 2;

    public static final int NUMBER_OF_CHARACTERS_IN_LINE = 44;

    /**
     * @param lines lines of machine readable string
     * @return {@link Td3MachineReadableZone}
     */
    @Override
    public Td3MachineReadableZone parse(final List<String> lines) {

        final ElementParser elementParser = new DefaultElementParser(lines, NUMBER_OF_LINES, NUMBER_OF_CHARACTERS_IN_LINE);

        final Element documentCode = elementParser.parseElement(Td3MrzDescriptor.documentCode);
        final Element issuingStateOrOrganization = elementParser.parseElement(Td3MrzDescriptor.issuingStateOrOrganization);
        final NameElement name = elementParser.parseName(Td3MrzDescriptor.name);
        final ElementWithChecksum passportNumber = elementParser.parseElementWithChecksum(Td3MrzDescriptor.passportNumber, false);
        final Element nationality = elementParser.parseElement(Td3MrzDescriptor.nationality);
        final DateElementWithChecksum dateOfBirth = elementParser.parseDateElementWithChecksum(Td3MrzDescriptor.dateOfBirth);
        final Element sex = elementParser.parseElement(Td3MrzDescriptor.sex);
        final DateElementWithChecksum dateOfExpiry = elementParser.parseDateElementWithChecksum(Td3MrzDescriptor.dateOfExpiry);
        // The only field parsed with the flag set to true; the passport number above passes false.
        final ElementWithChecksum personalNumberAndOtherOptionalData = elementParser.parseElementWithChecksum(Td3MrzDescriptor.personalNumberOrOtherOptionalData, true);
        final boolean validChecksum = elementParser.resolveCompositeChecksumValiditySafely(Td3MrzDescriptor.compositeCheckDigit);

        // Arguments must follow the constructor's parameter order, since swapping two arguments of
        // the same element type would still compile.
        return new Td3MachineReadableZone(
                documentCode,
                issuingStateOrOrganization,
                name,
                passportNumber,
                nationality,
                dateOfBirth,
                sex,
                dateOfExpiry,
                personalNumberAndOtherOptionalData,
                validChecksum
        );
    }
}
