/*
 * Wraps a Catalog as a theme whose elements come from passing its shelves and
 * ConfigurationThemeElement.Transformer to v_2.j on each getElements call.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.List;

import app.model.Catalog;
import k.f.b.a.b;
import k.f.b.b.v_2;

public class ConfigurationTheme {

    public Catalog themeData;

    public static b<Catalog, ConfigurationTheme> Transformer = new b<Catalog, ConfigurationTheme>() {
        @Override
        public ConfigurationTheme apply(Catalog input) {
            return new ConfigurationTheme(input);
        }
    };

    public ConfigurationTheme(Catalog themeData) {
        this.themeData = themeData;
    }

    public List<ConfigurationThemeElement> getElements() {
        return v_2.j(themeData.getShelves(), ConfigurationThemeElement.Transformer);
    }
}
