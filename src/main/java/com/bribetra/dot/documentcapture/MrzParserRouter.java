/*
 * Dispatches MRZ parsing to the parser registered for the given travel document type. The
 * constructor checks that the map has a key for every TravelDocumentType value, so each lookup in
 * parse2 finds a key.
 */
package com.bribetra.dot.documentcapture;

import com.bribetra.dot.document.mrz.MachineReadableZone;
import com.bribetra.dot.document.mrz.TravelDocumentType;

import java.util.List;
import java.util.Map;

public final class MrzParserRouter implements MrzParser2 {

    public final Map<TravelDocumentType, MrzParser> parsersByType;

    public MrzParserRouter(Map<TravelDocumentType, MrzParser> parsersByType) {
        requireParsers(parsersByType);

        this.parsersByType = parsersByType;
    }

    /**
     * Throws on the first missing type. A map holding a null parser under a key still passes,
     * since only containsKey is checked.
     */
    public static void requireParsers(Map<TravelDocumentType, MrzParser> parsersByType) {
        for (final TravelDocumentType value : TravelDocumentType.values()) {
            if (!parsersByType.containsKey(value)) {
                throw new IllegalArgumentException("'universalTravelDocumentMrzParsers' do not contain a parser for travel document type: " + value);
            }
        }
    }

    /**
     * Both null checks run before the lookup; lines is a raw List handed straight to the chosen
     * parser.
     */
    @Override
    public final MachineReadableZone parse2(TravelDocumentType travelDocumentType, List lines) {

        if (lines == null) {
            throw new IllegalArgumentException("'lines' must not be null");
        }

        if (travelDocumentType == null) {
            throw new IllegalArgumentException("'travelDocumentType' must not be null");
        }

        final MrzParser parser = parsersByType.get(travelDocumentType);

        return parser.parse(lines);
    }

}
