/*
 * Wraps an Attribute as one theme property, using the attribute's key as the property id and its
 * value as the property value.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Attribute;
import k.f.b.a.b;

public class ConfigurationThemeProperty {

    public Attribute propertyData;

    /**
     * ConfigurationThemeElement.getProperties passes this to v_2.j; apply wraps each Attribute
     * with no checks.
     */
    public static b<Attribute, ConfigurationThemeProperty> Transformer = new b<Attribute, ConfigurationThemeProperty>() {
        @Override
        public ConfigurationThemeProperty apply(Attribute input) {
            return new ConfigurationThemeProperty(input);
        }
    };

    public ConfigurationThemeProperty(Attribute propertyData) {
        this.propertyData = propertyData;
    }

    public String getPropertyId() {
        return propertyData.getKey();
    }

    public String getValue() {
        return propertyData.getValue();
    }
}
