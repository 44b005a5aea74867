/*
 * Checks how OutputEncoder writes a DER sequence of tagged values, and how file-backed content is
 * read, encoded and reported missing. The first test also checks that encodedLength predicts the
 * exact number of bytes written. The second reads a stored file through FileStore and expects a
 * missing file to raise ContentIOException.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EncodingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aSequenceOfTaggedValuesIsWrittenWithItsLengths() {
        // Tag 5 with the false flag encodes as 0x45 (application class, primitive). Tag 40 with
        // the true flag needs the high-tag form 0x7f 40 with the constructed bit set.
        DerSequence sequence = new DerSequence(new DerEncodable[] {
            new TaggedValue(false, 5, new byte[] {1, 2}),
            new TaggedValue(true, 40, new byte[200])
        });
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new OutputEncoder(bytes).writeObject(sequence);
        byte[] out = bytes.toByteArray();

        // Three header bytes plus 208 content bytes make 211, which encodedLength must report.
        assertEquals(out.length, sequence.encodedLength());
        // Contents are 4 bytes for the first value (0x45 02 01 02) plus 204 for the second (0x7f
        // 28 81 c8 and 200 bytes), giving 208. Since 208 exceeds 127, its length takes the long
        // form 0x81 208.
        assertArrayEquals(new byte[] {0x31, (byte) 0x81, (byte) 208, 0x45, 2, 1, 2, 0x7f, 40, (byte) 0x81, (byte) 200},
                java.util.Arrays.copyOf(out, 11));
    }

    @Test
    public void storedFilesAreReadAndLoadedAndAMissingOneIsAnIoFailure() throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), new byte[] {0x04, 1, 9});
        // The content is expected to be the file's bytes exactly as they were written.
        assertArrayEquals(new byte[] {0x04, 1, 9}, new StreamDataSource(new FileStore(file)).getContent().getBytes());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Wrapping the same file store, the encoder is expected to write the stored bytes
        // unchanged, with no header added.
        new OutputEncoder(bytes).writeObject(new SourceWrapper(new FileStore(file)));
        assertArrayEquals(new byte[] {0x04, 1, 9}, bytes.toByteArray());

        try {
            // The file "none" is never created, so reading its content must fail with
            // ContentIOException.
            new StreamDataSource(new FileStore(new File(folder.getRoot(), "none"))).getContent();
            fail();
        } catch (ContentIOException expected) {
        }
    }
}
