/*
 * Parses MRZ text lines with TravelDocumentTypeResolver, an MrzParserRouter that holds one parser
 * for each of TD1, TD2 and TD3, and MrzChecksumValidator. One test also parses through
 * DocumentMrzReader, fed by a recognizer lambda that returns fixed lines. Each check-digit case
 * pairs valid lines with lines that differ by one digit. That digit then breaks a field's check
 * digit, and MrzChecksumValidator rejects the whole zone.
 */
package com.bribetra.dot.documentcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bribetra.dot.core.geometry.RectangleDouble;
import com.bribetra.dot.document.detection.DocumentDetector;
import com.bribetra.dot.document.image.Corners;
import com.bribetra.dot.document.mrz.MachineReadableZone;
import com.bribetra.dot.document.mrz.MrzReader;
import com.bribetra.dot.image.BgraRawImage;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.document.mrz.TravelDocumentType;
import com.bribetra.dot.mrzparser.td1.DefaultTd1MrzParser;
import com.bribetra.dot.mrzparser.td2.DefaultTd2MrzParser;
import com.bribetra.dot.mrzparser.td3.DefaultTd3MrzParser;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** MRZ text: the type is resolved from the lines, the router parses it, check digits (7-3-1) decide. */
public class MrzParsingTest {

    /**
     * Returns the parsed zone and writes the resolved type into type[0], since the caller needs
     * both and Java returns one value.
     */
    private static MachineReadableZone parse(List<String> lines, TravelDocumentType[] type) {
        Map<TravelDocumentType, MrzParser> parsers = new EnumMap<>(TravelDocumentType.class);
        parsers.put(TravelDocumentType.TD1, new Td1ZoneParser(new DefaultTd1MrzParser()));
        parsers.put(TravelDocumentType.TD2, new Td2ZoneParser(new DefaultTd2MrzParser()));
        parsers.put(TravelDocumentType.TD3, new Td3ZoneParser(new DefaultTd3MrzParser()));
        // The router gets the lines that the resolver hands back, not the raw input.
        TravelDocumentDetector.Result result = new TravelDocumentTypeResolver().detect(lines);
        type[0] = result.getTravelDocumentType();
        return new MrzParserRouter(parsers).parse2(type[0], result.getLines());
    }

    @Test
    public void td3PassportIsParsedAndAWrongCheckDigitIsRefused() {
        TravelDocumentType[] type = new TravelDocumentType[1];
        // Two lines of 44 characters each, the TD3 layout.
        MachineReadableZone zone = parse(Arrays.asList(
                "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<",
                "L898902C36UTO7408122F1204159ZE184226B<<<<<10"), type);
        assertEquals(TravelDocumentType.TD3, type[0]);
        assertEquals("ERIKSSON", zone.getTd3().name.getPrimaryElement().getValue());
        assertEquals("ANNA MARIA", zone.getTd3().name.getSecondaryElement().getValue());
        assertEquals("L898902C3", zone.getTd3().passportNumber.getValue());
        // The check digit 6 follows from weights 7, 3, 1 over L898902C3 with L = 21 and C = 12:
        // 147 + 24 + 9 + 56 + 27 + 0 + 14 + 36 + 3 = 316, and 316 mod 10 = 6.
        assertTrue(zone.getTd3().passportNumber.hasValidChecksum());
        // The birth date field 740812 gives the two-digit year 74 and the day 12.
        assertEquals(Integer.valueOf(74), zone.getTd3().dateOfBirth.getDate().getYear());
        assertEquals(Integer.valueOf(12), zone.getTd3().dateOfBirth.getDate().getDay());
        assertTrue(MrzChecksumValidator.hasValidChecksum2(type[0], zone));

        // Only the passport number's check digit differs, 7 instead of the computed 6, so that
        // field and the zone as a whole both fail.
        zone = parse(Arrays.asList(
                "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<",
                "L898902C37UTO7408122F1204159ZE184226B<<<<<10"), type);
        assertFalse(zone.getTd3().passportNumber.hasValidChecksum());
        assertFalse(MrzChecksumValidator.hasValidChecksum2(type[0], zone));
    }

    @Test
    public void td1AndTd2CardsAreParsed() {
        TravelDocumentType[] type = new TravelDocumentType[1];
        // Three lines of 30 characters each, the TD1 layout, with the name on the third line.
        MachineReadableZone zone = parse(Arrays.asList(
                "I<UTOD231458907<<<<<<<<<<<<<<<",
                "7408122F1204159UTO<<<<<<<<<<<6",
                "ERIKSSON<<ANNA<MARIA<<<<<<<<<<"), type);
        assertEquals(TravelDocumentType.TD1, type[0]);
        assertEquals("D23145890", zone.getTd1().documentNumber.getValue());
        assertEquals("UTO", zone.getTd1().nationality.getValue());
        assertTrue(MrzChecksumValidator.hasValidChecksum2(type[0], zone));

        // Two lines of 36 characters each, the TD2 layout.
        zone = parse(Arrays.asList(
                "I<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<",
                "D231458907UTO7408122F1204159<<<<<<<6"), type);
        assertEquals(TravelDocumentType.TD2, type[0]);
        assertEquals("F", zone.getTd2().sex.getValue());
        assertTrue(MrzChecksumValidator.hasValidChecksum2(type[0], zone));
        // A changed expiry date no longer matches its check digit nor the composite one.
        zone = parse(Arrays.asList(
                "I<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<",
                "D231458907UTO7408122F1204169<<<<<<<6"), type);
        // Expiry 120415 weighs to 7 + 6 + 0 + 28 + 3 + 5 = 49, check digit 9. With 120416 the sum
        // is 50, which gives 0, so the stored 9 no longer fits.
        assertFalse(zone.getTd2().dateOfExpiry.hasValidChecksum());
        assertFalse(MrzChecksumValidator.hasValidChecksum2(type[0], zone));
    }

    @Test
    public void documentMrzReaderResolvesTheTypeAndParsesTheRecognizedLines() {
        // The same three parsers as in parse, keyed by document type.
        Map<TravelDocumentType, MrzParser> parsers = new EnumMap<>(TravelDocumentType.class);
        parsers.put(TravelDocumentType.TD1, new Td1ZoneParser(new DefaultTd1MrzParser()));
        parsers.put(TravelDocumentType.TD2, new Td2ZoneParser(new DefaultTd2MrzParser()));
        parsers.put(TravelDocumentType.TD3, new Td3ZoneParser(new DefaultTd3MrzParser()));
        // The recognizer ignores the image, the detection and the document type, and always
        // returns the two TD3 lines.
        MrzTextRecognizer recognizer = (image, detection, documentType) -> new MrzTextRecognizer.RecognizedLines(Arrays.asList(
                "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<",
                "L898902C36UTO7408122F1204159ZE184226B<<<<<10"));
        // A 2x1 image of zero bytes is enough, because the recognizer above never reads it.
        MrzReader.Result result = new DocumentMrzReader(recognizer, new TravelDocumentTypeResolver(), new MrzParserRouter(parsers))
                .read(BgraRawImage.of(ImageSize.of(2, 1), new byte[8]), new DocumentDetector.Result(new Corners(RectangleDouble.of(0.1, 0.1, 0.9, 0.7)), 0.9, 1.5), null);
        // The reader resolves TD3 from the recognized lines and parses the passport number from
        // them.
        assertEquals(TravelDocumentType.TD3, result.getTravelDocumentType());
        assertEquals("L898902C3", result.getMachineReadableZone().getTd3().passportNumber.getValue());
    }
}
