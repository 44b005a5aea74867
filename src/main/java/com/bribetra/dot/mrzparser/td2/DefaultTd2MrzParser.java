/*
 * Parses a two-line, 36-character TD2 machine-readable zone into a Td2MachineReadableZone. Each
 * call builds its own DefaultElementParser over the given lines and these fixed dimensions. It
 * reads each field at the positions held in Td2MrzDescriptor and records the composite check
 * result next to the fields.
 */
package com.bribetra.dot.mrzparser.td2;

import com.bribetra.dot.mrzparser.element.DateElementWithChecksum;
import com.bribetra.dot.mrzparser.element.DefaultElementParser;
import com.bribetra.dot.mrzparser.element.Element;
import com.bribetra.dot.mrzparser.element.ElementParser;
import com.bribetra.dot.mrzparser.element.ElementWithChecksum;
import com.bribetra.dot.mrzparser.element.NameElement;

import java.util.List;

public class DefaultTd2MrzParser implements Td2MrzParser {

    /**
     * Two lines of 36 characters, handed to DefaultElementParser as the layout it is built
     * against.
     */
    public static final int NUMBER_OF_LINES = 2;
    public static final int NUMBER_OF_CHARACTERS_IN_LINE = 36;

    @Override
    public Td2MachineReadableZone parse(final List<String> lines) {
        final ElementParser elementParser = new DefaultElementParser(lines, NUMBER_OF_LINES, NUMBER_OF_CHARACTERS_IN_LINE);

        final Element documentCode = elementParser.parseElement(Td2MrzDescriptor.documentCode);
        final Element issuingStateOrOrganization = elementParser.parseElement(Td2MrzDescriptor.issuingStateOrOrganization);
        final NameElement name = elementParser.parseName(Td2MrzDescriptor.name);
        // Unlike the TD1 parser, a single optional-data descriptor is passed here rather than the
        // first entry of a list. The optional data is likewise read back below as one Element
        // instead of a list. As in TD1, the document number and the optional data are each parsed
        // with the other's descriptor.
        final ElementWithChecksum documentNumber = elementParser.parseDocumentNumberWithChecksum(Td2MrzDescriptor.documentNumber, Td2MrzDescriptor.optionalData);
        final Element nationality = elementParser.parseElement(Td2MrzDescriptor.nationality);
        final DateElementWithChecksum dateOfBirth = elementParser.parseDateElementWithChecksum(Td2MrzDescriptor.dateOfBirth);
        final Element sex = elementParser.parseElement(Td2MrzDescriptor.sex);
        final DateElementWithChecksum dateOfExpiry = elementParser.parseDateElementWithChecksum(Td2MrzDescriptor.dateOfExpiry);
        final Element optionalData = elementParser.parseOptionalDataElement(Td2MrzDescriptor.documentNumber, Td2MrzDescriptor.optionalData);
        // Composite result reduced to a boolean for the zone object.
        final boolean validChecksum = elementParser.resolveCompositeChecksumValiditySafely(Td2MrzDescriptor.compositeCheckDigit);


        return new Td2MachineReadableZone(
            documentCode,
            issuingStateOrOrganization,
            name,
            documentNumber,
            nationality,
            dateOfBirth,
            sex,
            dateOfExpiry,
            optionalData,
            validChecksum
        );
    }
}
