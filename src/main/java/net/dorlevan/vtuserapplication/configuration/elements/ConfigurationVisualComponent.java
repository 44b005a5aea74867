/*
 * Turns a Node into a visual component. The Transformer upper-cases the node's text and picks the
 * factory registered under that key, else the default factory, else builds a plain component.
 * Factories live in a static map that the static initializer fills by calling each component
 * type's register method when the class is first used. Every new instance takes an id from its
 * type and a shared counter, then copies the node's attributes into a table keyed by normalizeKey.
 * Inherited attributes are kept in a second table that only the put methods fill.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import com.google.common.base.Function;

import app.model.Node;

public class ConfigurationVisualComponent implements Cloneable {

    /**
     * Source node; the type, name and copied attributes all come from it, and clones share it.
     */
    public Node component;
    /**
     * The constructor leaves this empty; putInheritedAttribute fills it with normalized keys.
     */
    public Hashtable<String, String> inheritedAttributes = new Hashtable<String, String>();
    public Hashtable<String, String> attributes = new Hashtable<String, String>();
    public String componentId;

    /**
     * Shared by every instance: assignId reads it and then adds one, so the first id ends in _0
     * and the counter keeps growing for the life of the class.
     */
    public static int idCounter = 0;

    public static Function<Node, ConfigurationVisualComponent> Transformer = new Function<Node, ConfigurationVisualComponent>() {

        @Override
        public ConfigurationVisualComponent apply(Node node) {

            // For example, text "vtButtonComponent" becomes the key VTBUTTONCOMPONENT. A node
            // whose text is null throws here.
            Factory factory = null;

            // Uses the factory registered for the type, else the default one
            if (getFactories().containsKey(node.getText().toUpperCase()))
                factory = (Factory) getFactories().get(node.getText().toUpperCase());
            else if (getDefaultFactory() != null)
                factory = getDefaultFactory();
            else
                return new ConfigurationVisualComponent(node);

            return factory.createComponent(node);
        }
    };

    /**
     * Normalizes storage keys removing dashes and setting uppercase
     */
    public static String normalizeKey(String key) {

        // For example, "vt-button" and "VtButton" both become VTBUTTON, so keys that differ only
        // by dashes or case share one entry. A null key throws.
        return key.replace("-", "").toUpperCase();

    }

    /**
     * assignId and copyAttributes both read the node, so the field has to be set before they run.
     */
    public ConfigurationVisualComponent(Node component) {
        this.component = component;
        assignId();
        copyAttributes();
    }

    /**
     * HashMap that contains all factories to create different visual components
     */
    public static final Map<String, Factory> factories = new HashMap<String, Factory>();

    /**
     * Raw Map type, which is why Transformer casts the looked-up value to Factory.
     */
    public static Map getFactories() {
        return factories;
    }

    /**
     * Adds new factories to the factories map. This map contains elements that map a key
     * to a factory used to create a specific visual item
     *
     * @param factory an interface implementation to create new visual items
     */
    @Deprecated
    public static void registerFactory(Factory factory) {
        // The key is upper-cased so it matches the Transformer lookup; a later factory with the
        // same key replaces an earlier one.
        factories.remove(factory.getTypeKey().toUpperCase());
        factories.put(factory.getTypeKey().toUpperCase(), factory);
    }

    /**
     * Null until setDefaultFactory is called. While it is null, nodes with no registered factory
     * become plain ConfigurationVisualComponent objects.
     */
    public static Factory defaultFactory;

    public static Factory getDefaultFactory() {
        return defaultFactory;
    }

    @Deprecated
    public static void setDefaultFactory(Factory defaultFactory) {
        ConfigurationVisualComponent.defaultFactory = defaultFactory;
    }

    public final void assignId() {
        // Uses the raw node text, not the upper-cased key. With text "VTButtonComponent" and the
        // counter at 5, the id is "VTButtonComponent_5" and the counter moves to 6.
        componentId = getComponentType() + "_" + String.valueOf(idCounter++);
    }

    @Override
    public ConfigurationVisualComponent clone() throws CloneNotSupportedException {
        // super.clone copies fields by reference, so the clone shares the node and keeps the same
        // componentId. The two attribute tables are copied, so puts on one side don't reach the
        // other.
        ConfigurationVisualComponent cloned = (ConfigurationVisualComponent) super.clone();
        cloned.inheritedAttributes = (Hashtable<String, String>) this.inheritedAttributes.clone();
        cloned.attributes = (Hashtable<String, String>) this.attributes.clone();
        return cloned;
    }

    /**
     * With generateId false this is plain clone(); with true, assignId also runs and the shared
     * counter advances.
     */
    public ConfigurationVisualComponent clone(boolean generateId) throws CloneNotSupportedException {
        ConfigurationVisualComponent cloned = clone();
        if (generateId) {
            assignId();
        }
        return cloned;
    }

    public final void copyAttributes() {
        // Node keys collapse under normalizeKey, so if two keys normalize alike, the one iterated
        // later wins. Hashtable rejects null values, so an attribute with a null value throws
        // here.
        for (String key : component.getAttributes().keySet()) {
            attributes.put(normalizeKey(key), component.getAttributes().get(key));
        }
    }

    /**
     * Any spelling that normalizes alike finds the entry, for example "data-id", "dataid" and
     * "DATAID"; a missing key gives null.
     */
    public String getAttribute(String key) {
        return attributes.get(normalizeKey(key));
    }

    public Set<String> getAttributesKeys() {
        return attributes.keySet();
    }

    public String getComponentId() {
        return componentId;
    }

    public String getComponentName() {
        return component.getName();
    }

    public String getComponentType() {
        return component.getText();
    }

    public String getInheritedAttribute(String key) {
        return inheritedAttributes.get(normalizeKey(key));
    }

    /**
     * The key goes through normalizeKey as in getAttribute. A null key or value throws, since
     * Hashtable accepts neither.
     */
    public void putAttribute(String key, String value) {
        attributes.put(normalizeKey(key), value);
    }

    public void putInheritedAttribute(String key, String value) {
        inheritedAttributes.put(normalizeKey(key), value);
    }

    @Override
    public String toString() {
        return component.getText();
    }

    /**
     * getTypeKey is the lookup key and is upper-cased on registration. Transformer calls
     * createComponent with the node whose text matched it.
     */
    public interface Factory {

        ConfigurationVisualComponent createComponent(Node node);

        String getTypeKey();
    }

    // Each component type registers its factory once, before the first page is read (nothing else registers them).
    static {
        // The calls run in this order, so if two types returned the same key, the later one would
        // win.
        ConfigurationElementVTItemSelector.register();
        ConfigurationElementVTMapMarker.register();
        ConfigurationElementVTMapRoute.register();
        ConfigurationVisualComponentComboBox.register();
        ConfigurationVisualComponentVTButton.register();
        ConfigurationVisualComponentVTCheckbox.register();
        ConfigurationVisualComponentVTDataGrid.register();
        ConfigurationVisualComponentVTDataGridEmpty.register();
        ConfigurationVisualComponentVTDataGridHeader.register();
        ConfigurationVisualComponentVTDataGridRow.register();
        ConfigurationVisualComponentVTFramedPanel.register();
        ConfigurationVisualComponentVTHTMLArea.register();
        ConfigurationVisualComponentVTHidden.register();
        ConfigurationVisualComponentVTImage.register();
        ConfigurationVisualComponentVTInput.register();
        ConfigurationVisualComponentVTLibrary.register();
        ConfigurationVisualComponentVTLineBreak.register();
        ConfigurationVisualComponentVTLink.register();
        ConfigurationVisualComponentVTList.register();
        ConfigurationVisualComponentVTLogicalContainer.register();
        ConfigurationVisualComponentVTMap.register();
        ConfigurationVisualComponentVTPanel.register();
        ConfigurationVisualComponentVTPassword.register();
        ConfigurationVisualComponentVTPopup.register();
        ConfigurationVisualComponentVTProgressBar.register();
        ConfigurationVisualComponentVTRadioButton.register();
        ConfigurationVisualComponentVTSelector.register();
        ConfigurationVisualComponentVTSlidePanel.register();
        ConfigurationVisualComponentVTStaticTable.register();
        ConfigurationVisualComponentVTText.register();
        ConfigurationVisualComponentVTTextArea.register();
        ConfigurationVisualComponentVTVideo.register();
        ConfigurationVisualComponentVTWidget.register();
    }
}
