/*
 * Wraps a MediaAsset as a component tied to a tracking event; every getter reads a differently
 * named asset field, and none stores anything.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.MediaAsset;
import k.f.b.a.b;

public class ConfigurationTrackingEventAssociatedComponent {

    public MediaAsset componentData;

    public static b<MediaAsset, ConfigurationTrackingEventAssociatedComponent> Transformer = new b<MediaAsset, ConfigurationTrackingEventAssociatedComponent>() {
        @Override
        public ConfigurationTrackingEventAssociatedComponent apply(MediaAsset input) {
            return new ConfigurationTrackingEventAssociatedComponent(input);
        }
    };

    public ConfigurationTrackingEventAssociatedComponent(MediaAsset componentData) {
        this.componentData = componentData;
    }

    /**
     * Field mapping: tag from label, sequence id from id, view id from format, component id from
     * kind, context id from extension, event type from source and visual area from quality.
     */
    public String getComponentTag() {
        return componentData.getLabel();
    }

    public String getSequenceId() {
        return componentData.getId();
    }

    public String getViewId() {
        return componentData.getFormat();
    }

    public String getComponentId() {
        return componentData.getKind();
    }

    public String getContextId() {
        return componentData.getExtension();
    }

    public String getEventType() {
        return componentData.getSource();
    }

    public String getVisualArea() {
        return componentData.getQuality();
    }
}
