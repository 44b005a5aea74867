/*
 * Wraps an ErrorInfo2 as a general tracking parameter, built one per source by the static
 * Transformer. Each getter reads one field of the wrapped object at call time, so later changes to
 * that object show through.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;

import app.model.ErrorInfo2;

public class ConfigurationTrackingGeneralParameter {

    public static Function<ErrorInfo2, ConfigurationTrackingGeneralParameter> Transformer = new Function<ErrorInfo2, ConfigurationTrackingGeneralParameter>() {

        @Override
        public ConfigurationTrackingGeneralParameter apply(ErrorInfo2 source) {
            return new ConfigurationTrackingGeneralParameter(source);
        }
    };

    public ErrorInfo2 source;


    public ConfigurationTrackingGeneralParameter(ErrorInfo2 source) {
        this.source = source;
    }

    /**
     * Name, type, value and value type map in that order to message, source, detail and hint.
     */
    public String getName() {
        return source.getMessage();
    }

    public String getType() {
        return source.getSource();
    }

    public String getValue() {
        return source.getDetail();
    }

    public String getValueType() {
        return source.getHint();
    }

}
