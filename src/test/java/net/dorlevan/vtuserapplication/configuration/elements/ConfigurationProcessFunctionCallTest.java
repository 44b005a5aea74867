/*
 * Builds an "fcall" node with a method attribute and three children, one of them under another
 * name. It reads the node through the Transformer to see which children become params and in what
 * order.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.ElementNode;
import org.junit.Test;

/** A function call read from its "fcall" node: its method and output, and only its "callparam" children as params. */
public class ConfigurationProcessFunctionCallTest {

    /**
     * Turns alternating name and value arguments into the attribute map, with no children; an odd
     * count throws on the last index, and a repeated name keeps its later value.
     */
    private static ElementNode node(String name, String... attributes) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < attributes.length; i += 2) {
            map.put(attributes[i], attributes[i + 1]);
        }
        return new ElementNode(name, map, Collections.emptyList());
    }

    @Test
    public void aCallReadsItsAttributesAndItsParams() {
        ElementNode call = new ElementNode("fcall", Collections.singletonMap("method", "sum"), Arrays.asList(
                node("callparam", "order", "1", "value", "a"),
                node("other", "order", "2", "value", "b"),
                node("callparam", "order", "3", "value", "c")));

        ConfigurationProcessFunctionCall read = ConfigurationProcessFunctionCall.Transformer.apply(call);
        assertEquals("sum", read.getMethod());
        assertNull(read.getOutput());
        List<ConfigurationProcessFunctionCallParam> params = read.getParams();
        // The "other" child in the middle is skipped, so the params are the first and third
        // children, in document order.
        assertEquals(2, params.size());
        assertEquals("1", params.get(0).getOrder());
        assertEquals("a", params.get(0).getValue());
        assertEquals("c", params.get(1).getValue());
    }
}
