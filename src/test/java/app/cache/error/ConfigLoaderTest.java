/*
 * Feeds ConfigLoader a hand-encoded protobuf feed and checks what it writes into an
 * IndexedKeyStore. The store must hold one rule under module docs and category help, and none
 * under another category. When the file reader returns null, run must throw a DecodeException.
 */
package app.cache.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.cache.index.DecodeException;
import app.cache.index.IndexedKeyStore;
import app.cache.index.MavenCoordinates;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ConfigLoaderTest {

    /**
     * Encodes pairs of field number and value as length-delimited protobuf fields: strings through
     * writeString and byte arrays through writeBytes. flush is needed because CodedOutputStream
     * buffers before it writes to the byte stream.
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
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void runLoadsTheFeedIntoTheIndex() throws IOException {
        // Built from the inside out: the element (name, type and link as fields 1, 2 and 4) sits
        // in field 2 of the category. The category sits in field 2 of the module, and the module
        // is field 1 of the feed.
        byte[] element = message(1, "guide", 2, "pdf", 4, "http://127.0.0.1/guide");
        byte[] category = message(1, "help", 2, element);
        byte[] module = message(1, "docs", 2, category);
        byte[] feed = message(1, module);
        IndexedKeyStore store = new IndexedKeyStore();

        new ConfigLoader(name -> feed, store).run();

        List<MavenCoordinates> rules = store.find("docs", "help", Collections.emptyList());
        assertEquals(1, rules.size());
        assertEquals("guide", rules.get(0).name);
        assertEquals("pdf", rules.get(0).type);
        assertEquals("http://127.0.0.1/guide", rules.get(0).link);
        assertTrue(store.find("docs", "other", Collections.emptyList()).isEmpty());
    }

    @Test(expected = DecodeException.class)
    public void aMissingFileFails() {
        // A reader that returns null for every name makes the file missing.
        new ConfigLoader(name -> null, new IndexedKeyStore()).run();
    }
}
