package app.core2;

import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;

import app.configuration.ConfigurationPage;
import app.core.ui.checkable.ComponentInputAdapter;
import app.ui.expr.MessageFormatter;
import app.ui.widget.TextInput;
import cipher.StringCipher;
import decoding.KeyedDecoder;
import decoding.StringDecoderB;
import decoding.StringDecoderE;
import lookup.StringTableGA;
import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentInputInterface;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTCheckbox;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTHidden;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTInput;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTList;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTRadioButton;

public class ConfigComponentHolder {
    public final ConfigurationVisualComponentInputInterface component;

    public final String label;

    public String value;

    public final String componentId;

    public final int componentType;

    public final View view;

    public ConfigComponentHolder(
        ConfigurationPage page, ComponentInputAdapter componentAdapter, View view, int componentType
    ) {
        this.componentType = componentType;
        this.view = view;
        component = componentAdapter;
        int seed = StringDecoderE.seed();
        label = MessageFormatter.formatPlain(page, componentAdapter.getAttribute(StringDecoderE.decode(2,
                seed * 5 % seed == 0 ? "" : StringTableGA.lookup(40, ""))), null);
        int nextSeed = StringDecoderE.seed();
        value = componentAdapter.getAttribute(StringDecoderE.decode(3,
                nextSeed * 3 % nextSeed == 0 ? "" : StringCipher.decode("", 64)));
        componentId = componentAdapter.getComponentId();
    }

    public ConfigComponentHolder(
        ConfigurationPage page, ConfigurationVisualComponentVTInput component, TextInput view
    ) {
        componentType = 1;
        this.view = (View) view;
        this.component = component;
        int seed = StringTableG.seed();
        label = MessageFormatter.formatPlain(page, component.getAttribute(StringTableG.fetch(67, 4,
                seed * 3 % seed == 0 ? "" : KeyedDecoder.decode("", 13))), null);
        int nextSeed = StringTableG.seed();
        value = component.getAttribute(StringTableG.fetch(40, 2,
                nextSeed * 4 % nextSeed == 0 ? "" : StringDecoder.decode("", 72, 67)));
        componentId = component.getComponentId();
    }

    public ConfigComponentHolder(
        ConfigurationPage page, ConfigurationVisualComponentVTList component, Spinner view
    ) {
        componentType = 2;
        this.view = view;
        this.component = component;
        int seed = StringTableJ.seed();
        label = MessageFormatter.formatPlain(page, component.getAttribute(StringTableJ.fetch(
                seed * 5 % seed != 0 ? StringTableG.fetch(63, 33, "") : "", 2, 104)), null);
        int nextSeed = StringTableJ.seed();
        value = component.getAttribute(StringTableJ.fetch(
                nextSeed * 4 % nextSeed != 0 ? KeyedDecoder.decode("", 98) : "", 5, 99));
        componentId = component.getComponentId();
    }

    public ConfigComponentHolder(
        ConfigurationPage page, ConfigurationVisualComponentVTList component, GridView view
    ) {
        componentType = 3;
        this.view = view;
        this.component = component;
        int seed = StringTableM.seed();
        label = MessageFormatter.formatPlain(page, component.getAttribute(StringTableM.fetch(8, 6,
                seed * 4 % seed != 0 ? StringDecoderB.decodeString("", 55, 97) : "")), null);
        int nextSeed = StringTableM.seed();
        value = component.getAttribute(StringTableM.fetch(88, 1,
                nextSeed * 4 % nextSeed != 0 ? StringTableM.fetch(46, 84, "") : ""));
        componentId = component.getComponentId();
    }

    public ConfigComponentHolder(
        ConfigurationPage page, ConfigurationVisualComponentVTHidden component, View view
    ) {
        componentType = 4;
        this.view = view;
        this.component = component;
        int seed = StringTableG.seed();
        label = MessageFormatter.formatPlain(page, component.getAttribute(StringTableG.fetch(110, 1,
                seed * 4 % seed != 0 ? StringDecoderE.decode(29, "") : "")), null);
        int nextSeed = StringTableG.seed();
        value = component.getAttribute(StringTableG.fetch(52, 3,
                nextSeed * 2 % nextSeed != 0 ? StringTableM.fetch(8, 70, "") : ""));
        componentId = component.getComponentId();
    }

    public ConfigComponentHolder(
        ConfigurationPage page, ConfigurationVisualComponentVTCheckbox component, View view
    ) {
        componentType = 5;
        this.view = view;
        this.component = component;
        int seed = StringTableA.seed();
        label = MessageFormatter.formatPlain(page, component.getAttribute(StringTableA.fetch(1, 74,
                seed * 4 % seed == 0 ? "" : StringTableGA.lookup(34, ""))), null);
        int nextSeed = StringTableA.seed();
        value = component.getAttribute(StringTableA.fetch(2, 51,
                nextSeed * 3 % nextSeed == 0 ? "" : StringCipher.decode("", 38)));
        componentId = component.getComponentId();
    }

    public ConfigComponentHolder(
        ConfigurationPage page, ConfigurationVisualComponentVTRadioButton component, View view
    ) {
        componentType = 6;
        this.view = view;
        this.component = component;
        int seed = StringDecoderE.seed();
        label = MessageFormatter.formatPlain(page, component.getAttribute(StringDecoderE.decode(3,
                seed * 2 % seed != 0 ? StringTableJ.fetch("", 29, 43) : "")), null);
        int nextSeed = StringDecoderE.seed();
        value = component.getAttribute(StringDecoderE.decode(4,
                nextSeed * 3 % nextSeed == 0 ? "" : StringTableGA.lookup(90, "")));
        componentId = component.getComponentId();
    }

    public ConfigurationVisualComponentInputInterface getComponent() {
        return component;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getValue() {
        return value;
    }

    public int getComponentType() {
        return componentType;
    }

    public int getType() {
        return componentType;
    }

    public ConfigurationVisualComponentInputInterface getConfig() {
        return component;
    }

    public View getView() {
        return view;
    }
}
