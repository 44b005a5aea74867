/*
 * Checks how ChainComparer compares distinguished names and how it parses attribute value strings.
 * Names are expected to match regardless of RDN order, letter case, doubled inner spaces and
 * trailing spaces, and names that match must hash the same. A value starting with # is read as hex
 * DER, and a backslash before # keeps it as plain text.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ChainComparerTest {
    /**
     * These are the standard X.500 attribute types commonName and organizationName.
     */
    private static final ObjectIdentifier CN = new ObjectIdentifier("2.5.4.3");
    private static final ObjectIdentifier O = new ObjectIdentifier("2.5.4.10");

    private static ComponentContainer rdn(ObjectIdentifier type, String value) {
        return new ComponentContainer(new AttributeValue(type, new StringValue(value)));
    }

    @Test
    public void namesMatchInEitherOrderIgnoringCaseAndSpaces() {
        // The empty anonymous subclass runs ChainComparer's behaviour with nothing overridden.
        ChainComparer comparer = new ChainComparer() {
        };
        DistinguishedName a = new DistinguishedName(rdn(CN, "Jane  Doe"), rdn(O, "Acme"));
        DistinguishedName b = new DistinguishedName(rdn(O, "acme "), rdn(CN, "jane doe"));
        // c differs from a in its common name, so no normalization makes the two equal.
        DistinguishedName c = new DistinguishedName(rdn(CN, "John Doe"), rdn(O, "Acme"));

        assertTrue(comparer.areEqual(a, b));
        assertFalse(comparer.areEqual(a, c));
        assertEquals(comparer.calculateHash(a), comparer.calculateHash(b));

        // "#0401ff" decodes to the bytes 04 01 ff, an OCTET STRING of length 1 holding 0xff, and
        // it is expected to re-encode to exactly those bytes.
        assertArrayEquals(new byte[] {4, 1, (byte) 0xff}, Der.encode(comparer.parseValue(CN, "#0401ff")));
        // In source the string is \#x. The escape turns it into the plain string "#x" rather than
        // hex.
        assertEquals("#x", ((StringValue) comparer.parseValue(CN, "\\#x")).value);
        try {
            // The header claims 5 content bytes but only one follows, so parsing must fail.
            comparer.parseValue(CN, "#0405ff");
            fail();
        } catch (ParsingException expected) {
        }
    }
}
