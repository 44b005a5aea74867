/*
 * Reads nodes through ConfigurationVisualComponent.Transformer. The result wraps its node, answers
 * an attribute under both its hyphenated and camel-case names, and gets an id distinct from a
 * component built from an equal node. A node whose text names a button yields the button subclass.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.model.Node;
import org.junit.Test;

public class ConfigurationVisualComponentTest {

    /**
     * Every test node is named "component"; its text is what the Transformer picks the component
     * class by.
     */
    private static Node node(String text, Map<String, String> attributes) {
        return new Node("component", attributes, text, Collections.emptyList(), Collections.emptyList());
    }

    @Test
    public void aNodeBecomesAComponentWithNormalizedAttributesAndItsOwnId() {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("font-size", "12");
        Node first = node("VtNothingRegistered", attributes);
        ConfigurationVisualComponent component = ConfigurationVisualComponent.Transformer.apply(first);
        assertSame(first, component.component);
        assertEquals("12", component.getAttribute("FontSize"));
        assertEquals("12", component.getAttribute("font-size"));
        ConfigurationVisualComponent other = ConfigurationVisualComponent.Transformer.apply(node("VtNothingRegistered", attributes));
        // Equal input nodes still get two different ids, so an id does not come from the node's
        // content.
        assertNotEquals(component.componentId, other.componentId);
        // Each component type has its factory from the start: a button's node becomes a button.
        assertEquals(ConfigurationVisualComponentVTButton.class,
                ConfigurationVisualComponent.Transformer.apply(node("VtButtonComponent", attributes)).getClass());
    }
}
