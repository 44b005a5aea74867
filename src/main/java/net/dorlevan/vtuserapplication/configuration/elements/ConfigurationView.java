/*
 * Wraps a Credentials object as a view definition, one per source through the static Transformer.
 * Each getter forwards to one field: id from name, theme from title and layout from summary.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.List;

import com.google.common.base.Function;

import app.model.Credentials;

public class ConfigurationView {

    public static Function<Credentials, ConfigurationView> Transformer = new Function<Credentials, ConfigurationView>() {

        @Override
        public ConfigurationView apply(Credentials source) {
            return new ConfigurationView(source);
        }
    };

    public Credentials source;


    public ConfigurationView(Credentials source) {
        this.source = source;
    }

    public String getId() {
        return source.getName();
    }

    public String getViewThemeName() {
        return source.getTitle();
    }

    public String getLayoutName() {
        return source.getSummary();
    }

    public List<String> getAllVisualAreaInstances() {
        // Hands back the list the source returns, with no copy made here.
        return source.getTags();
    }
}
