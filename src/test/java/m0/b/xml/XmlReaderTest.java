/*
 * Writes a page file into a JUnit temporary folder, reads it with XmlReader.readDocument and
 * checks the resulting PageStore's mode, source, tag text and field types. A second file whose
 * only field has type "date" makes readDocument return null instead of a store.
 */
package m0.b.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A page description file read into the tags and typed fields that the web widget looks up. */
public class XmlReaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsTagsAndFields() throws Exception {
        File file = folder.newFile("page.xml");
        Files.write(file.toPath(), ("<page mode=\"direct\" source=\"https://example.org/form\">"
                + "<tag name=\"save\"> onSave </tag>"
                + "<field name=\"rows\" type=\"integer\"/><field name=\"photo\" type=\"binary\"/><field name=\"note\"/>"
                + "</page>").getBytes(StandardCharsets.UTF_8));
        PageStore store = XmlReader.readDocument(file);
        assertEquals(PageStore.PageMode.DIRECT, store.mode);
        assertEquals("https://example.org/form", store.source);
        // The tag body " onSave " comes back trimmed. The by-name lookups below find "SAVE" and
        // "PHOTO" even though the file spells them in lower case.
        assertEquals("onSave", store.findTag("save").text);
        assertEquals("onSave", store.findTagByName("SAVE").text);
        assertEquals(FieldDef.FieldType.INTEGER, store.findField("rows").type);
        assertEquals(FieldDef.FieldType.BINARY, store.findFieldByName("PHOTO").type);
        // The note field has no type attribute yet is still kept, so the count is three.
        assertEquals(3, store.getFields().size());

        Files.write(file.toPath(), "<page><field name=\"x\" type=\"date\"/></page>".getBytes(StandardCharsets.UTF_8));
        assertNull(XmlReader.readDocument(file));
    }
}
