/*
 * Wraps a TextCount as a tracking trigger event. The static Transformer builds one wrapper per
 * source, and the event name is read from the source's text each time it is asked for.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;

import app.model.TextCount;

public class ConfigurationTrackingTriggerEvent {

    public static Function<TextCount, ConfigurationTrackingTriggerEvent> Transformer = new Function<TextCount, ConfigurationTrackingTriggerEvent>() {

        @Override
        public ConfigurationTrackingTriggerEvent apply(TextCount source) {
            return new ConfigurationTrackingTriggerEvent(source);
        }
    };

    /**
     * Held by reference and never copied here.
     */
    public TextCount source;

    public ConfigurationTrackingTriggerEvent(TextCount source) {
        this.source = source;
    }

    public String getEventName() {
        return source.getText();
    }
}
