package app.ui.component;

import android.view.View;

import app.core2.AppSession;
import app.bridge8.FormValidator;
import app.bridge.bounds.Range;
import app.cache.ResultCache;
import app.configuration.ConfigurationPage;
import app.prefs.Preferences;
import app.ui.expr.MessageFormatter;

/**
 * Handles click actions for a component.
 * <p>
 * This listener runs the configured validation, updates the selected item,
 * stores the resolved value for the target component, stores a result cache
 * entry, and finally attaches the value to the configuration page.
 * </p>
 */
public class ActionClickListener implements View.OnClickListener {

    /** Parser for the value before caching and attaching it. Optional. */
    public VisualElement.ValueParser parser;

    /** Identifier of the component whose value is stored. */
    public final String componentId;

    /** Value attached to the configuration page on click. */
    public final String value;

    /** Configuration context for evaluating storage, validation and attachment. */
    public final ConfigurationPage context;

    /** Expression resolved into the value stored for the component. */
    public final String attributeKey;

    /** Validation passed to the form validator before the action runs. */
    public String fallbackValue;

    /** Optional values used for storing cache entries. */
    public String categoryName, subcategory, brand, model, productCode, priceText, extraInfo;

    /** If set and not -1, stored as the selection for the given target id/index. */
    public Integer targetId;
    public Integer targetIndex;


    // --------------------------------------------------------------------------
    // Constructors
    // --------------------------------------------------------------------------

    public ActionClickListener(ConfigurationPage context,
                               int resourceId,
                               String value,
                               String fallbackValue,
                               String componentId,
                               String attributeKey) {

        this.context = context;
        this.value = value;
        this.fallbackValue = fallbackValue;
        this.componentId = componentId;
        this.attributeKey = attributeKey;
    }

    public ActionClickListener(ConfigurationPage context,
                               int resourceId,
                               String value,
                               int targetId,
                               int valueTarget,
                               String componentId,
                               String attributeKey) {

        this.context = context;
        this.value = value;
        this.targetId = targetId;
        this.targetIndex = valueTarget;
        this.componentId = componentId;
        this.attributeKey = attributeKey;
    }

    public ActionClickListener(ConfigurationPage context,
                               int resourceId,
                               String value,
                               String componentId,
                               String attributeKey) {

        this.context = context;
        this.value = value;
        this.componentId = componentId;
        this.attributeKey = attributeKey;
    }

    public ActionClickListener(ConfigurationPage context,
                               int resourceId,
                               String value,
                               String fallbackValue,
                               Range range,
                               String componentId,
                               String attributeKey) {

        this.context = context;
        this.value = value;
        this.fallbackValue = fallbackValue;
        this.componentId = componentId;
        this.attributeKey = attributeKey;

        if (range != null && range.isValid()) {
            this.targetId = range.row;
            this.targetIndex = range.column;
        } else {
            // Disable selection storage
            this.targetId = -1;
            this.targetIndex = -1;
        }
    }

    /**
     * Additional constructor used to store full configuration cache values.
     */
    public ActionClickListener(ConfigurationPage context,
                               int resourceId,
                               String value,
                               String fallbackValue,
                               Range range,
                               String categoryName,
                               String subcategory,
                               String brand,
                               String model,
                               String productCode,
                               String priceText,
                               String extraInfo) {

        this(context, resourceId, value, fallbackValue, range, null, null);

        this.categoryName = categoryName;
        this.subcategory = subcategory;
        this.brand = brand;
        this.model = model;
        this.productCode = productCode;
        this.priceText = priceText;
        this.extraInfo = extraInfo;
    }

    public void setParser(VisualElement.ValueParser parser) {
        try {
            this.parser = parser;
        } catch (ViewUpdateException ignored) {
            // ignored
        }
    }

    // --------------------------------------------------------------------------
    // Main logic
    // --------------------------------------------------------------------------
    @Override
    public void onClick(View view) {

        // Validate if a form validation entry is defined
        boolean validation = true;

        if (fallbackValue != null) {
            validation = FormValidator.validateForm(
                    view.getContext().getApplicationContext(),
                    context,
                    fallbackValue
            );
        }

        // Update selected item in preference storage
        if (targetId != null && targetId != -1) {
            Preferences.getStore().updateSelection(context, targetId, targetIndex);
        }

        // Continue only if validation passed
        if (validation) {

            if (componentId != null && attributeKey != null) {

                String storedValue = MessageFormatter.formatLocalized(context, attributeKey, null);

                try {
                    Preferences.getStore().storeValue(
                            context,
                            Integer.parseInt(componentId),
                            storedValue
                    );
                } catch (Exception ignored) {
                    // the value is not stored
                }
            }

            // Determine value to store or attach
            String finalValue = value;
            if (parser != null) {
                finalValue = parser.parse(finalValue);
            }

            ResultCache.instance.store(
                    context,
                    categoryName,
                    subcategory,
                    brand,
                    model,
                    productCode,
                    priceText,
                    extraInfo,
                    finalValue
            );

            AppSession.getInstance().attach(context, finalValue);
        }
    }
}
