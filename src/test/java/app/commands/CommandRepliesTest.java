package app.commands;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The server's replies as DownloadSession.handleReply reads them (it stops before, at its hidden charset name:
 * DownloadSessionTest): the header names the command; a send reply of versions 0 to 3 reads its fields and keeps
 * the rest, the package download decision, as bytes; another version reads no fields; an unknown command or a cut
 * reply gives no command.
 */
public class CommandRepliesTest {

    private static StringBuffer reply(String command, String version, String body) {
        return new StringBuffer("TYPE" + command + String.format("%-32s%-36s", "publisher", "summary") + version
                + "000012" + "003abc" + body);
    }

    @Test
    public void aSendReplyKeepsTheDownloadDecisionAfterItsFields() {
        String fields = "u" + "00042" + "00007" + "002" + "003" + String.format("%-32s", "note") + " ".repeat(128);
        SendCommand send = (SendCommand) RecordParser.createParser(null, reply("04", "001", fields + "DECISION"), null);
        assertEquals("TYPE", send.getType());
        assertEquals("publisher", send.getPublisher());
        assertEquals(1, send.getMode());
        assertEquals(12, send.getCount());
        assertEquals("u", send.userName);
        assertEquals(7, send.code);
        assertEquals(2, send.level);
        assertEquals(3, send.count2);
        assertEquals("note", send.text2.trim());
        assertArrayEquals("DECISION".getBytes(StandardCharsets.UTF_8), send.bytes);

        SendCommand refused = (SendCommand) RecordParser.createParser(null, reply("04", "004", fields), null);
        assertNull(refused.bytes);
        assertNull(refused.userName);
    }

    @Test
    public void eachCommandCodeMakesItsReplyAndAnUnknownOrCutOneNone() {
        assertTrue(RecordParser.createParser(null, reply("00", "000", ""), null) instanceof StatusCommand);
        assertTrue(RecordParser.createParser(null, reply("01", "000", ""), null) instanceof ResetCommand);
        assertEquals(3, ((ModeCommand) RecordParser.createParser(null, reply("02", "000", "3"), null)).getResultCode());
        RecordCommand record = (RecordCommand) RecordParser.createParser(null, reply("03", "000", "2" + "00004" + "data"), null);
        assertEquals(2, record.step);
        assertEquals("data", record.payload);
        assertNull(RecordParser.createParser(null, reply("07", "000", ""), null));
        assertNull(RecordParser.createParser(null, new StringBuffer("TYPE04short"), null));
    }
}
