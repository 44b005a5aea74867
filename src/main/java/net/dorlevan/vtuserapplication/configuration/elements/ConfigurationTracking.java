/*
 * Wraps a Catalog2 as the tracking configuration, exposing three lists built from three of its
 * collections: items as general parameters, links as user properties and tags as events.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.List;

import app.model.Catalog2;
import k.f.b.a.b;
import k.f.b.b.v_2;

public class ConfigurationTracking {

    public Catalog2 trackingData;

    public static b<Catalog2, ConfigurationTracking> Transformer = new b<Catalog2, ConfigurationTracking>() {
        @Override
        public ConfigurationTracking apply(Catalog2 input) {
            return new ConfigurationTracking(input);
        }
    };

    public ConfigurationTracking(Catalog2 trackingData) {
        this.trackingData = trackingData;
    }

    public List<ConfigurationTrackingGeneralParameter> getGeneralParameters() {
        return v_2.j(trackingData.getItems(), ConfigurationTrackingGeneralParameter.Transformer);
    }

    public List<ConfigurationTrackingUserProperty> getUserProperties() {
        return v_2.j(trackingData.getLinks(), ConfigurationTrackingUserProperty.Transformer);
    }

    public List<ConfigurationTrackingEvent> getEvents() {
        // Each getter passes its source collection and the target class's Transformer to v_2.j on
        // every call; nothing is stored in this wrapper.
        return v_2.j(trackingData.getTags(), ConfigurationTrackingEvent.Transformer);
    }
}
