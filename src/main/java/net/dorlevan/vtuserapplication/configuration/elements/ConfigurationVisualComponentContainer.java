/*
 * Base for components that hold child components. The constructor exposes the node's children as a
 * lazy view through the base Transformer, so each child is built by whichever factory its own text
 * selects.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.List;

import com.google.common.collect.Lists;

import app.model.Node;

public abstract class ConfigurationVisualComponentContainer extends ConfigurationVisualComponent implements Cloneable {

    /**
     * A lazy Lists.transform view: every get builds a new component and assigns it a new id, so
     * two reads of the same index return different objects. Subclasses may replace it with their
     * own list.
     */
    public List<ConfigurationVisualComponent> children;

    public ConfigurationVisualComponentContainer(Node node) {
        super(node);
        children = Lists.transform(node.getChildren(), Transformer);
    }

    /**
     * Registers the default factory, used for component types without a registered factory
     */
    public static void registerAsDefault() {
        ConfigurationVisualComponent.setDefaultFactory(new Factory() {

            @Override
            public String getTypeKey() {
                return "GENERIC";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                // The class is abstract, so the default factory builds an empty anonymous
                // subclass.
                return new ConfigurationVisualComponentContainer(node) {
                };
            }
        });
    }

    public ConfigurationVisualComponent getComponent(int index) {
        // Reads the node's children directly rather than the children field, so in subclasses that
        // replace children the two can disagree.
        return Lists.transform(component.getChildren(), Transformer).get(index);
    }

    public List<ConfigurationVisualComponent> getComponentsList() {
        return Lists.transform(component.getChildren(), Transformer);
    }

    public int getComponentsListSize() {
        // Counts the children field, which may differ from the size of getComponentsList in
        // subclasses that filter it.
        return children.size();
    }

    public ConfigurationVisualComponent getConfigurationVisualComponent(int index) {
        return children.get(index);
    }

    public List<ConfigurationVisualComponent> getConfigurationVisualComponentList() {
        return children;
    }
}
