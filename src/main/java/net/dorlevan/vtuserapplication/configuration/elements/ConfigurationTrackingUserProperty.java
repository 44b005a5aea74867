/*
 * Wraps a Summary as a tracked user property. Name, value and value type come from the summary's
 * name, url and title, and its items become trigger events through the trigger event Transformer.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.List;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import app.model.Summary;

public class ConfigurationTrackingUserProperty {

    public static Function<Summary, ConfigurationTrackingUserProperty> Transformer = new Function<Summary, ConfigurationTrackingUserProperty>() {

        @Override
        public ConfigurationTrackingUserProperty apply(Summary source) {
            return new ConfigurationTrackingUserProperty(source);
        }
    };

    public Summary source;


    public ConfigurationTrackingUserProperty(Summary source) {
        this.source = source;
    }

    public String getUserPropertyName() {
        return source.getName();
    }

    public String getUserPropertyValue() {
        return source.getUrl();
    }

    public String getUserPropertyValueType() {
        return source.getTitle();
    }

    public List<ConfigurationTrackingTriggerEvent> getAssociatedTriggerEvents() {
        // Lists.transform returns a lazy view, so each get builds a new
        // ConfigurationTrackingTriggerEvent for the item at that index, and the result follows
        // later changes to the items list. The view does not support add.
        return Lists.transform(source.getItems(), ConfigurationTrackingTriggerEvent.Transformer);
    }
}
