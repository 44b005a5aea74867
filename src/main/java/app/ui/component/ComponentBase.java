/*
 * Builds Android views' state from the attributes of a configuration component. Each attribute is
 * resolved through MessageFormatter against the current page and cursor, and the result is pushed
 * onto the subclass's View: size, position, margins, background, border, transform, font style,
 * visibility and enabled state. setComponent must come first, because it stores the attribute
 * source, wraps it in an AttributeAccessor and installs a default accessibility presenter.
 * applyContext then reads key, label and hint, loads the session flags, registers dynamic items
 * and builds the Range that commitRegistration later hands to the screen controller. Parents and
 * children talk through onChildAttached and onChildDetached, and the accessibility tree is walked
 * through getChildren and getAllChildren. Most setters and appliers catch ComponentException and
 * return a default instead.
 */
package app.ui.component;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.List;

import app.core2.AppSession;
import app.core2.AttributeParser;
import m0.b.animation.EffectRunner;
import app.bridge8.ItemRegistry;
import app.bridge.bounds.Range;
import app.ui.state.AccessibilityState;
import app.ui.state.StateNode;
import app.ui.state.model.BaseAccessibilityPresenter;
import app.ui.state.model.StateHandler;
import m0.b.y0.z2.attributes.AttributeAccessor;
import app.ui.widget.ComponentLayout;
import app.ui.widget.PositionedComponent;
import app.ui.widget.PositionedComponent.PositionType;
import app.core.ui.widget.background.BackgroundStyle;
import app.core.ui.widget.background.BackgroundState.GradientState.BackgroundGradient;
import app.border.BorderAttributeTarget;
import app.border.BorderConfigReader;
import app.border.BorderSpec;
import m0.b.y0.c3.geometry.StyleListener;
import app.configuration.ConfigurationPage;
import app.configuration.crypto.ConfigurationCursor;
import app.events.EventDispatcher;
import m0.b.parser.ExpressionParser;
import app.ui.expr.MessageFormatter;
import app.bitmap.cache.ActivityUtils;
import app.bitmap.cache.ColorParser;
import app.bitmap.cache.DimensionUtils;
import app.error.TouchExplorationChecker;
import encoded.NumberDecoder;
import encoded.StringDecoderB;
import encoded.StringDecoderE;
import glyphs.StringTableGA;
import app.codec.LogLevel;
import app.views.resolve.StringResolver;
import app.views.resolve.ViewResolver;
import strings.StringDecoder;
import strings.StringTableA;
import strings.StringTableG;
import strings.StringTableJ;
import strings.StringTableM;
import tables.StringTableC;
import text.number.LenientNumbers;
import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;

/**
 * Abstract base class for all visual components in the application.
 * Defines the common behaviour for UI elements rendered from
 * configuration data.
 */
public abstract class ComponentBase implements ViewResolver, StateNode {

    /**
     * Shared by every instance in the process. nextId hands out the current value and then
     * advances it, so the first id is 10000 and the next is 10001.
     */
    public static int idCounter = 10000;

    // Names of the attributes copied from the parent component when missing here.
    public final String[] attributeNames;

    /**
     * Built by createLayoutInfo from the cursor's count and position. commitRegistration passes it
     * on only when it is non-null and reports itself valid.
     */
    public Range layoutInfo;

    /**
     * Filled by applyContext from a formatted attribute. It is the ItemRegistry key, and it is the
     * accessibility label whenever secondaryFlag is false.
     */
    public String key;
    /**
     * Used as the accessibility label instead of key when secondaryFlag is set.
     */
    public String label;
    public String tag;
    public String hint;
    /**
     * Snapshot taken by loadValue. refreshIfAttributeChanged compares a fresh read against it, and
     * a null snapshot means no refresh ever happens.
     */
    public String lastValue;

    /**
     * Assigned by attachToParent even when that method returns early. It receives onChildAttached
     * and onChildDetached from this child.
     */
    public ComponentBase parent;

    /**
     * Source of every attribute read here. Most appliers dereference it directly with no null
     * check, so setComponent has to run before them. getAttribute further down is the null-checked
     * way to read it.
     */
    public ConfigurationVisualComponent component;
    /**
     * Page passed to every MessageFormatter.formatPlain call, and the scope under which
     * ItemRegistry and the screen controller file this component.
     */
    public ConfigurationPage context;
    /**
     * Cursor passed to formatPlain. Its count and position also seed layoutInfo; without it
     * createLayoutInfo does nothing.
     */
    public ConfigurationCursor environment;

    /**
     * Needed for dimension parsing, screen size lookups, the accessibility system service and, in
     * commitRegistration, the screen controller.
     */
    public VTCommonActivity activity;

    public String styleName;
    public String containerName;
    /**
     * Wraps component. It is recreated by every setComponent call and stays null until the first
     * one.
     */
    public AttributeAccessor styleProvider;

    /**
     * Accessibility presenter for this node. setVisible calls register or unregister on it,
     * commitLayout calls apply on it, and a non-null value is one of the conditions
     * isAccessibilityEnabled checks.
     */
    public StateHandler listener;

    /**
     * wrapWidth, wrapHeight and autoSize are always set together by applyStateAttribute. These
     * defaults match its fallback branch: no wrapping, auto size on.
     */
    public boolean wrapWidth = false;
    public boolean wrapHeight = false;
    public boolean autoSize = true;
    /**
     * Returned by isHidden, not isLocked. It is set by applyStateAttribute and cleared by
     * resetStateFlags.
     */
    public boolean lockedFlag = false;
    /**
     * Last value given to setVisible. The pending state in applyParentState flips it.
     */
    public boolean visibleFlag = true;
    /**
     * hiddenFlag, dimmedFlag and pendingFlag are mutually exclusive after applyStateAttribute,
     * which sets at most one of them and clears the rest.
     */
    public boolean hiddenFlag = false;
    public boolean dimmedFlag = false;
    public boolean pendingFlag = false;
    /**
     * Returned by isLocked.
     */
    public boolean tintFlag = false;
    /**
     * registrationFlag and secondaryFlag are session flags read by loadPreferences. Either one
     * makes needsAccessibility true, and secondaryFlag alone also switches the accessibility label
     * from key to label.
     */
    public boolean registrationFlag;
    public boolean secondaryFlag;

    /**
     * Each instance fills its own eight-element array with the attribute names returned by
     * StringTableM.decode. attachToParent later walks these names in this order.
     */
    public ComponentBase() {
        String[] names = new String[8];
        int seed = StringTableM.seed();
        names[0] = StringTableM.decode(79, 3, seed * 3 % seed != 0 ? StringTableGA.decode(110, "") : "");
        seed = StringTableM.seed();
        names[1] = StringTableM.decode(125, 5, seed * 5 % seed != 0 ? StringDecoderE.decode(82, "") : "");
        seed = StringTableM.seed();
        names[2] = StringTableM.decode(126, 4, seed * 5 % seed == 0 ? "" : StringDecoderB.decode("", 98, 81));
        seed = StringTableM.seed();
        names[3] = StringTableM.decode(54, 3, seed * 5 % seed == 0 ? "" : StringDecoderE.decode(120, ""));
        seed = StringTableM.seed();
        names[4] = StringTableM.decode(70, 3, seed * 4 % seed != 0 ? StringTableJ.decode("", 63, 104) : "");
        seed = StringTableM.seed();
        names[5] = StringTableM.decode(34, 2, seed * 5 % seed != 0 ? StringTableJ.decode("", 41, 67) : "");
        seed = StringTableM.seed();
        names[6] = StringTableM.decode(31, 3, seed * 4 % seed == 0 ? "" : StringTableJ.decode("", 75, 113));
        seed = StringTableM.seed();
        names[7] = StringTableM.decode(4, 2, seed * 4 % seed != 0 ? NumberDecoder.decode("", 105) : "");
        attributeNames = names;
    }

    /**
     * Null until setComponent has run.
     */
    public StringResolver getStyleProvider() {
        return styleProvider;
    }

    /**
     * Sets the parent and copies each attribute missing on this component from
     * the parent, or else from the inherited attributes.
     */
    public void attachToParent(ComponentBase parent) {
        // The parent is stored before any check, so a call that gives up below still leaves it in
        // place.
        try {
            this.parent = parent;
            int seed;
            // No copying is done when this component, the parent or the parent's component is
            // missing. Each case returns before the loop.
            if (getComponent2() == null) {
                seed = StringTableM.seed();
                StringTableM.decode(15, 3, seed * 3 % seed != 0 ? StringDecoder.decode("", 48, 96) : "");
                StringBuilder message = new StringBuilder();
                seed = StringTableM.seed();
                message.append(StringTableM.decode(125, 5, seed * 2 % seed == 0 ? "" : StringTableG.decode(38, 102, "")))
                        .append(this).toString();
                return;
            }

            if (parent == null) {
                seed = StringTableM.seed();
                StringTableM.decode(79, 5, seed * 3 % seed != 0 ? StringDecoderB.decode("", 44, 75) : "");
                StringBuilder message = new StringBuilder();
                seed = StringTableM.seed();
                message.append(StringTableM.decode(91, 4, seed * 5 % seed != 0 ? StringTableGA.decode(97, "") : ""))
                        .append(this).toString();
                return;
            }

            if (parent.getComponent2() == null) {
                seed = StringTableM.seed();
                StringTableM.decode(76, 3, seed * 3 % seed == 0 ? "" : StringTableG.decode(44, 97, ""));
                StringBuilder message = new StringBuilder();
                seed = StringTableM.seed();
                StringBuilder messagePrefix = message.append(StringTableM.decode(62, 5,
                        seed * 5 % seed == 0 ? "" : StringTableGA.decode(73, ""))).append(this);
                seed = StringTableM.seed();
                messagePrefix.append(StringTableM.decode(24, 2, seed * 5 % seed != 0 ? StringDecoderB.decode("", 86, 36) : ""))
                        .append(parent).toString();
                return;
            }

            // Fills gaps only: a name this component already has is left untouched. Otherwise the
            // parent's value is used, then this component's inherited attribute, and the name is
            // skipped when both are null.
            for (String attributeName : attributeNames) {
                seed = StringTableM.seed();
                StringTableM.decode(72, 3, seed * 2 % seed != 0 ? StringDecoderE.decode(62, "") : "");
                StringBuilder message = new StringBuilder();
                seed = StringTableM.seed();
                message.append(StringTableM.decode(114, 5, seed * 3 % seed == 0 ? "" : StringTableJ.decode("", 2, 118)))
                        .append(attributeName).append("").toString();

                // Only a null result counts as missing. An empty string already on this component
                // is kept and blocks inheritance.
                String baseValue = getComponent2().getAttribute(attributeName);

                seed = StringTableM.seed();
                StringTableM.decode(26, 3, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 55, 118));
                StringBuilder detail = new StringBuilder();
                seed = StringTableM.seed();
                StringBuilder detailPrefix = detail.append(StringTableM.decode(5, 5,
                        seed * 4 % seed != 0 ? StringTableM.decode(113, 7, "") : "")).append(attributeName);
                seed = StringTableM.seed();
                detailPrefix.append(StringTableM.decode(46, 2, seed * 3 % seed != 0 ? NumberDecoder.decode("", 40) : ""))
                        .append(baseValue).append("").toString();

                if (baseValue == null) {
                    // Worked case: own value null and parent value "x" means putAttribute(name,
                    // "x"). Own value null, parent value null and an inherited value "y" means "y"
                    // is stored. All three null means nothing is written.
                    String parentValue = parent.getComponent2().getAttribute(attributeName);
                    if (parentValue == null) {
                        parentValue = getComponent2().getInheritedAttribute(attributeName);
                        if(parentValue == null) continue;
                    }
                    getComponent2().putAttribute(attributeName, parentValue);
                }
            }
        } catch (ComponentException ignored) {}
    }

    /**
     * May return null after clearListener, which makes getAllChildren report no children.
     */
    @Override
    public StateHandler getKind() {
        return listener;
    }

    public void setListener(StateHandler listener) {
        try {
            // A null argument is replaced by a fresh BaseAccessibilityPresenter over an
            // AccessibilityState for this node. Passing null therefore installs the default
            // presenter rather than clearing it; clearListener is the way to clear.
            if (listener == null) {
                listener = new BaseAccessibilityPresenter(new AccessibilityState(this));
            }
            this.listener = listener;
        } catch (ComponentException ignored) {}
    }

    public void clearListener() {
        try {
            // Once cleared, setVisible and commitLayout skip the presenter, and getAllChildren
            // returns an empty list.
            if (listener != null) {
                listener = null;
            }
        } catch (ComponentException ignored) {}
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getHintText() {
        return hint;
    }

    public String getTag() {
        return tag;
    }

    public String getStyleName() {
        return styleName;
    }

    public ConfigurationVisualComponent getComponent2() {
        return component;
    }

    /**
     * isDynamic, isPlaceholder and isCustomAction all return false here. A subclass that returns
     * true from any of them makes registerWithActionRegistry and unregisterAction act on it.
     */
    public boolean isDynamic() {
        return false;
    }

    public boolean isPlaceholder() {
        return false;
    }

    public boolean isCustomAction() {
        return false;
    }

    /**
     * Reports tintFlag.
     */
    public boolean isLocked() {
        return tintFlag;
    }

    /**
     * Reports lockedFlag.
     */
    public boolean isHidden() {
        return lockedFlag;
    }

    /**
     * Clears only the two lock-related flags. Size and visibility flags are left as
     * applyStateAttribute set them.
     */
    public void resetStateFlags() {
        try {
            lockedFlag = false;
            tintFlag = false;
        } catch (ComponentException ignored) {}
    }

    public void setComponent(ConfigurationVisualComponent component) {
        try {
            // The component is stored before the accessor is built over it. The listener is then
            // reset to the default presenter, which discards any presenter set earlier.
            this.component = component;
            styleProvider = new AttributeAccessor(component);
            setListener(null);
        } catch (ComponentException ignored) {}
    }

    /** Names the layout area that holds this component. */
    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    public void setStyleName(String styleName) {
        try {
            this.styleName = styleName;
        } catch (ComponentException ignored) {}
    }

    public void setTag2(String tag) {
        try {
            this.tag = tag;
        } catch (ComponentException ignored) {}
    }

    public void setContext(ConfigurationPage page) {
        try {
            this.context = page;
        } catch (ComponentException ignored) {}
    }

    public ConfigurationPage getContext() {
        return context;
    }

    public void setEnvironment(ConfigurationCursor environment) {
        try {
            this.environment = environment;
        } catch (ComponentException ignored) {}
    }

    public ConfigurationCursor getEnvironment() {
        return environment;
    }

    public final void setKey(String key) {
        try {
            this.key = key;
        } catch (ComponentException ignored) {}
    }

    public final void setLabel(String label) {
        try {
            this.label = label;
        } catch (ComponentException ignored) {}
    }

    public void setHint(String hint) {
        try {
            this.hint = hint;
        } catch (ComponentException ignored) {}
    }

    /**
     * No action types are supported by default.
     */
    public boolean supportsAction(String type) {
        return false;
    }

    public Boolean parseBoolean(String raw) {
        try {
            // The argument is an attribute name, not literal text: the attribute is read and
            // formatted first.
            String expanded = resolveString(raw);
            // A missing, empty or blank-after-format attribute gives false, not null. Null comes
            // back only when a ComponentException is caught.
            if (expanded == null || expanded.equals(""))
                return false;

            // A case-insensitive match with any of the three strings from StringDecoderB.decode
            // gives true. Any other text gives false.
            int seed = StringDecoderB.seed();
            if (expanded.equalsIgnoreCase(StringDecoderB.decode(seed * 5 % seed == 0 ? "" : StringTableM.decode(94, 39, ""), 4, 19)))
                return true;
            seed = StringDecoderB.seed();
            if (expanded.equalsIgnoreCase(StringDecoderB.decode(seed * 4 % seed != 0 ? StringTableJ.decode("", 109, 31) : "", 2, 54)))
                return true;
            seed = StringDecoderB.seed();
            if (expanded.equalsIgnoreCase(StringDecoderB.decode(seed * 2 % seed != 0 ? StringTableA.decode(100, 103, "") : "", 3, 80)))
                return true;
            return false;
        } catch (ComponentException ignored) {
            return null;
        }
    }

    public Integer parseIntegerAttribute(String raw) {
        try {
            // Also takes an attribute name. The resolved text goes through ColorParser.parseColor,
            // so the result is whatever integer that parser yields, and null when the attribute is
            // missing or empty.
            String expanded = resolveString(raw);
            if (expanded != null && !expanded.isEmpty()) {
                return ColorParser.parseColor(expanded);
            }
        } catch (ComponentException ignored) { }
        return null;
    }

    public Float parseFloatAttribute(String raw) {
        try {
            // Resolves the attribute, then parses it with DimensionUtils.parseDimension using the
            // activity. The true flag is the one this class passes for widths and for start or end
            // values; heights and tops pass false.
            String expanded = resolveString(raw);
            if (expanded != null && !expanded.isEmpty()) {
                return DimensionUtils.parseDimension(getActivity(), expanded, true);
            }
        } catch (ComponentException ignored) { }
        return null;
    }

    @Override
    public String resolveString(String attributeName) {
        try {
            // A null or empty raw attribute gives null without calling formatPlain. A non-empty
            // one is expanded with the current page and cursor.
            String raw = component.getAttribute(attributeName);
            if (raw != null && !raw.isEmpty()) {
                return MessageFormatter.formatPlain(getContext(), raw, getEnvironment());
            }
        } catch (ComponentException ignored) { }
        return null;
    }

    public String resolveStringOrDefault(String attributeName, String defaultValue) {
        String value;
        try {
            // The default replaces only a null result. Text that formats to an empty string is
            // returned unchanged.
            value = resolveString(attributeName);
        } catch (ComponentException ignored) {
            return null;
        }
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    @Override
    public Integer resolveId(String attributeName) {
        try {
            // The text from resolveString has already been formatted once and is put through
            // formatPlain again before parsing.
            String raw = resolveString(attributeName);
            if (raw != null) {
                String expanded = MessageFormatter.formatPlain(getContext(), raw, getEnvironment());
                // An empty expansion gives null. Otherwise the text is read as a base-10 int, so
                // an attribute that yields "42" returns 42.
                if ("".equals(expanded)) return null;
                return Integer.parseInt(expanded);
            }
        } catch (ComponentException ignored) { }
        return null;
    }

    public Integer resolveIntegerAttribute(String primaryAttribute, String fallbackAttribute) {
        try {
            // The first argument is an attribute name, but the fallback is parsed directly as
            // colour text and is never looked up. With the primary attribute missing and a
            // fallback string, the result is parseColor(fallback).
            Integer value = parseIntegerAttribute(primaryAttribute);
            if (value == null) {
                value = ColorParser.parseColor(fallbackAttribute);
            }
            return value;
        } catch (ComponentException ignored) {
            return null;
        }
    }

    public Integer parseIntegerOrDefault(String attributeName, int defaultValue) {
        try {
            Integer value = parseIntegerAttribute(attributeName);
            // The default applies when the attribute is missing, empty or not parseable by
            // parseColor.
            return value != null ? value : Integer.valueOf(defaultValue);
        } catch (ComponentException ignored) {
            return null;
        }
    }

    /**
     * Unlike the attribute helpers, raw here is literal text and not an attribute name.
     */
    public Float parseFloatValue(String raw) {
        if (raw != null) {
            try {
                float value = LenientNumbers.parseFloat(raw.replace("", ""));
                // Float.MIN_VALUE is the value this class treats as "not a number" from
                // LenientNumbers throughout, so it maps to null here.
                if (value != Float.MIN_VALUE) {
                    return value;
                }
            } catch (ComponentException ignored) { }
        }
        return null;
    }

    public Float parseFloatOrDefault(String attributeName, float defaultValue) {
        try {
            Float value = parseFloatAttribute(attributeName);
            // The default applies when the attribute is missing or empty; a value parseDimension
            // accepts is returned as is.
            return value != null ? value : Float.valueOf(defaultValue);
        } catch (ComponentException ignored) {
            return null;
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public int nextId() {
        try {
            // Post-increment: the caller gets the old value and the shared counter moves on by
            // one.
            return idCounter++;
        } catch (ComponentException ignored) {
            return 0;
        }
    }

    @Override
    public List<StateNode> getChildren() {
        try {
            // A fresh empty list on each call. Containers override this to expose their children
            // to the accessibility walk.
            return new ArrayList<StateNode>();
        } catch (ComponentException ignored) {
            return null;
        }
    }

    @Override
    public List<StateNode> getAllChildren() {
        try {
            // No children are reported when there is no presenter, or when the presenter's state
            // says its component is accessibility-ignored.
            if (getKind() == null || getKind().getState().getComponent().isAccessibilityIgnored()) {
                return new ArrayList<StateNode>();
            } else {
                List<StateNode> accessibleChildren = new ArrayList<StateNode>();
                // A child is kept if its view is marked important for accessibility or if it
                // reports itself visible. isVisible asks the child's own getAllChildren, so this
                // recurses down the tree.
                for (StateNode child : getChildren()) {
                    if (isAccessibilityImportant(child) || child.isVisible()) {
                        accessibleChildren.add(child);
                    }
                }
                return accessibleChildren;
            }
        } catch (ComponentException ignored) {
            return null;
        }
    }

    @Override
    public boolean isVisible() {
        try {
            // True only when at least one accessible child exists. With the base getChildren,
            // which is always empty, this returns false.
            return !getAllChildren().isEmpty();
        } catch (ComponentException ignored) {
            return false;
        }
    }

    public void registerWithActionRegistry() {
        try {
            // Only components that override one of the three type checks, and that have a
            // non-empty key, are filed in ItemRegistry, under their page and key.
            if (isDynamic() || isPlaceholder() || isCustomAction()) {
                if (getKey() != null && !getKey().equals(""))
                    ItemRegistry.getInstance().putItem(context, getKey(), this);
            }
        } catch (ComponentException ignored) {}
    }

    public void unregisterAction() {
        try {
            // Mirrors the registration check, but removes by key alone with no page.
            if (isDynamic() || isPlaceholder() || isCustomAction()) {
                if (getKey() != null && !getKey().equals(""))
                    ItemRegistry.getInstance().removeItem(getKey());
            }
        } catch (ComponentException ignored) {}
    }

    @Override
    public View getView2() {
        // Delegates to the subclass view.
        return getView();
    }

    public boolean isWrapWidth() {
        return wrapWidth;
    }

    public boolean isWrapHeight() {
        return wrapHeight;
    }

    public boolean isAutoSize() {
        return autoSize;
    }

    /**
     * May return null before the view exists. Some appliers check for that and others cast the
     * result straight to PositionedComponent.
     */
    @Override
    public abstract View getView();

    public void onAttach() {
    }

    public void applyContentDescription() {
        try {
            // With no view there is nowhere to put the description, so nothing happens.
            View view = getView();
            if (view == null) {
                return;
            }
            (view instanceof ComponentLayout ? ((ComponentLayout) view).getChildAt(0) : view)
                    .setContentDescription(getAccessibilityLabel());
        } catch (ComponentException ignored) {}
    }

    public void applyAccessibilityIfNeeded() {
        try {
            // Content descriptions are written only when one of the session flags is on.
            if (needsAccessibility()) {
                applyContentDescription();
            }
        } catch (ComponentException ignored) {}
    }

    /** The view that accessibility services read: the first child of a component layout, else the view. */
    public View getAccessibilityView() {
        View view = getView();
        return view instanceof ComponentLayout ? ((ComponentLayout) view).getChildAt(0) : view;
    }

    public boolean isAccessibilityIgnored() {
        // The inverse of isAccessibilityEnabled.
        return !isAccessibilityEnabled();
    }

    public String getAttribute(String attributeName) {
        return component != null ? component.getAttribute(attributeName) : null;
    }

    /** Tells the parent that this child changed. */
    public void notifyParent() {
        // The parent may ignore the callback, since the base onChildAttached does nothing.
        if (getParent() != null) {
            getParent().onChildAttached(this);
        }
    }

    public String getAccessibilityLabel() {
        try {
            // The label is used when secondaryFlag is set, otherwise the key. Either may be null
            // before applyContext runs.
            return secondaryFlag ? getLabel() : getKey();
        } catch (ComponentException ignored) {
            return null;
        }
    }

    public final void loadRegistrationFlag() {
        // Reset before the lookup so a failed session read leaves the flag false rather than
        // stale.
        registrationFlag = false;
        try {
            AppSession session = AppSession.getInstance();
            int seed = NumberDecoder.seed();
            registrationFlag = session.checkFlag(NumberDecoder.decode(seed * 2 % seed == 0 ? "" : StringTableGA.decode(84, ""), 4));
        } catch (Exception e) {
            // A failure is logged at ERROR level through EventDispatcher and not rethrown.
            EventDispatcher.INSTANCE.log(e, LogLevel.ERROR);

            int seed = NumberDecoder.seed();
            NumberDecoder.decode(seed * 4 % seed != 0 ? StringTableGA.decode(59, "") : "", 4);

            seed = NumberDecoder.seed();
            NumberDecoder.decode(seed * 5 % seed == 0 ? "" : StringTableC.decode("", 29), 6);
        }
    }

    public final void loadSecondaryFlag() {
        // Same pattern as loadRegistrationFlag: reset, read from AppSession, and log any failure.
        secondaryFlag = false;
        try {
            AppSession session = AppSession.getInstance();
            int seed = StringTableGA.seed();
            secondaryFlag = session.checkFlag(StringTableGA.decode(4, seed * 5 % seed != 0 ? StringTableGA.decode(73, "") : ""));
        } catch (Exception e) {
            EventDispatcher.INSTANCE.log(e, LogLevel.ERROR);
        }
    }

    public void loadPreferences() {
        try {
            // Both flags are reloaded each time, so needsAccessibility reflects the session at the
            // latest applyContext.
            loadRegistrationFlag();
            loadSecondaryFlag();
        } catch (ComponentException ignored) { }
    }

    public final boolean needsAccessibility() {
        try {
            // True if either session flag is set. It gates content descriptions and feeds
            // isAccessibilityEnabled.
            return registrationFlag || secondaryFlag;
        } catch (ComponentException ignored) {
            return false;
        }
    }

    public void commitLayout() {
        try {
            // The content description is written before the presenter applies its state.
            applyAccessibilityIfNeeded();
            if (listener != null) {
                listener.apply();
            }
        } catch (ComponentException ignored) {}
    }

    public void applyAllLayout() {
        try {
            // No view means no layout work at all.
            if (getView() == null) {
                return;
            }
            // Height and width come first, each reading back the percentage its own helper just
            // set. Position then goes through applyLayoutAttributes, and margins go last.
            applyHeight();
            applyWidth();
            applyLayoutAttributes();
            applyPadding();
        } catch (ComponentException ignored) { }
    }

    public void applyContext(ConfigurationPage page) {
        try {
            // The page is set first because every following formatPlain call reads it through
            // getContext.
            setContext(page);

            int seed = StringTableM.seed();
            // The key must be in place before registerWithActionRegistry below, which skips
            // components with no key.
            setKey(MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringTableM.decode(53, 4,
                    seed * 5 % seed != 0 ? StringTableA.decode(25, 64, "") : "")), getEnvironment()));

            seed = StringTableM.seed();
            setLabel(MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringTableM.decode(15, 4,
                    seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 71, 106))), getEnvironment()));

            seed = StringTableM.seed();
            setHint(MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringTableM.decode(81, 4,
                    seed * 5 % seed != 0 ? StringDecoderE.decode(71, "") : "")), getEnvironment()));

            // Session flags load after key and label, which the accessibility label later picks
            // between.
            loadPreferences();

            registerWithActionRegistry();

            // The Range is built last and needs a cursor set earlier with setEnvironment,
            // otherwise layoutInfo stays as it was.
            createLayoutInfo();
        } catch (ComponentException ignored) { }
    }

    public void loadValue() {
        try {
            int seed = StringTableM.seed();
            // Stores the formatted attribute as the baseline for refreshIfAttributeChanged.
            lastValue = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringTableM.decode(115, 3,
                    seed * 4 % seed != 0 ? StringDecoder.decode("", 20, 110) : "")), getEnvironment());
        } catch (ComponentException ignored) {}
    }

    public void setActivity(VTCommonActivity activity) {
        try {
            this.activity = activity;
        } catch (ComponentException ignored) {}
    }

    public Bitmap loadBitmap(String image) {
        // Returns no bitmap unless a subclass overrides it.
        return null;
    }

    public boolean hasDisplayFlag() {
        try {
            // True when either wrap flag set by applyStateAttribute is on.
            return wrapWidth || wrapHeight;
        } catch (ComponentException ignored) {
            return false;
        }
    }

    public boolean hasStateFlag() {
        try {
            // True when any of the three visibility states is active.
            return hiddenFlag || dimmedFlag || pendingFlag;
        } catch (ComponentException ignored) {
            return false;
        }
    }

    public void applyParentState() {
        try {
            // hiddenFlag shows the view and dimmedFlag hides it. pendingFlag flips the last
            // requested visibility: with visibleFlag true, setVisible(false) is called.
            if (hiddenFlag) {
                setVisible(true);
            } else if (dimmedFlag) {
                setVisible(false);
            } else if (pendingFlag) {
                setVisible(!visibleFlag ? true : false);
            }

            // The parent is told in every case, even when no flag changed anything.
            if (getParent() != null) {
                getParent().onChildAttached(this);
            }
        } catch (ComponentException ignored) { }
    }

    public void notifyParentDetached() {
        try {
            if (getParent() != null) {
                getParent().onChildDetached(this);
            }
        } catch (ComponentException ignored) { }
    }

    public void applyAppearance() {
        try {
            // Background image, tint and gradient are applied in that order. Background colour and
            // drawable have their own methods and are not part of this call.
            applyBackgroundImage();
            applyBackgroundTint();
            applyGradient();
        } catch (ComponentException ignored) { }
    }

    public void applyBackgroundColor() {
        try {
            int seed = StringDecoderB.seed();
            // The raw attribute is read and then formatted. A colour is applied only if parseColor
            // returns one, and the view must be a PositionedComponent for the cast.
            String attr = this.component.getAttribute(StringDecoderB.decode(seed * 2 % seed != 0 ? StringDecoderB.decode("", 9, 115) : "", 3, 64));
            attr = MessageFormatter.formatPlain(getContext(), attr, getEnvironment());
            Integer color = ColorParser.parseColor(attr);
            if (color != null) {
                ((PositionedComponent) getView()).setComponentBackgroundColor(color);
            }
        } catch (ComponentException ignored) {}
    }

    public void applyBackgroundTint() {
        try {
            // Only BackgroundStyle views take a tint; any other view is left alone.
            if (!(getView() instanceof BackgroundStyle)) {
                return;
            }
            BackgroundStyle backgroundStyle = (BackgroundStyle) getView();
            int seed = StringTableA.seed();
            // The tint attribute goes through parseColor, and a null result means no tint call.
            Integer color = parseIntegerAttribute(StringTableA.decode(4, 47, seed * 3 % seed != 0 ? StringDecoderB.decode("", 93, 118) : ""));
            if (color != null) {
                backgroundStyle.setBackgroundColor(color);
            }
        } catch (ComponentException ignored) { }
    }

    public void applyBackgroundImage() {
        try {
            // Only BackgroundStyle views take an image.
            if (!(getView() instanceof BackgroundStyle)) {
                return;
            }
            BackgroundStyle backgroundStyle = (BackgroundStyle) getView();
            int seed = StringTableG.seed();
            // resolveString returns null for a missing or empty attribute, so no image is set in
            // that case.
            String backgroundImage = resolveString(StringTableG.decode(50, 2, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 110, 98)));
            if (backgroundImage != null) {
                backgroundStyle.setBackgroundImage(backgroundImage);
            }
        } catch (ComponentException ignored) {}
    }

    public void applyBackgroundDrawable() {
        try {
            int seed = StringTableA.seed();
            // Unlike the colour method, the formatted value is handed to the view whatever parsing
            // would say. The view must be a PositionedComponent.
            String attr = this.component.getAttribute(StringTableA.decode(5, 2, seed * 2 % seed != 0 ? NumberDecoder.decode("", 107) : ""));
            attr = MessageFormatter.formatPlain(getContext(), attr, getEnvironment());
            ((PositionedComponent) getView()).setComponentBackgroundDrawable(attr);
        } catch (ComponentException ignored) { }
    }

    public void applyGradient() {
        try {
            // Only BackgroundStyle views take a gradient.
            if (!(getView() instanceof BackgroundStyle)) {
                return;
            }
            BackgroundStyle backgroundStyle = (BackgroundStyle) getView();
            int seed = NumberDecoder.seed();
            String gradientData = resolveString(NumberDecoder.decode(seed * 2 % seed == 0 ? "" : StringTableGA.decode(94, ""), 3));
            // A missing or empty gradient value leaves the background as it is.
            if (gradientData == null || "".equals(gradientData)) {
                return;
            }

            String[] parts = gradientData.split("");
            // Exactly three parts are required: a gradient code, which is upper-cased before
            // parsing, then two colours parsed with ColorParser. Any other count returns without a
            // change.
            if(parts.length != 3) return;

            String code = parts[0].toUpperCase();
            BackgroundGradient gradient = null;
            Integer color1 = ColorParser.parseColor(parts[1]);
            Integer color2 = ColorParser.parseColor(parts[2]);
            backgroundStyle.setGradient(gradient.parse(code), color1, color2);
        } catch (ComponentException ignored) {}
    }

    public void applyBorder() {
        try {
            // Only views that accept border attributes are touched.
            if (!(getView() instanceof BorderAttributeTarget)) {
                return;
            }
            // Each put returns a reader that is assigned back before the next put. Values include
            // one resolved string, the screen width and height, several colour-parsed integers and
            // several parsed dimensions. A missing attribute contributes null for its key, and
            // build() turns the collected map into the spec.
            BorderConfigReader reader = new BorderConfigReader();
            int seed = StringTableA.seed();
            String key = StringTableA.decode(5, 112, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 6, 42));
            seed = StringTableA.seed();
            reader = reader.put(key, resolveString(StringTableA.decode(2, 33, seed * 4 % seed != 0 ? StringTableM.decode(105, 75, "") : "")));
            seed = StringTableA.seed();
            // Screen width and height come from the activity, so activity must be set before this
            // runs.
            reader = reader.put(StringTableA.decode(3, 85, seed * 5 % seed == 0 ? "" : StringTableJ.decode("", 62, 1)),
                    ActivityUtils.getScreenWidth(getActivity()));
            seed = StringTableA.seed();
            reader = reader.put(StringTableA.decode(5, 24, seed * 5 % seed == 0 ? "" : StringTableJ.decode("", 31, 23)),
                    ActivityUtils.getScreenHeight(getActivity()));

            seed = StringTableA.seed();
            key = StringTableA.decode(5, 116, seed * 5 % seed == 0 ? "" : NumberDecoder.decode("", 48));
            seed = StringTableA.seed();
            // Integer border values use parseIntegerAttribute, which goes through ColorParser.
            reader = reader.put(key, parseIntegerAttribute(StringTableA.decode(4, 11, seed * 4 % seed != 0 ? StringTableGA.decode(55, "") : "")));

            seed = StringTableA.seed();
            key = StringTableA.decode(2, 48, seed * 5 % seed == 0 ? "" : StringTableGA.decode(5, ""));
            seed = StringTableA.seed();
            reader = reader.put(key, parseIntegerAttribute(StringTableA.decode(4, 119, seed * 4 % seed == 0 ? "" : StringTableM.decode(70, 53, ""))));

            seed = StringTableA.seed();
            key = StringTableA.decode(3, 54, seed * 2 % seed == 0 ? "" : StringTableC.decode("", 86));
            seed = StringTableA.seed();
            reader = reader.put(key, parseIntegerAttribute(StringTableA.decode(3, 119, seed * 3 % seed == 0 ? "" : StringTableM.decode(90, 113, ""))));

            seed = StringTableA.seed();
            key = StringTableA.decode(2, 117, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 87, 118));
            seed = StringTableA.seed();
            reader = reader.put(key, parseIntegerAttribute(StringTableA.decode(5, 9, seed * 4 % seed != 0 ? StringDecoderB.decode("", 98, 51) : "")));

            seed = StringTableA.seed();
            key = StringTableA.decode(1, 42, seed * 5 % seed == 0 ? "" : StringTableM.decode(113, 29, ""));
            seed = StringTableA.seed();
            reader = reader.put(key, parseIntegerAttribute(StringTableA.decode(4, 98, seed * 3 % seed != 0 ? StringTableM.decode(122, 46, "") : "")));

            seed = StringTableA.seed();
            key = StringTableA.decode(2, 80, seed * 5 % seed == 0 ? "" : StringTableM.decode(77, 107, ""));
            seed = StringTableA.seed();
            // Float border values use parseFloatAttribute, which parses dimensions with the
            // horizontal flag.
            reader = reader.put(key, parseFloatAttribute(StringTableA.decode(4, 52, seed * 4 % seed != 0 ? StringDecoderB.decode("", 77, 73) : "")));

            seed = StringTableA.seed();
            key = StringTableA.decode(1, 100, seed * 5 % seed != 0 ? StringTableJ.decode("", 14, 106) : "");
            seed = StringTableA.seed();
            reader = reader.put(key, parseFloatAttribute(StringTableA.decode(1, 78, seed * 4 % seed == 0 ? "" : StringTableJ.decode("", 113, 117))));

            seed = StringTableA.seed();
            key = StringTableA.decode(5, 101, seed * 5 % seed == 0 ? "" : StringDecoderB.decode("", 7, 95));
            seed = StringTableA.seed();
            reader = reader.put(key, parseFloatAttribute(StringTableA.decode(4, 11, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 123, 46))));

            seed = StringTableA.seed();
            key = StringTableA.decode(4, 59, seed * 2 % seed != 0 ? StringTableGA.decode(66, "") : "");
            seed = StringTableA.seed();
            reader = reader.put(key, parseFloatAttribute(StringTableA.decode(4, 8, seed * 2 % seed != 0 ? StringDecoderB.decode("", 46, 97) : "")));

            seed = StringTableA.seed();
            key = StringTableA.decode(6, 6, seed * 4 % seed != 0 ? StringTableG.decode(108, 120, "") : "");
            seed = StringTableA.seed();
            reader = reader.put(key, parseFloatAttribute(StringTableA.decode(5, 106, seed * 3 % seed != 0 ? StringTableA.decode(103, 76, "") : "")));

            seed = StringTableA.seed();
            key = StringTableA.decode(6, 71, seed * 4 % seed != 0 ? StringDecoderE.decode(85, "") : "");
            seed = StringTableA.seed();
            reader = reader.put(key, parseFloatAttribute(StringTableA.decode(4, 77, seed * 2 % seed != 0 ? StringDecoderE.decode(89, "") : "")));

            seed = StringTableA.seed();
            key = StringTableA.decode(1, 95, seed * 4 % seed != 0 ? StringDecoderB.decode("", 104, 35) : "");
            seed = StringTableA.seed();
            reader = reader.put(key, parseFloatAttribute(StringTableA.decode(5, 44, seed * 4 % seed != 0 ? StringTableJ.decode("", 9, 108) : "")));

            seed = StringTableA.seed();
            key = StringTableA.decode(5, 111, seed * 4 % seed == 0 ? "" : StringDecoderB.decode("", 10, 90));
            seed = StringTableA.seed();
            reader = reader.put(key, parseFloatAttribute(StringTableA.decode(2, 57, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 85, 78))));

            seed = StringTableA.seed();
            key = StringTableA.decode(2, 23, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 80, 121));
            seed = StringTableA.seed();
            reader = reader.put(key, parseFloatAttribute(StringTableA.decode(3, 16, seed * 3 % seed == 0 ? "" : StringTableC.decode("", 23))));

            seed = StringTableA.seed();
            key = StringTableA.decode(4, 44, seed * 2 % seed != 0 ? StringTableGA.decode(56, "") : "");
            seed = StringTableA.seed();
            BorderSpec borderSpec = reader.put(key,
                    parseFloatAttribute(StringTableA.decode(5, 91, seed * 5 % seed != 0 ? StringTableJ.decode("", 54, 41) : "")))
                    .build();
            ((BorderAttributeTarget) getView()).setBorderAttributes(borderSpec);
        } catch (ComponentException ignored) {}
    }

    public void applyStateAttribute(String stateValue) {
        try {
            // stateValue is checked by three independent chains, so one value can set a size mode,
            // a lock flag and a visibility state at once. Matching is case-insensitive.
            int seed = StringTableC.seed();
            // Size chain: four recognised words set the wrap and autoSize flags together. Any
            // other value falls back to no wrap with autoSize on.
            if (stateValue.equalsIgnoreCase(StringTableC.decode(seed * 4 % seed == 0 ? "" : StringTableA.decode(104, 125, ""), 2))) {
                wrapWidth = true;
                wrapHeight = true;
                autoSize = true;
            } else {
                seed = StringTableC.seed();
                if (stateValue.equalsIgnoreCase(StringTableC.decode(seed * 4 % seed == 0 ? "" : StringDecoderE.decode(121, ""), 4))) {
                    wrapWidth = true;
                    wrapHeight = false;
                    autoSize = true;
                } else {
                    seed = StringTableC.seed();
                    if (stateValue.equalsIgnoreCase(StringTableC.decode(seed * 3 % seed == 0 ? "" : StringTableM.decode(84, 39, ""), 6))) {
                        wrapWidth = false;
                        wrapHeight = true;
                        autoSize = true;
                    } else {
                        seed = StringTableC.seed();
                        if (stateValue.equalsIgnoreCase(StringTableC.decode(seed * 2 % seed == 0 ? "" : StringTableG.decode(104, 85, ""), 5))) {
                            wrapWidth = true;
                            wrapHeight = true;
                            autoSize = false;
                        } else {
                            wrapWidth = false;
                            wrapHeight = false;
                            autoSize = true;
                        }
                    }
                }
            }

            // Lock chain: one word sets tintFlag and another sets lockedFlag. A value matching
            // neither leaves both flags as they were, since this chain never clears them.
            seed = StringTableC.seed();
            if (stateValue.equalsIgnoreCase(StringTableC.decode(seed * 3 % seed != 0 ? StringTableJ.decode("", 5, 111) : "", 6))) {
                tintFlag = true;
            } else {
                seed = StringTableC.seed();
                if (stateValue.equalsIgnoreCase(StringTableC.decode(seed * 5 % seed == 0 ? "" : StringDecoderB.decode("", 29, 26), 4))) {
                    lockedFlag = true;
                }
            }

            // Visibility chain: three words each pick exactly one of hidden, dimmed or pending.
            // Anything else clears all three. An unrecognised value therefore resets size and
            // visibility but keeps the lock flags.
            seed = StringTableC.seed();
            if (stateValue.equalsIgnoreCase(StringTableC.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 101, 10) : "", 2))) {
                hiddenFlag = true;
                dimmedFlag = false;
                pendingFlag = false;
            } else {
                seed = StringTableC.seed();
                if (stateValue.equalsIgnoreCase(StringTableC.decode(seed * 3 % seed == 0 ? "" : StringTableJ.decode("", 89, 4), 2))) {
                    hiddenFlag = false;
                    dimmedFlag = true;
                    pendingFlag = false;
                } else {
                    seed = StringTableC.seed();
                    if (stateValue.equalsIgnoreCase(StringTableC.decode(seed * 3 % seed != 0 ? StringTableG.decode(15, 100, "") : "", 4))) {
                        hiddenFlag = false;
                        dimmedFlag = false;
                        pendingFlag = true;
                    } else {
                        hiddenFlag = false;
                        dimmedFlag = false;
                        pendingFlag = false;
                    }
                }
            }
        } catch (ComponentException ignored) {}
    }

    public void enable() {
        try {
            // A null view makes this a no-op.
            if (getView() == null) {
                return;
            }
            getView().setEnabled(true);
        } catch (ComponentException ignored) {}
    }

    public void disable() {
        try {
            // A null view makes this a no-op.
            if (getView() == null) {
                return;
            }
            getView().setEnabled(false);
        } catch (ComponentException ignored) { }
    }

    public final void setEnabledState(boolean enabled) {
        try {
            // The enabled state is set directly on the view first. enable or disable is then still
            // called, so subclass overrides of those run too.
            if (getView() != null) {
                getView().setEnabled(enabled);
            }
            if (enabled) {
                enable();
            } else {
                disable();
            }
        } catch (ComponentException ignored) { }
    }

    public void show2() {
        try {
            if (getView() == null) {
                return;
            }

            // VISIBLE restores the view to layout.
            getView().setVisibility(View.VISIBLE);
        } catch (ComponentException ignored) { }
    }

    public void hide() {
        try {
            if (getView() == null) {
                return;
            }

            // GONE rather than INVISIBLE, so the view also stops taking layout space.
            getView().setVisibility(View.GONE);
        } catch (ComponentException ignored) {}
    }

    public final void setVisible(boolean visible) {
        try {
            // The requested state is recorded before the view changes, which lets the pending
            // branch of applyParentState flip it later. The presenter is registered while the view
            // is shown and unregistered while it is hidden.
            this.visibleFlag = visible;
            if (visible) {
                show2();
                if (listener != null) {
                    listener.register();
                }
            } else {
                hide();
                if (listener != null) {
                    listener.unregister();
                }
            }
        } catch (ComponentException ignored) {}
    }

    public void applyOnCallEffect() {
        try {
            if (getView() == null) {
                return;
            }

            // The effect text comes from the view itself, is expanded with the page and cursor,
            // and then runs on the same view. The view must be a PositionedComponent.
            final String onCallValue = MessageFormatter.formatPlain(getContext(), ((PositionedComponent) getView()).getOnCallEffect(), getEnvironment());

            EffectRunner.run(getView(), onCallValue);

        } catch (ComponentException ignored) {}
    }

    public void commitRegistration() {
        try {
            // Nothing is registered before createLayoutInfo has built a Range, or while the Range
            // reports itself invalid.
            if (layoutInfo == null) {
                return;
            }

            if (!layoutInfo.isValid()) {
                return;
            }
            // The activity is cast to VTCommonActivity to reach its screen controller, which files
            // the Range under the current page.
            VTCommonActivity activity = (VTCommonActivity) getActivity();

            activity.getScreenController().register(getContext(), layoutInfo);
        } catch (ComponentException ignored) {}
    }

    public boolean refreshIfAttributeChanged() {
        boolean flaga = false;
        try {
            ConfigurationPage context = getContext();
            int seed = StringDecoderB.seed();
            // The current value of the tracked attribute is re-read and formatted for comparison
            // with the loadValue snapshot.
            String newValue = MessageFormatter.formatPlain(context, this.component.getAttribute(StringDecoderB.decode(
                    seed * 5 % seed == 0 ? "" : StringTableG.decode(24, 103, ""), 4, 28)), getEnvironment());
            // No snapshot or an unchanged value means no work and false. lastValue is not updated
            // here, so later calls keep comparing against the last loadValue result.
            if (lastValue == null || lastValue.equals(newValue)) return false;

            // On a change every attribute of the component is re-applied through AttributeParser,
            // and the method reports true.
            AttributeParser.applyAttribute(this.component, getEnvironment(), true, getContext());
            flaga = true;

        } catch (ComponentException ignored) { }
        return flaga;
    }

    public void applyVisibility() {
        try {
            int seed = StringTableC.seed();
            // The visibility attribute is an expression: it is skipped when missing or empty, and
            // again when formatting leaves nothing.
            String value = this.component.getAttribute(StringTableC.decode(seed * 3 % seed != 0 ? StringTableJ.decode("", 60, 115) : "", 1));
            if (value == null || value.equals(""))
                return;
            value = MessageFormatter.formatPlain(getContext(), value, environment);

            if(value.equals(""))
                return;

            // The formatted text is evaluated as a boolean expression, and the result goes through
            // setVisible so the presenter stays in step.
            setVisible(ExpressionParser.evaluateToBoolean(value));
        } catch (ComponentException ignored) {}
    }

    public void applyEnabledAttribute() {
        try {
            int seed = StringTableG.seed();
            // Same shape as applyVisibility, but the result drives setEnabledState.
            String value = this.component.getAttribute(StringTableG.decode(86, 4, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 118, 118)));

            if (value == null || value.equals(""))
                return;

            value = MessageFormatter.formatPlain(getContext(), value, environment);

            if (value.equals(""))
                return;

            setEnabledState(ExpressionParser.evaluateToBoolean(value));

        } catch (ComponentException ignored) {}
    }

    public final void createLayoutInfo() {
        try {
            // Without a cursor there is no count or position, and any earlier Range is kept.
            if (getEnvironment() == null) {
                return;
            }

            // The Range takes the cursor's count and position in that order.
            layoutInfo = new Range(getEnvironment().getCount(), getEnvironment().getPosition());
        } catch (ComponentException ignored) { }
    }

    /**
     * Empty hooks for containers; attach is called from notifyParent and applyParentState, detach
     * from notifyParentDetached.
     */
    public void onChildAttached(ComponentBase child) {
    }

    public void onChildDetached(ComponentBase child) {
    }

    /**
     * restoreState, saveState and hasState are empty defaults for subclasses that keep Bundle
     * state. The final wrappers below simply forward to them.
     */
    public void restoreState(Bundle savedInstanceState) {
    }

    public void saveState(Bundle outState) {
    }

    public boolean hasState() {
        return false;
    }

    public final void restoreInstanceState(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
    }

    public final void saveInstanceState(Bundle outState) {
        saveState(outState);
    }

    public void applyTransform() {
        try {
            int seed = StringTableM.seed();
            // Alpha defaults to 1 when the formatted attribute is empty or not a number. For
            // example "0.5" gives setAlpha(0.5).
            String resolved = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringTableM.decode(77, 4,
                    seed * 5 % seed == 0 ? "" : StringDecoderB.decode("", 101, 104))), environment);
            float alpha;
            if (resolved.isEmpty() || (alpha = parseFloatOrNull(resolved).floatValue()) == Float.MIN_VALUE) {
                alpha = 1F;
            }

            // Scale and rotation start at 1 and 0 and change only for a non-empty numeric
            // attribute. One scale value is used for both axes.
            float scale = 1F;
            float rotation = 0F;
            seed = StringTableM.seed();
            resolved = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringTableM.decode(54, 6,
                    seed * 4 % seed != 0 ? StringDecoderB.decode("", 27, 103) : "")), environment);
            if (!resolved.isEmpty()) {
                float parsedRotation = parseFloatOrNull(resolved);
                if (parsedRotation != Float.MIN_VALUE) {
                    rotation = parsedRotation;
                }
            }

            seed = StringTableM.seed();
            resolved = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringTableM.decode(23, 5,
                    seed * 3 % seed != 0 ? StringTableGA.decode(121, "") : "")), environment);
            if (!resolved.isEmpty()) {
                float parsedScale = parseFloatOrNull(resolved);
                if (parsedScale != Float.MIN_VALUE) {
                    scale = parsedScale;
                }
            }

            seed = StringTableM.seed();
            // The transition data is formatted, but the orientation attribute is passed raw
            // without formatting.
            String transitionData = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringTableM.decode(68, 6,
                    seed * 2 % seed != 0 ? StringDecoderE.decode(90, "") : "")), environment);

            seed = StringTableM.seed();
            String orientation = this.component.getAttribute(StringTableM.decode(68, 2,
                    seed * 3 % seed != 0 ? StringDecoder.decode("", 30, 112) : ""));

            // Alpha, scale and rotation go straight to the View, and the effects go to the
            // PositionedComponent view, which this cast requires.
            getView().setAlpha(alpha);
            getView().setScaleX(scale);
            getView().setScaleY(scale);
            getView().setRotation(rotation);

            ((PositionedComponent) getView()).setEffects(transitionData, orientation);
        } catch (ComponentException ignored) {}
    }

    public void applyViewStyle() {
        try {
            // Only views that accept style callbacks are styled.
            if (!(getView() instanceof StyleListener)) {
                return;
            }
            StyleListener styleView = (StyleListener) getView();
            int seed = StringTableJ.seed();
            // All four font attributes are passed raw, without formatting. onStyle takes them in
            // the order size, font, alignment, colour.
            String font = this.component.getAttribute(StringTableJ.decode(seed * 4 % seed == 0 ? "" : StringTableA.decode(45, 14, ""), 3, 83));
            seed = StringTableJ.seed();
            String fontColorString = this.component.getAttribute(StringTableJ.decode(seed * 4 % seed != 0 ? StringDecoderB.decode("", 8, 4) : "", 6, 123));

            seed = StringTableJ.seed();
            String fontSize = this.component.getAttribute(StringTableJ.decode(seed * 3 % seed == 0 ? "" : NumberDecoder.decode("", 126), 2, 58));
            seed = StringTableJ.seed();
            String fontAlignment = this.component.getAttribute(StringTableJ.decode(seed * 5 % seed == 0 ? "" : NumberDecoder.decode("", 81), 1, 125));

            styleView.onStyle(fontSize, font, fontAlignment, fontColorString);
        } catch (ComponentException ignored) {}
    }

    public void applyInnerAlignment() {
        try {
            int seed = StringTableM.seed();
            // The raw alignment is formatted and then handed to the view, which must be a
            // PositionedComponent.
            String alignment = this.component.getAttribute(StringTableM.decode(98, 2, seed * 2 % seed != 0 ? StringDecoder.decode("", 4, 42) : ""));
            alignment = MessageFormatter.formatPlain(getContext(), alignment, getEnvironment());

            ((PositionedComponent) getView()).setComponentInnerAlignment(alignment);
        } catch (ComponentException ignored) {}
    }

    public void applyVerticalAlignment() {
        try {
            int seed = StringTableJ.seed();
            // Same as the inner alignment but for the vertical axis.
            String alignment = this.component.getAttribute(StringTableJ.decode(seed * 3 % seed != 0 ? StringDecoderE.decode(30, "") : "", 3, 9));
            alignment = MessageFormatter.formatPlain(getContext(), alignment, getEnvironment());

            ((PositionedComponent) getView()).setComponentVerticalAlignment(alignment);
        } catch (ComponentException ignored) {}
    }

    public void applyLayoutAttributes() {
        try {
            if (getView() == null) {
                return;
            }

            // Stays DEFAULT unless the position attribute matches one of the two words checked
            // below.
            PositionType positionType = PositionType.DEFAULT;

            int seed = StringTableGA.seed();
            String left = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringTableGA.decode(2,
                    seed * 2 % seed != 0 ? NumberDecoder.decode("", 64) : "")), environment);
            float topFixed = 0;
            float startPercentage;
            float startFixed;
            // A plain number for the start position becomes a fixed value, with -1 meaning "no
            // percentage". Other text is read as a dimension with the horizontal flag. An empty
            // value gives fixed 0 and percentage -1.
            if (!left.isEmpty()) {
                // A value that is not a plain number is read as a dimension instead.
                startFixed = LenientNumbers.parseFloat(left.replace("", ""));
                if (startFixed == Float.MIN_VALUE) {
                    startPercentage = DimensionUtils.parseDimension(getActivity(), left, true);
                } else {
                    startPercentage = -1;
                }
            } else {
                startFixed = 0;
                startPercentage = -1;
            }

            seed = StringTableGA.seed();
            String top = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringTableGA.decode(5,
                    seed * 4 % seed != 0 ? StringTableG.decode(13, 74, "") : "")), environment);
            float topPercentage;
            // topFixed is assigned inside the condition. A numeric top keeps that value with
            // percentage -1, non-numeric text is parsed as a vertical dimension, and an empty
            // value leaves topFixed at 0.
            if (!top.isEmpty() && (topFixed = LenientNumbers.parseFloat(top.replace("", ""))) == Float.MIN_VALUE) {
                topPercentage = DimensionUtils.parseDimension(getActivity(), top, false);
            } else {
                topPercentage = -1;
            }

            seed = StringTableGA.seed();
            String gravityStr = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringTableGA.decode(5,
                    seed * 5 % seed != 0 ? StringTableA.decode(103, 126, "") : "")), environment);
            // A gravity that is not an integer becomes 0.
            int gravity = LenientNumbers.parseInt(gravityStr);
            if (gravity == Integer.MIN_VALUE)
                gravity = 0;

            seed = StringTableGA.seed();
            String attribute = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringTableGA.decode(5,
                    seed * 2 % seed == 0 ? "" : StringDecoderB.decode("", 28, 98))), environment);

            seed = StringTableGA.seed();
            // A case-insensitive match on the first word means ABSOLUTE and on the second means
            // RELATIVE.
            if(attribute.equalsIgnoreCase(StringTableGA.decode(2, seed * 5 % seed == 0 ? "" : StringTableG.decode(1, 46, "")))){
                positionType = PositionType.ABSOLUTE;
            } else {
                seed = StringTableGA.seed();
                if (attribute.equalsIgnoreCase(StringTableGA.decode(4, seed * 5 % seed != 0 ? StringTableJ.decode("", 87, 59) : ""))) {
                    positionType = PositionType.RELATIVE;
                }
            }

            ((PositionedComponent) getView()).setPosition(startFixed, startPercentage, topFixed, topPercentage, gravity, positionType);
        } catch (ComponentException ignored) {}
    }

    public void applyHeight() {
        try {
            int seed = StringTableA.seed();
            // The height attribute is formatted once and then tried two ways: as a plain number
            // for a percentage, and as a vertical dimension.
            String height = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringTableA.decode(4, 84,
                    seed * 4 % seed == 0 ? "" : StringTableA.decode(87, 15, ""))), environment);
            applyHeightPercentage(height);
            // The percentage is read back from the view after applyHeightPercentage may have set
            // it.
            float heightPercentage = ((PositionedComponent) getView()).getHeightPercentage();
            seed = StringTableA.seed();
            String assertMessage = StringTableA.decode(3, 96, seed * 5 % seed != 0 ? StringDecoder.decode("", 44, 92) : "") + heightPercentage;
            float heightFixed = DimensionUtils.parseDimension(getActivity(), height, false);
            seed = StringTableA.seed();
            String assertMessage2 = StringTableA.decode(4, 1, seed * 5 % seed != 0 ? StringDecoderE.decode(9, "") : "") + heightFixed;

            // A fixed height is applied only when the view reports no percentage (-1) and the
            // dimension parse did not return -1. For example, if the view reports -1 and
            // parseDimension gives 120, then setFixedHeight(120).
            if (heightPercentage == -1 && heightFixed != -1) {
                ((PositionedComponent) getView()).setFixedHeight((int) heightFixed);
            }
        } catch (ComponentException ignored) {}
    }

    public final void applyHeightPercentage(String height) {
        // A plain number is taken as a height percentage; null or non-numeric text leaves the
        // view's percentage unchanged.
        if (height != null) {
            try {
                float heightPercentage = LenientNumbers.parseFloat(height.replace("", ""));
                if (heightPercentage != Float.MIN_VALUE) {
                    ((PositionedComponent) getView()).setHeightPercentage(heightPercentage);
                }
            } catch (ComponentException ignored) {}
        }
    }

    public final Float parseFloatOrNull(String raw) {
        try {
            // Empty text counts as 0 rather than as a failure. Other text, including null, goes to
            // LenientNumbers, whose failure value Float.MIN_VALUE is passed back to the caller.
            if ("".equals(raw)) return 0F;
            return LenientNumbers.parseFloat(raw);
        } catch (ComponentException ignored) {
            return null;
        }
    }

    public void applyWidth() {
        try {
            int seed = StringTableC.seed();
            // Mirrors applyHeight for the horizontal axis, parsing the dimension with the
            // horizontal flag.
            String width = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringTableC.decode(
                    seed * 3 % seed == 0 ? "" : StringTableGA.decode(31, ""), 3)), environment);
            applyWidthPercentage(width);
            float widthPercentage = ((PositionedComponent) getView()).getWidthPercentage();
            seed = StringTableC.seed();
            String assertMessage = StringTableC.decode(seed * 2 % seed == 0 ? "" : StringTableM.decode(43, 33, ""), 3) + widthPercentage;
            float widthFixed = DimensionUtils.parseDimension(getActivity(), width, true);
            seed = StringTableC.seed();
            String assertMessage2 = StringTableC.decode(seed * 4 % seed == 0 ? "" : StringDecoderE.decode(22, ""), 5) + widthFixed;

            // A fixed width is applied only when no percentage is set and the dimension parse did
            // not return -1.
            if (widthPercentage == -1 && widthFixed != -1) {
                ((PositionedComponent) getView()).setFixedWidth((int) widthFixed);
            }
        } catch (ComponentException ignored) {}
    }

    public final void applyWidthPercentage(String width) {
        // A plain number is taken as a width percentage; anything else is ignored.
        if (width != null) {
            try {
                float widthPercentage = LenientNumbers.parseFloat(width.replace("", ""));
                if (widthPercentage != Float.MIN_VALUE) {
                    ((PositionedComponent) getView()).setWidthPercentage(widthPercentage);
                }
            } catch (ComponentException ignored) {}
        }
    }

    public void applyPadding() {
        try {
            // Bottom starts as no percentage and zero fixed, and changes only for a non-empty
            // attribute.
            float bottomPercentage = -1;
            float bottomFixed = 0F;

            int seed = NumberDecoder.seed();
            // Each side is read raw, without formatting. A plain number becomes a fixed margin
            // with percentage -1, while other text becomes a dimension with fixed 0 and the
            // failure value mapped to -1. For example "12" gives fixed 12 and percentage -1, and
            // an empty or missing side gives 0 and -1.
            String left = this.component.getAttribute(NumberDecoder.decode(seed * 5 % seed == 0 ? "" : StringTableJ.decode("", 74, 62), 2));
            float startFixed;
            float startPercentage;
            if (left != null && !left.isEmpty()) {
                startFixed = LenientNumbers.parseFloat(left.replace("", ""));
                if (startFixed != Float.MIN_VALUE) {
                    startPercentage = -1;
                } else {
                    // Start and end are parsed as horizontal dimensions, top and bottom as
                    // vertical ones.
                    startPercentage = DimensionUtils.parseDimension(getActivity(), left, true);
                    if (startPercentage == Float.MIN_VALUE)
                        startPercentage = -1;
                    startFixed = 0F;
                }
            } else {
                startPercentage = -1;
                startFixed = 0F;
            }

            seed = NumberDecoder.seed();
            String right = this.component.getAttribute(NumberDecoder.decode(seed * 5 % seed != 0 ? StringDecoderB.decode("", 104, 29) : "", 4));
            float endFixed;
            float endPercentage;
            if (right != null && !right.isEmpty()) {
                endFixed = LenientNumbers.parseFloat(right.replace("", ""));
                if (endFixed != Float.MIN_VALUE) {
                    endPercentage = -1;
                } else {
                    endPercentage = DimensionUtils.parseDimension(getActivity(), right, true);
                    if (endPercentage == Float.MIN_VALUE)
                        endPercentage = -1;
                    endFixed = 0F;
                }
            } else {
                endPercentage = -1;
                endFixed = 0F;
            }

            seed = NumberDecoder.seed();
            String top = this.component.getAttribute(NumberDecoder.decode(seed * 5 % seed == 0 ? "" : StringTableJ.decode("", 20, 22), 2));
            float topFixed;
            float topPercentage;
            if (top != null && !top.isEmpty()) {
                topFixed = LenientNumbers.parseFloat(top.replace("", ""));
                if (topFixed != Float.MIN_VALUE) {
                    topPercentage = -1;
                } else {
                    topPercentage = DimensionUtils.parseDimension(getActivity(), top, false);
                    if (topPercentage == Float.MIN_VALUE)
                        topPercentage = -1;
                    topFixed = 0F;
                }
            } else {
                topPercentage = -1;
                topFixed = 0F;
            }

            seed = NumberDecoder.seed();
            String bottom = this.component.getAttribute(NumberDecoder.decode(seed * 2 % seed != 0 ? StringTableC.decode("", 51) : "", 5));
            // Bottom follows the same rules in a different shape: a numeric value sets the fixed
            // margin, and a parsed dimension replaces the -1 only when parsing succeeds.
            if (bottom != null && !bottom.isEmpty()) {
                float parsedBottom = LenientNumbers.parseFloat(bottom.replace("", ""));
                if (parsedBottom == Float.MIN_VALUE) {
                    float dimension = DimensionUtils.parseDimension(getActivity(), bottom, false);
                    if (dimension != Float.MIN_VALUE)
                        bottomPercentage = dimension;
                } else {
                    bottomFixed = parsedBottom;
                }
            }

            ((PositionedComponent) getView()).setFixedMargins(startFixed, topFixed, endFixed, bottomFixed);
            ((PositionedComponent) getView()).setPercentageMargins(startPercentage, topPercentage, endPercentage, bottomPercentage);
        } catch (ComponentException ignored) {}
    }

    /**
     * Null until attachToParent runs.
     */
    public ComponentBase getParent() {
        return parent;
    }

    public final boolean isAccessibilityImportant(StateNode child) {
        try {
            // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES. A child without a view never counts as
            // important.
            return child.getView2() != null && child.getView2().getImportantForAccessibility() == 1;
        } catch (ComponentException ignored) {
            return false;
        }
    }

    public final boolean isAccessibilityEnabled() {
        boolean enabled = false;
        try {
            int seed = StringDecoderE.seed();
            // Reads the touch-exploration state from the system AccessibilityManager, looked up
            // through the activity, which must be set.
            AccessibilityManager accessibilityManager = (AccessibilityManager) activity.getSystemService(StringDecoderE.decode(4,
                    seed * 2 % seed == 0 ? "" : StringTableC.decode("", 30)));
            boolean isTalkBackEnabled = TouchExplorationChecker.INSTANCE.isTouchExplorationActive(accessibilityManager);
            // False only when a presenter exists, neither session flag is on, touch exploration is
            // active and the device is on API 22 or later. Every other combination returns true,
            // and a caught ComponentException returns false.
            if (listener != null && !needsAccessibility() && isTalkBackEnabled && !isOldSdk()) {
                return enabled;
            }
            enabled = true;
        } catch (ComponentException ignored) { }
        return enabled;
    }

    public final boolean isOldSdk() {
        try {
            // Compares the running platform's API level with 22.
            return Build.VERSION.SDK_INT < 22;
        } catch (ComponentException ignored) {
            return false;
        }
    }
}
