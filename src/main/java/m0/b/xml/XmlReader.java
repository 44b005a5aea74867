/*
 * Builds a PageStore from a page description file with the JDK's DOM parser: the root element's
 * mode and source attributes, every tag element's trimmed text under its name, and every field
 * element with its type.
 */
package m0.b.xml;

import app.ui.xml.Tag;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Reads a page description file:
 * {@code <page mode="direct|local" source="..."><tag name="...">function</tag><field name="..." type="text|integer|binary"/></page>}.
 */
public final class XmlReader {

    /**
     * Has only static methods, so it is never instantiated.
     */
    private XmlReader() {
    }

    /** The page description of the file, or null when it cannot be read. */
    public static PageStore readDocument(File file) {
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
            PageStore store = new PageStore();
            if (root.hasAttribute("mode")) {
                // Upper-casing with Locale.ROOT lets "local" match LOCAL. A value that names no
                // PageMode throws IllegalArgumentException, which the catch turns into null.
                store.mode = PageStore.PageMode.valueOf(root.getAttribute("mode").toUpperCase(Locale.ROOT));
            }
            if (root.hasAttribute("source")) {
                store.source = root.getAttribute("source");
            }
            // Nested tags count too, in document order. A repeated name replaces the earlier tag
            // but keeps its map position.
            NodeList tags = root.getElementsByTagName("tag");
            for (int i = 0; i < tags.getLength(); i++) {
                Element element = (Element) tags.item(i);
                Tag tag = new Tag();
                tag.text = element.getTextContent().trim();
                store.tags.put(element.getAttribute("name"), tag);
            }
            NodeList fields = root.getElementsByTagName("field");
            for (int i = 0; i < fields.getLength(); i++) {
                Element element = (Element) fields.item(i);
                // A field with no type attribute is TEXT. An unknown type, like an unknown mode,
                // makes the whole read return null.
                FieldDef.FieldType type = element.hasAttribute("type")
                        ? FieldDef.FieldType.valueOf(element.getAttribute("type").toUpperCase(Locale.ROOT))
                        : FieldDef.FieldType.TEXT;
                String name = element.getAttribute("name");
                store.fields.put(name, new FieldDef(name, type));
            }
            return store;
        } catch (IOException | SAXException | ParserConfigurationException | IllegalArgumentException e) {
            return null;
        }
    }
}
