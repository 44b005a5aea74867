/*
 * Base for items nested inside a visual component. Each item holds its source Node, its parent
 * component, and its own Hashtable copy of the node's attributes under normalized keys. The
 * constructor takes node and parent together through a ComponentWrapper, so a one-argument
 * transformer such as VTCell's can build subclasses. Attributes are copied once, at construction;
 * later reads and writes touch only that copy.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import app.model.Node;

public abstract class ConfigurationVisualItem implements Cloneable {
    /**
     * Hashtable rejects null keys and values, so any null attribute value makes put throw
     * NullPointerException.
     */
    public Hashtable<String, String> attributes = new Hashtable<>();
    public Node component;
    public ConfigurationVisualComponent parent;

    /**
     * Pairs a node with its parent so the pair can travel as a single object through a
     * one-argument mapping step.
     */
    public static class ComponentWrapper {
        public Node component;
        public ConfigurationVisualComponent parent;

        public ComponentWrapper(Node node, ConfigurationVisualComponent configurationVisualComponent) {
            this.component = node;
            this.parent = configurationVisualComponent;
        }
    }

    public ConfigurationVisualItem(ComponentWrapper componentWrapper) {
        this.component = componentWrapper.component;
        this.parent = componentWrapper.parent;
        // Must run after component is assigned, because copyAttributes reads it. A wrapper holding
        // a null node throws NullPointerException here.
        copyAttributes();
    }

    /**
     * Declared final because the constructor calls it, so subclasses cannot override it. If keys
     * font-size and FONTSIZE both exist, both become FONTSIZE and whichever is iterated later
     * wins.
     */
    public final void copyAttributes() {
        Iterator<String> it = this.component.getAttributes().keySet().iterator();
        while (it.hasNext()) {
            String next = it.next();
            this.attributes.put(normalizeKey(next), this.component.getAttributes().get(next));
        }
    }

    // Attribute keys are compared without dashes and case-insensitively.
    public static String normalizeKey(String str) {
        return str.replace("-", "").toUpperCase();
    }

    /**
     * getAttribute("Font-Size") finds a value stored from key font-size, since both normalize to
     * FONTSIZE. A null name throws NullPointerException in normalizeKey.
     */
    public String getAttribute(String str) {
        return this.attributes.get(normalizeKey(str));
    }

    public Set<String> getAttributesKeys() {
        return this.attributes.keySet();
    }

    public ConfigurationVisualComponent getParent() {
        return this.parent;
    }

    /**
     * Normalizes the same way as getAttribute, so the written value is readable under any dash or
     * case variant. A null value throws NullPointerException.
     */
    public void putAttribute(String str, String str2) {
        this.attributes.put(normalizeKey(str), str2);
    }

    public void setParent(ConfigurationVisualComponent configurationVisualComponent) {
        this.parent = configurationVisualComponent;
    }
}
