package app.config.tree;

import android.view.View;

import app.core2.AttributeParser;
import app.codec.LogLevel;
import app.configuration.ConfigurationPage;
import app.configuration.crypto.ConfigurationCursor;
import app.events.EventDispatcher;
import m0.b.parser.ExpressionParser;
import app.ui.expr.MessageFormatter;
import app.ui.component.ComponentBase;

import ciphers.StringDecoder;
import ciphers.StringTableA;
import ciphers.StringTableG;
import ciphers.StringTableJ;
import ciphers.StringTableM;

import decoding.NumberDecoder;
import decoding.StringDecoderB;
import decoding.StringDecoderE;

import lookup.TextDecoder;

import tables.StringTableGA;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConfigurationTreeView extends ComponentBase {

    // Header attribute keys
    public final List<String> headerKeys;
    // Body attribute keys; together with the header keys they are copied to each card container
    public final List<String> bodyKeys;
    // Footer attribute keys
    public final List<String> footerKeys;
    // Current view
    public final CardsLayout view;
    // Cards key, compared with each card's default rule result
    public String cardsKey;

    public ConfigurationTreeView(VTCommonActivity activity) {
        // Attribute keys are decoded at construction
        String[] headerKeyArray = new String[2];
        int seed1 = NumberDecoder.seed();
        headerKeyArray[0] = NumberDecoder.decode(seed1 * 3 % seed1 != 0 ? StringDecoderE.decode(69, "") : "", 4);
        int seed2 = NumberDecoder.seed();
        headerKeyArray[1] = NumberDecoder.decode(seed2 * 2 % seed2 != 0 ? StringDecoderB.decode("", 92, 37) : "", 4);
        headerKeys = Arrays.asList(headerKeyArray);
        String[] bodyKeyArray = new String[15];
        int seed3 = NumberDecoder.seed();
        bodyKeyArray[0] = NumberDecoder.decode(seed3 * 4 % seed3 == 0 ? "" : NumberDecoder.decode("", 37), 3);
        int seed4 = NumberDecoder.seed();
        bodyKeyArray[1] = NumberDecoder.decode(seed4 * 3 % seed4 != 0 ? TextDecoder.decode("", 27) : "", 2);
        int seed5 = NumberDecoder.seed();
        bodyKeyArray[2] = NumberDecoder.decode(seed5 * 5 % seed5 == 0 ? ""
                : StringTableG.decode(59, 102, ""), 3);
        int seed6 = NumberDecoder.seed();
        bodyKeyArray[3] = NumberDecoder.decode(seed6 * 2 % seed6 != 0 ? NumberDecoder.decode("", 108) : "", 5);
        int seed7 = NumberDecoder.seed();
        bodyKeyArray[4] = NumberDecoder.decode(seed7 * 3 % seed7 == 0 ? "" : StringTableG.decode(77, 111, ""), 4);
        int seed8 = NumberDecoder.seed();
        bodyKeyArray[5] = NumberDecoder.decode(seed8 * 2 % seed8 != 0 ? StringDecoderB.decode("", 29, 26) : "", 4);
        int seed9 = NumberDecoder.seed();
        bodyKeyArray[6] = NumberDecoder.decode(seed9 * 2 % seed9 != 0 ? StringTableJ.decode("", 5, 56)
                : "", 2);
        int seed10 = NumberDecoder.seed();
        bodyKeyArray[7] = NumberDecoder.decode(seed10 * 3 % seed10 != 0 ? TextDecoder.decode("", 48) : "", 3);
        int seed11 = NumberDecoder.seed();
        bodyKeyArray[8] = NumberDecoder.decode(seed11 * 2 % seed11 == 0 ? ""
                : StringTableG.decode(73, 78, ""), 1);
        int seed12 = NumberDecoder.seed();
        bodyKeyArray[9] = NumberDecoder.decode(seed12 * 4 % seed12 == 0 ? "" : StringTableM.decode(38, 36, ""), 1);
        int seed13 = NumberDecoder.seed();
        bodyKeyArray[10] = NumberDecoder.decode(seed13 * 5 % seed13 != 0
                ? StringTableM.decode(35, 41, "")
                : "", 3);
        int seed14 = NumberDecoder.seed();
        bodyKeyArray[11] = NumberDecoder.decode(seed14 * 5 % seed14 == 0 ? ""
                : NumberDecoder.decode("", 68), 2);
        int seed15 = NumberDecoder.seed();
        bodyKeyArray[12] = NumberDecoder.decode(seed15 * 4 % seed15 == 0 ? ""
                : NumberDecoder.decode("", 96), 5);
        int seed16 = NumberDecoder.seed();
        bodyKeyArray[13] = NumberDecoder.decode(seed16 * 2 % seed16 != 0 ? NumberDecoder.decode("", 52) : "", 3);
        int seed17 = NumberDecoder.seed();
        bodyKeyArray[14] = NumberDecoder.decode(seed17 * 4 % seed17 != 0 ? StringTableJ.decode("", 49, 126) : "", 3);
        bodyKeys = Arrays.asList(bodyKeyArray);
        String[] footerKeyArray = new String[2];
        int seed18 = NumberDecoder.seed();
        footerKeyArray[0] = NumberDecoder.decode(seed18 * 5 % seed18 == 0 ? "" : StringTableM.decode(39, 12, ""),
                5);
        int seed19 = NumberDecoder.seed();
        footerKeyArray[1] = NumberDecoder.decode(seed19 * 4 % seed19 == 0 ? ""
                : StringTableJ.decode("", 117, 82), 5);
        footerKeys = Arrays.asList(footerKeyArray);
        setActivity(activity);
        this.view = new CardsLayout(activity);
    }

    /**
     * Apply a default value for the recycler view.
     *
     * @param defaultValueRule the rule that determines if the current card should be the default one
     * @param configuration the current configuration cursor
     * @param cardIndex the index of the card being processed
     */
    public final void applyDefaultValue(String defaultValueRule, ConfigurationCursor configuration, int cardIndex) {
        try {
            if (defaultValueRule != null && !defaultValueRule.equals("")) {
                String value = MessageFormatter.formatPlain(getContext(), defaultValueRule, configuration);
                if (value.equals(cardsKey)) {
                    view.setDefaultValue(cardIndex - 1);
                }
            }
        } catch (ComponentException configurationException) {
            // There's no need of handling this exception
        }
    }

    @Override
    public void applyViewStyle() {
        try {
            String paddingTop, paddingBottom;
            int seed1 = StringDecoder.seed();
            paddingTop = resolveStringOrDefault(StringDecoder.decode(seed1 * 3 % seed1 != 0 ? StringTableJ.decode("", 113, 15)
                    : "", 74, 6), "");
            view.setPaddingTopValue(paddingTop);
            int seed2 = StringDecoder.seed();
            paddingBottom = resolveStringOrDefault(StringDecoder.decode(seed2 * 3 % seed2 == 0 ? "" : StringDecoderE.decode(4, ""), 88, 1), "");
            view.setPaddingBottomValue(paddingBottom);
        } catch (ComponentException e) {
            // Do nothing
        }

    }

    @Override
    public boolean supportsAction(String component) {
        try {
            applyStateAttribute(component);

            if (hasDisplayFlag()) {
                resetAll();
                refreshAll();
                notifyParent();
            } else if(hasStateFlag()) {
                applyParentState();
            } else {
                int seed1 = StringTableM.seed();
                if (StringTableM.decode(40, 5, seed1 * 3 % seed1 == 0 ? "" : StringTableA.decode(3, 73, ""))
                        .equalsIgnoreCase(component)) {
                    applyOnCallEffect();
                }
            }
            return true;
        } catch (ComponentException configException) {
            return false;
        }
    }

    @Override
    public boolean isDynamic() {
        return true;
    }

    @Override
    public View getView() {
        return view;
    }

    public final void applyComponent() {
        try {
            if (!hasSingleComponent()) return;

            ConfigurationVisualComponent component = getFirstComponent();

            AttributeParser.parse(component, null);
            copyAttributes(component);
            applyAppearance();
            applyBorder();
            applyViewStyle();
        } catch (ComponentException e) {
            // Do nothing
        }
    }

    @Override
    public void applyContext(ConfigurationPage configurationPage) {
        try {
            super.applyContext(configurationPage);
            resetAll();
            refreshAll();
        } catch (ComponentException e) {
            // Do nothing
        }
    }

    /**
     * This method applies card data into the view
     */
    public final void applyChildren() {
        try {
            if (!hasNestedSingleComponent()) return;

            ConfigurationVisualComponent component = getNestedFirstComponent();

            AttributeParser.parse(component, null);
            applySpacing(component);
            int childCount = ((ConfigurationVisualComponentContainer) component).getComponentsListSize();

            if (childCount < 0) return;

            List<ConfigurationVisualComponent> rowsToDraw = collectComponents(component);

            // Bind the card list into the view and size its item view cache to the card count
            view.bindCards(this, rowsToDraw);
            view.setItemViewCacheSize(rowsToDraw.size());

        } catch (ComponentException e) {
            // Do nothing
        }
    }

    public final void applyCards() {
        try {
            int seed1 = TextDecoder.seed();
            String cardsViewKey = TextDecoder.decode(seed1 * 3 % seed1 == 0 ? ""
                    : StringTableGA.decode(97, ""), 5);
            int seed2 = TextDecoder.seed();
            String cardsViewValue = resolveStringOrDefault(cardsViewKey, TextDecoder.decode(seed2 * 2 % seed2 == 0 ? "" : StringTableGA.decode(113, ""), 3));
            view.setCardsView(cardsViewValue);
        } catch (ComponentException e) {
            // Do nothing
        }
    }

    public final void applySpacing(ConfigurationVisualComponent component) {
        try {
            int seed1 = StringDecoderE.seed();
            String spacing = component.getAttribute(StringDecoderE.decode(5,
                    seed1 * 2 % seed1 == 0 ? "" : StringDecoderE.decode(111, "")));
            if (spacing == null) {
                spacing = "";
            }
            view.setSpacing(spacing);
        } catch (ComponentException e) {
            // Do nothing
        }
    }

    public final void loadCardsKey() {
        try {
            int seed1 = TextDecoder.seed();
            cardsKey = resolveString(TextDecoder.decode(seed1 * 4 % seed1 == 0 ? ""
                    : StringTableGA.decode(101, ""),
                    4));
        } catch (ComponentException e) {
            // Do nothing
        }
    }

    public final ConfigurationVisualComponent getFirstComponent() {
        try {
            return ((ConfigurationVisualComponentContainer) getComponent2()).getConfigurationVisualComponent(0);
        } catch (ComponentException e) {
            return null;
        }
    }

    public final ConfigurationVisualComponent getNestedFirstComponent() {
        try {
            return ((ConfigurationVisualComponentContainer) ((ConfigurationVisualComponentContainer) getComponent2()).getConfigurationVisualComponent(0)).getConfigurationVisualComponent(0);
        } catch (ComponentException e) {
            return null;
        }
    }

    public final boolean hasSingleComponent() {
        try {
            return ((ConfigurationVisualComponentContainer) getComponent2()).getComponentsListSize() == 1;
        } catch (ComponentException e) {
            return false;
        }
    }

    public final boolean hasNestedSingleComponent() {
        try {
            return ((ConfigurationVisualComponentContainer) ((ConfigurationVisualComponentContainer) getComponent2()).getConfigurationVisualComponent(0)).getComponentsListSize() == 1;
        } catch (ComponentException e) {
            return false;
        }
    }

    public final void refreshAll() {
        try {
            applyCards();
            loadCardsKey();
            applyComponent();
            applyChildren();
        } catch (ComponentException e) {
            // Do nothing
        }
    }

    public final void resetAll() {
        try {
            applyWidth();
            applyHeight();
            applyLayoutAttributes();
            applyTransform();
            applyVisibility();
            applyPadding();
        } catch (ComponentException e) {
            // Do nothing
        }
    }

    public final boolean matchesFilter(String filterRule, ConfigurationCursor configuration) {
        try {
            if (filterRule != null && !filterRule.equals("")) {
                String value = MessageFormatter.formatPlain(getContext(), filterRule, configuration);
                return (ExpressionParser.evaluateToBoolean(value));
            }
            return true;
        } catch (ComponentException configurationException) {
            return false;
        }
    }

    public final List<ConfigurationVisualComponent> collectComponents(ConfigurationVisualComponent component) {
        try {
            List<ConfigurationVisualComponent> rowsToDraw = new ArrayList<>();
            List<ConfigurationVisualComponent> components = ((ConfigurationVisualComponentContainer) component).getConfigurationVisualComponentList();
            for (int i = 0; i < components.size(); i++) {
                ConfigurationVisualComponentContainer currentRow = (ConfigurationVisualComponentContainer) components.get(i);
                copyHeaderAttributes(component, currentRow);
                int seed1 = StringDecoderB.seed();
                if ("".equalsIgnoreCase(currentRow.getAttribute(StringDecoderB.decode(seed1 * 2 % seed1 == 0 ? ""
                        : StringDecoderB.decode("", 108, 121), 4, 19)))) {
                    addComponentsInRange(currentRow, rowsToDraw);
                } else {
                    addSingleComponent(currentRow, rowsToDraw);
                }
            }
            return rowsToDraw;
        } catch (ComponentException e) {
            return null;
        }
    }

    /**
     * Adds a single component to the list of components to render.
     * <p>
     * This method applies a filter to determine whether the component should
     * be included based on its defined filter rule. If valid, it adds the
     * component to the list and evaluates its default rule to mark it as the
     * default card when the result matches the cards key.
     *
     * @param component      The component to be added if it meets the filter criteria.
     * @param componentList  The list that will contain the included components.
     */
    public final void addSingleComponent(ConfigurationVisualComponentContainer component, List<ConfigurationVisualComponent> componentList) {
        try {
            int seed1 = StringTableM.seed();
            if (!matchesFilter(component.getAttribute(StringTableM.decode(99, 5,
                    seed1 * 5 % seed1 != 0 ? StringTableA.decode(19, 64, "") : "")), getEnvironment())) return;
            componentList.add(component);
            int seed2 = StringTableM.seed();
            applyDefaultValue(component.getAttribute(StringTableM.decode(103, 4, seed2 * 4 % seed2 == 0 ? "" : StringDecoderE.decode(94, ""))), getEnvironment(), componentList.size());
        } catch (ComponentException configException) {
            // There's no need of handling this exception
        }
    }

    /**
     * Adds multiple components to the list based on a range defined by the component's rules.
     * <p>
     * This method iterates through a configuration cursor, applies filtering logic for each item,
     * clones the component for each valid item and sets the item index on the clone. The cloned
     * components are then added to the provided list, and the default rule is evaluated for each.
     *
     * @param component      The original component that defines the in-range behavior.
     * @param componentList  The list where cloned components will be added after filtering.
     */
    public final void addComponentsInRange(ConfigurationVisualComponentContainer component, List<ConfigurationVisualComponent> componentList) {
        int seed1 = StringDecoder.seed();
        String sizeExpression = component.getAttribute(StringDecoder.decode(seed1 * 4 % seed1 != 0 ? StringDecoderB.decode("", 8, 8)
                : "", 14, 2));
        int count = Integer.parseInt(sizeExpression);
        ConfigurationCursor configuration = new ConfigurationCursor(getContext(), count);
        configuration.reset();

        int index = 0;
        while (configuration.moveNext()) {
            int seed2 = StringDecoder.seed();
            if (!matchesFilter(component.getAttribute(StringDecoder.decode(seed2 * 5 % seed2 == 0 ? "" : StringTableGA.decode(31, ""), 20, 4)),
                    configuration)) {
                index++;
                continue;
            }

            try {
                ConfigurationVisualComponentContainer newComponent = (ConfigurationVisualComponentContainer) component.clone();
                int seed3 = StringDecoder.seed();
                newComponent.putAttribute(StringDecoder.decode(seed3 * 2 % seed3 == 0 ? "" : NumberDecoder.decode("", 124), 78, 3),
                        String.valueOf(index++));
                componentList.add(newComponent);
            } catch (CloneNotSupportedException cloneException) {
                EventDispatcher.instance.report(cloneException, LogLevel.ERROR);
                return;
            }
            int seed4 = StringDecoder.seed();
            applyDefaultValue(component.getAttribute(StringDecoder.decode(seed4 * 4 % seed4 != 0 ? StringTableGA.decode(56, "")
                    : "", 80, 3)), configuration, componentList.size());
        }
    }

    public final void copyAttributes(ConfigurationVisualComponent configurationComponent2) {
        try {
            List<String> allKey = new ArrayList<String>();
            allKey.addAll(headerKeys);
            allKey.addAll(bodyKeys);
            allKey.addAll(footerKeys);
            for (String key : allKey) {
                String value = configurationComponent2.getAttribute(key);
                if (value == null) continue;
                component.putAttribute(key, value);
            }
        } catch (ComponentException e) {
            // Do nothing
        }
    }

    /**
     * Copies selected attributes from a header container to a child item.
     * <p>
     * This method aggregates keys from the header and body attribute groups,
     * retrieves their values from the container, and injects them into the child item
     * if they are not null. It then sets two further attributes on the child item.
     *
     * @param configurationComponent2 The source container to obtain attributes from.
     * @param configurationComponent  The target item to receive the attributes.
     */
    public final void copyHeaderAttributes(ConfigurationVisualComponent configurationComponent2, ConfigurationVisualComponentContainer configurationComponent) {
        try {
            List<String> allKey = new ArrayList<String>();
            allKey.addAll(headerKeys);
            allKey.addAll(bodyKeys);
            for (String key : allKey) {
                String value = configurationComponent2.getAttribute(key);
                if (value == null) continue;
                configurationComponent.putAttribute(key, value);
            }
            int seed1 = StringTableM.seed();
            String firstKey = StringTableM.decode(69, 2,
                    seed1 * 2 % seed1 == 0 ? ""
                    : StringDecoderB.decode("", 39, 96));
            int seed2 = StringTableM.seed();
            configurationComponent.putAttribute(firstKey, StringTableM.decode(6, 4, seed2 * 3 % seed2 != 0 ? StringDecoderB.decode("", 25, 87) : ""));
            int seed3 = StringTableM.seed();
            String secondKey = StringTableM.decode(64, 5, seed3 * 2 % seed3 != 0 ? StringTableA.decode(21, 31, "") : "");
            int seed4 = StringTableM.seed();
            configurationComponent.putAttribute(secondKey, StringTableM.decode(93, 4, seed4 * 5 % seed4 != 0 ? StringTableGA.decode(60, "") : ""));
        } catch (ComponentException e) {
            // Do nothing
        }
    }
}
