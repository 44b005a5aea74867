/*
 * Adapts a ConfigurationVisualComponent to StringResolver. resolve reads a named attribute from
 * the component, and clone copies the component so that the new resolver works on its own copy.
 */
package m0.b.y0.z2.attributes;

import app.events.EventDispatcher;

import app.codec.LogLevel;
import app.views.resolve.StringResolver;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;

public class AttributeAccessor
implements StringResolver {
    public final ConfigurationVisualComponent component;

    public AttributeAccessor(ConfigurationVisualComponent configurationVisualComponent) {
        this.component = configurationVisualComponent;
    }

    @Override
    public String resolve(String string) {
        try {
            return this.component.getAttribute(string);
        }
        catch (AttributeException attributeException) {
            return null;
        }
    }

    @Override
    public StringResolver clone() {
        try {
            ConfigurationVisualComponent view = this.component.clone();
            AttributeAccessor accessor = new AttributeAccessor(view);
            return accessor;
        }
        catch (CloneNotSupportedException exception) {
            EventDispatcher.instance.logException(exception, LogLevel.ERROR);
            return null;
        }
    }
}
