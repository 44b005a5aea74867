/*
 * Tests the EMV reader. TlvNode parses a template into child nodes that findTag searches by
 * EmvTagCodes value. CardRecordReader.parseTemplate refuses with IOException a reply that does not
 * hold the expected select template.
 */
package com.pelvinex.cbp.sdk.reader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Test;

public class CardRecordReaderTest {

    /**
     * Takes ints so that bytes above 0x7F can be written without casts at each call.
     */
    private static byte[] bytes(final int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void parsesAnApplicationTemplateIntoNodes() {
        // 61 { 4F aid, 50 label, 87 priority }
        byte[] template = bytes(0x61, 0x0D, 0x4F, 0x03, 0xA0, 0x00, 0x03, 0x50, 0x03, 0x56, 0x49, 0x53,
                0x87, 0x01, 0x02);
        // Length 0x0D is the three children: 4F 03 plus 3 bytes (5), 50 03 plus 3 bytes (5), and
        // 87 01 plus 1 byte (3).
        TlvNode node = new TlvNode(template, (short) 0, (short) template.length);
        assertEquals(EmvTagCodes.APPLICATION_TEMPLATE, node.tag);
        assertEquals(3, node.children.size());
        // findTag searches the parsed children, and getValue returns only the value bytes without
        // the tag and length.
        assertArrayEquals(bytes(0xA0, 0x00, 0x03), node.findTag(EmvTagCodes.AID).getValue());
        assertArrayEquals(bytes(0x02), node.findTag(EmvTagCodes.PRIORITY_INDICATOR).getValue());
    }

    @Test
    public void refusesAReplyThatIsNoFciTemplate() {
        CardRecordReader reader = new CardRecordReader();
        try {
            // 70 { 84 DF name } 90 00: a record template, not a select reply
            reader.parseTemplate(bytes(0x70, 0x03, 0x84, 0x01, 0x31, 0x90, 0x00));
            fail();
        } catch (Exception e) {
            // The wrong template type is reported as IOException rather than as a parsing error of
            // another kind.
            assertTrue(e instanceof IOException);
        }
        try {
            // A reply holding only the status word 90 00 has no template at all.
            reader.parseTemplate(bytes(0x90, 0x00));
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
        }
    }
}
