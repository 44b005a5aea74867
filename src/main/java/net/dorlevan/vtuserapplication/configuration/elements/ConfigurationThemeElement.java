/*
 * Wraps a Section2 as one styled element of a theme: the heading gives the tag, the subtitle gives
 * the class, and the paragraphs, with ConfigurationThemeProperty.Transformer, give its properties.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.List;

import app.model.Section2;
import k.f.b.a.b;
import k.f.b.b.v_2;

public class ConfigurationThemeElement {

    public Section2 elementData;

    public static b<Section2, ConfigurationThemeElement> Transformer = new b<Section2, ConfigurationThemeElement>() {
        @Override
        public ConfigurationThemeElement apply(Section2 input) {
            return new ConfigurationThemeElement(input);
        }
    };

    public ConfigurationThemeElement(Section2 elementData) {
        this.elementData = elementData;
    }

    public String getElementTag() {
        return elementData.getHeading();
    }

    public String getElementClass() {
        return elementData.getSubtitle();
    }

    public List<ConfigurationThemeProperty> getProperties() {
        // Nothing is cached, so each call runs v_2.j again over the current paragraphs.
        return v_2.j(elementData.getParagraphs(), ConfigurationThemeProperty.Transformer);
    }
}
