/*
 * Encodes nested protobuf messages by hand. Checks that the mapper chain (module list, module,
 * category, element) decodes them into a Feed of groups, sections and items. Each level's bytes
 * are written as a bytes field inside the level above, so the decoder must read those fields as
 * sub-messages.
 */
package app.codec.mapper;

import static org.junit.Assert.assertEquals;

import app.cache.error.io.Feed;
import app.cache.error.io.Item;
import app.cache.error.io.Section;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import org.junit.Test;

public class FeedMapperTest {

    /**
     * Takes alternating field numbers and values. A String is written as a string field; anything
     * else is cast to byte[] and written as a bytes field, so a wrong type or an odd count throws.
     * Both kinds are length-delimited on the wire, which lets a nested message sit in a bytes
     * field.
     */
    private static byte[] message(Object... fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (int i = 0; i < fields.length; i += 2) {
            int number = (Integer) fields[i];
            Object value = fields[i + 1];
            if (value instanceof String) {
                out.writeString(number, (String) value);
            } else {
                out.writeBytes(number, ByteString.copyFrom((byte[]) value));
            }
        }
        // CodedOutputStream buffers its writes, so without flush toByteArray could miss the tail
        // of the message.
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void feedBytesBecomeModulesCategoriesAndItems() throws IOException {
        // The Item equality below has only five values, so field 9 must be dropped during decoding
        // rather than cause a failure.
        byte[] element = message(1, "card", 2, "link", 3, "sub", 4, "go://x", 5, "img.png", 9, "unknown field");
        byte[] category = message(1, "cards", 2, element);
        byte[] module = message(1, "wallet", 2, category);
        // Field 1 appears twice, giving two groups in order. The second group has only a name and
        // no field 2, so it is expected to decode with zero sections.
        byte[] feedBytes = message(1, module, 1, message(1, "empty"));

        Feed feed = new ModuleListMapper(new ModuleMapper(new CategoryMapper(new ElementMapper()))).decode(feedBytes);

        assertEquals(2, feed.getGroups().size());
        assertEquals("wallet", feed.getGroups().get(0).getName());
        Section section = feed.getGroups().get(0).getSections().get(0);
        assertEquals("cards", section.getTitle());
        assertEquals(new Item("card", "link", "sub", "go://x", "img.png"), section.getItems().get(0));
        assertEquals("empty", feed.getGroups().get(1).getName());
        assertEquals(0, feed.getGroups().get(1).getSections().size());
    }
}
