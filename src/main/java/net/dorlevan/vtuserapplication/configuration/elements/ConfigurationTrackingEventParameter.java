/*
 * Wraps an ErrorInfo so it can be read as a tracking event parameter. The static Transformer turns
 * each source into a new wrapper, and the getters read the wrapped object's fields on each call.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;

import app.model.ErrorInfo;

public class ConfigurationTrackingEventParameter {

    public static Function<ErrorInfo, ConfigurationTrackingEventParameter> Transformer = new Function<ErrorInfo, ConfigurationTrackingEventParameter>() {

        @Override
        public ConfigurationTrackingEventParameter apply(ErrorInfo source) {
            return new ConfigurationTrackingEventParameter(source);
        }
    };

    public ErrorInfo source;


    public ConfigurationTrackingEventParameter(ErrorInfo source) {
        this.source = source;
    }

    /**
     * Name, value and value type map to message, source and detail. A null source makes every
     * getter throw NullPointerException.
     */
    public String getName() {
        return source.getMessage();
    }

    public String getValue() {
        return source.getSource();
    }

    public String getValueType() {
        return source.getDetail();
    }
}
