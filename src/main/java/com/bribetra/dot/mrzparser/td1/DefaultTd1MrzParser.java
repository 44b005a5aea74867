/*
 * Parses a three-line, 30-character TD1 machine-readable zone into a Td1MachineReadableZone. Each
 * call builds its own DefaultElementParser over the given lines and these fixed dimensions, so
 * nothing is kept between calls. It reads every field through that parser at the positions held in
 * Td1MrzDescriptor and stores the composite check result alongside the fields.
 */
package com.bribetra.dot.mrzparser.td1;

import com.bribetra.dot.mrzparser.element.DateElementWithChecksum;
import com.bribetra.dot.mrzparser.element.DefaultElementParser;
import com.bribetra.dot.mrzparser.element.Element;
import com.bribetra.dot.mrzparser.element.ElementParser;
import com.bribetra.dot.mrzparser.element.ElementWithChecksum;
import com.bribetra.dot.mrzparser.element.NameElement;

import java.util.List;

public class DefaultTd1MrzParser implements Td1MrzParser {

    /**
     * Handed to DefaultElementParser together with the lines, as the layout the parser is built
     * against.
     */
    public static final int NUMBER_OF_LINES = 3;
    public static final int NUMBER_OF_CHARACTERS_IN_LINE = 30;

    @Override
    public Td1MachineReadableZone parse(final List<String> lines) {
        final ElementParser elementParser = new DefaultElementParser(lines, NUMBER_OF_LINES, NUMBER_OF_CHARACTERS_IN_LINE);

        final Element documentCode = elementParser.parseElement(Td1MrzDescriptor.documentCode);
        final Element issuingStateOrOrganization = elementParser.parseElement(Td1MrzDescriptor.issuingStateOrOrganization);
        // The document number is read together with the first optional-data descriptor. The
        // optional data is in turn read with the document-number descriptor, so each of these two
        // parses is given the other field's position.
        final ElementWithChecksum documentNumber = elementParser.parseDocumentNumberWithChecksum(Td1MrzDescriptor.documentNumber, Td1MrzDescriptor.optionalData.get(0));
        final DateElementWithChecksum dateOfBirth = elementParser.parseDateElementWithChecksum(Td1MrzDescriptor.dateOfBirth);
        final Element sex = elementParser.parseElement(Td1MrzDescriptor.sex);
        final DateElementWithChecksum dateOfExpiry = elementParser.parseDateElementWithChecksum(Td1MrzDescriptor.dateOfExpiry);
        final Element nationality = elementParser.parseElement(Td1MrzDescriptor.nationality);
        final NameElement name = elementParser.parseName(Td1MrzDescriptor.name);
        final List<Element> optionalData = elementParser.parseOptionalDataElements(Td1MrzDescriptor.documentNumber, Td1MrzDescriptor.optionalData);
        // The composite check is reduced to a plain boolean for the zone object. No per-field
        // checksum outcome is combined into it here.
        final boolean validChecksum = elementParser.resolveCompositeChecksumValiditySafely(Td1MrzDescriptor.compositeCheckDigit);

        return new Td1MachineReadableZone(
            documentCode,
            issuingStateOrOrganization,
            documentNumber,
            dateOfBirth,
            sex,
            dateOfExpiry,
            nationality,
            name,
            optionalData,
            validChecksum
        );
    }
}
