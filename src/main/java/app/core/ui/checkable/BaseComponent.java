/*
 * Base class for checkable widgets that are driven by configuration attributes. The constructor
 * asks the subclass for its widget and registers this object as the widget's checked-change
 * listener. refresh runs applyProperties, then the subclass hook configureSubclass, then
 * applyInitialChecked, and applyContext triggers refresh once the inherited context is set.
 * supportsAction takes action strings and either refreshes the display, applies parent state, runs
 * the on-call effect or passes the action to the subclass. Text, resource ids and font size are
 * kept in public fields, which the getters return.
 */
package app.core.ui.checkable;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cipher.ResourceDecoder;

import decoder.AttributeDecoder;
import decoder.CommandDecoder;
import decoder.PropertyDecoder;

import encoding.FallbackDecoder;

import strings.KeyDecoder;
import strings.LabelDecoder;
import strings.NameDecoder;
import strings.ValueDecoder;

import app.configuration.ConfigurationPage;
import app.ui.component.ComponentBase;
import app.bitmap.cache.DimensionUtils;

import net.dorlevan.VTCommonActivity;

public abstract class BaseComponent<V extends CheckableView> extends ComponentBase
        implements CheckableView.OnCheckedChangeListener {

    public String primaryText = null;
    public String secondaryText = null;
    public Integer primaryResource = null;
    /**
     * Set by applyFontSize, either from the parsed attribute or, when that yields null, from the
     * DimensionUtils fallback.
     */
    public Float fontSize;
    public Integer secondaryResource = null;
    public V widget;

    public BaseComponent(VTCommonActivity activity) {
        setActivity(activity);
        // createWidget runs inside this base constructor, before any subclass field initializers
        // or constructor body, so implementations must not depend on subclass fields.
        widget = createWidget(activity);
        widget.setOnCheckedChangeListener(this);
    }

    @Override
    public boolean supportsAction(String action) {
        try {
            // applyStateAttribute runs for every action before any of the branches below is
            // chosen.
            applyStateAttribute(action);

            if (hasDisplayFlag()) {
                refresh();
                // Auto-sized components are also re-measured and redrawn; the parent is notified
                // in both cases.
                if (isAutoSize()) {
                    getView().requestLayout();
                    getView().invalidate();
                }
                notifyParent();
            } else if (hasStateFlag()) {
                applyParentState();
            } else {
                int seed = CommandDecoder.seed();
                // An action that does not match the decoded command key (ignoring case) goes to
                // the subclass, and the subclass's result is returned. A matching action runs the
                // on-call effect.
                if (!CommandDecoder.decode(5, seed * 4 % seed != 0 ? FallbackDecoder.decode(100, "") : "")
                        .equalsIgnoreCase(action)) {
                    return handleCustomInput(action);
                }
                applyOnCallEffect();
            }

            // Every branch except the subclass hand-off reports the action as handled.
            return true;
        } catch (ComponentException ignored) {
            return false;
        }
    }

    public abstract boolean handleCustomInput(String action);

    public void refresh() {
        // applyProperties and applyInitialChecked catch their own ComponentException, so a failure
        // inside them does not skip the later steps. The initial checked state is applied last.
        try {
            applyProperties();
            configureSubclass();
            applyInitialChecked();
        } catch (ComponentException ignored) {
        }
    }

    @Override
    public boolean isDynamic() {
        return true;
    }

    @Override
    public void onCheckedChanged(CheckableView view, boolean checked) {
        try {
            // The subclass is notified before the new state is passed to applyChecked.
            notifyChanged();
            applyChecked(checked);
        } catch (ComponentException ignored) {
        }
    }

    @Override
    public void applyInnerAlignment() {
        try {
            int seed = PropertyDecoder.seed();
            String defAlignKey = PropertyDecoder.decode(seed * 4 % seed != 0 ? CommandDecoder.decode(116, "") : "", 5);
            int seed2 = PropertyDecoder.seed();
            // The alignment attribute is read with a decoded default, so a component without that
            // attribute still gets an alignment.
            String align = resolveStringOrDefault(
                    defAlignKey,
                    PropertyDecoder.decode(seed2 * 4 % seed2 == 0 ? "" : FallbackDecoder.decode(83, ""), 3));
            widget.setTextAlign(align);
        } catch (ComponentException ignored) {
        }
    }

    @Override
    public View getView() {
        return widget;
    }

    public abstract void configureSubclass();

    public abstract void bindWidget();

    public abstract V createWidget(Context context);

    public abstract void applyChecked(boolean checked);

    public abstract void notifyChanged();

    /**
     * Called last in applyProperties, so the listener is registered again after the subclass's
     * bindWidget has run.
     */
    public final void bindListener() {
        try {
            widget.setOnCheckedChangeListener(this);
        } catch (ComponentException ignored) {
        }
    }

    public final void readPrimaryResource() {
        try {
            int seed = CommandDecoder.seed();
            // The resolved id is stored as returned, and hasPrimaryResource reports whether it is
            // non-null.
            primaryResource = resolveId(CommandDecoder.decode(3, seed * 4 % seed == 0 ? "" : ValueDecoder.decode("", 5, 107)));
        } catch (ComponentException ignored) {
        }
    }

    public void applyInitialChecked() {
        try {
            int seed = ValueDecoder.seed();
            // The parsed Boolean goes straight to the widget. The subclass is then notified
            // through notifyChanged only; applyChecked is not called.
            Boolean init = parseBoolean(ValueDecoder.decode(seed * 2 % seed == 0 ? "" : KeyDecoder.decode(29, 118, ""), 54, 5));
            widget.setInitialChecked(init);
            notifyChanged();
        } catch (ComponentException ignored) {
        }
    }

    @Override
    public void applyContext(ConfigurationPage page) {
        try {
            // The inherited context is set first, and refresh then re-reads every attribute.
            super.applyContext(page);
            refresh();
        } catch (ComponentException ignored) {
        }
    }

    /**
     * bindWidget runs after the primary text, styling and alignment are applied but before the
     * secondary text and both resource ids are read, so inside bindWidget those three fields still
     * hold the values from the previous refresh.
     */
    public final void applyProperties() {
        try {
            applyWidth();
            applyHeight();
            applyLayoutAttributes();
            applyTransform();
            applyVisibility();
            applyEnabledAttribute();
            applyPadding();
            readPrimaryText();
            applyAttributes();
            applyInnerAlignment();
            bindWidget();
            readSecondaryText();
            readPrimaryResource();
            readSecondaryResource();
            bindListener();
        } catch (ComponentException ignored) {
        }
    }

    public final void readPrimaryText() {
        try {
            int seed = AttributeDecoder.seed();
            String key = AttributeDecoder.decode(seed * 3 % seed != 0 ? ResourceDecoder.decode("", 32) : "", 4, 7);
            this.primaryText = resolveString(key);
        } catch (ComponentException ignored) {
        }
    }

    public final void readSecondaryText() {
        try {
            int seed = PropertyDecoder.seed();
            String key = PropertyDecoder.decode(seed * 5 % seed == 0 ? "" : FallbackDecoder.decode(75, ""), 6);
            this.secondaryText = resolveString(key);
        } catch (ComponentException ignored) {
        }
    }

    public final void applyAttributes() {
        try {
            applyText();
            applyFontSize();
            applyTextStyle();
            applyFontColor();
        } catch (ComponentException ignored) {
        }
    }

    public final void applyText() {
        try {
            int seed = PropertyDecoder.seed();
            String textKey = PropertyDecoder.decode(seed * 3 % seed != 0 ? CommandDecoder.decode(21, "") : "", 5);
            // A missing text attribute sets the widget text to an empty string rather than leaving
            // the old text in place.
            String txt = resolveStringOrDefault(textKey, "");
            widget.setText(txt);
        } catch (ComponentException ignored) {
        }
    }

    public final void applyFontSize() {
        try {
            int seed = LabelDecoder.seed();
            String sizeKey = LabelDecoder.decode(seed * 5 % seed == 0 ? "" : AttributeDecoder.decode("", 35, 16), 2, 79);
            this.fontSize = parseFloatAttribute(sizeKey);
            // When parseFloatAttribute yields null, the size comes from DimensionUtils using a
            // second decoded key.
            if (fontSize == null) {
                Activity activity = getActivity();
                int seed2 = LabelDecoder.seed();
                String fallbackKey = LabelDecoder.decode(seed2 * 3 % seed2 != 0 ? KeyDecoder.decode(28, 18, "") : "", 1, 57);
                this.fontSize = DimensionUtils.parseDimension(activity, fallbackKey, true);
            }
            widget.setFontSize(fontSize);
        } catch (ComponentException ignored) {
        }
    }

    public final void applyFontColor() {
        try {
            int seed = PropertyDecoder.seed();
            String colorKey = PropertyDecoder.decode(seed * 3 % seed != 0 ? FallbackDecoder.decode(87, "") : "", 4);
            Integer color = parseIntegerAttribute(colorKey);
            // Without a parsed color, the widget keeps whatever color it already had.
            if (color != null) {
                widget.setFontColor(color);
            }
        } catch (ComponentException ignored) {
        }
    }

    public final void applyTextStyle() {
        try {
            int seed = PropertyDecoder.seed();
            // Three style values are resolved separately and passed to the widget in one call, in
            // this order.
            String firstStyle = resolveString(PropertyDecoder.decode(seed * 5 % seed != 0 ? FallbackDecoder.decode(25, "") : "", 4));
            int seed2 = PropertyDecoder.seed();
            String secondStyle = resolveString(PropertyDecoder.decode(seed2 * 5 % seed2 == 0 ? "" : FallbackDecoder.decode(112, ""), 5));
            int seed3 = PropertyDecoder.seed();
            String thirdStyle = resolveString(PropertyDecoder.decode(seed3 * 5 % seed3 == 0 ? "" : NameDecoder.decode(85, 31, ""), 3));
            widget.setTextStyle(firstStyle, secondStyle, thirdStyle);
        } catch (ComponentException ignored) {
        }
    }

    public final void readSecondaryResource() {
        try {
            int seed = NameDecoder.seed();
            String key = NameDecoder.decode(8, 1, seed * 2 % seed == 0 ? "" : NameDecoder.decode(9, 107, ""));
            this.secondaryResource = resolveId(key);
        } catch (ComponentException ignored) {
        }
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public Integer getSecondaryResource() {
        return secondaryResource;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public boolean hasPrimaryResource() {
        // True once readPrimaryResource has stored a non-null id.
        try {
            return primaryResource != null;
        } catch (ComponentException ignored) {
            return false;
        }
    }
}
