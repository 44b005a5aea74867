/*
 * Adapts a configuration component to the input interface by forwarding its id lookup and its
 * attribute lookups. An AttributeException thrown by the wrapped component becomes a null result,
 * so callers see null instead of the exception.
 */
package app.core.ui.checkable;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentInputInterface;

public class ComponentInputAdapter implements ConfigurationVisualComponentInputInterface {
    public final ConfigurationVisualComponent component;

    public ComponentInputAdapter(ConfigurationVisualComponent component) {
        this.component = component;
    }

    public String getComponentId() {
        try {
            return component.getComponentId();
        } catch (AttributeException ignored) {
            return null;
        }
    }

    public String getAttribute(String key) {
        try {
            return component.getAttribute(key);
        } catch (AttributeException ignored) {
            return null;
        }
    }
}
