package app.ui.component;

import android.os.Bundle;
import android.view.View;

import app.core2.AppSession;
import app.ui.state.AccessibilityState;
import app.ui.state.model.StateHandler;
import app.ui.state.model.ViewAccessibilityApplier;
import app.ui.widget.IconView;
import app.ui.widget.ImageComponent;
import app.configuration.ConfigurationPage;
import app.ui.expr.MessageFormatter;
import m0.b.parser.ExpressionParser;
import app.bitmap.cache.ColorParser;
import app.bitmap.cache.DimensionUtils;
import app.bitmap.cache.TextStyleUtils;
import cipher.StringDecoder;
import cipher.StringTableA;
import cipher.StringTableG;
import cipher.StringTableJ;
import cipher.StringTableM;
import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;
import literals.StringTableGA;
import org.apache.commons.lang3.StringUtils;
import app.strings.StringHelper;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;

public class VisualElement extends ComponentBase {
    public View view;
    public final VTCommonActivity activity2;

    public VisualElement(VTCommonActivity activity) {
        this.activity2 = activity;
        setActivity(activity);
    }

    @Override
    public void restoreState(Bundle state) {
        try {
            int seed = StringDecoderB.seed();
            String attribute = this.component.getAttribute(StringDecoderB.decode(seed * 2 % seed != 0 ? StringTableM.decode(3, 104, "")
                    : "", 3, 100));
            if (attribute == null || attribute.length() <= 0) {
                int seed2 = StringDecoderB.seed();
                this.view.setEnabled(state.getBoolean(StringDecoderB.decode(seed2 * 3 % seed2 == 0 ? ""
                        : StringHelper.decode("", 124), 4, 94), true));
            } else {
                applyEnabledAttribute();
            }
        } catch (ComponentLoadException ignored) {
        }
    }

    @Override
    public void saveState(Bundle state) {
        try {
            int seed = StringTableM.seed();
            state.putBoolean(StringTableM.decode(14, 5,
                    seed * 5 % seed == 0 ? ""
                    : StringDecoderE.decode(14, "")),
                    this.view.isEnabled());
        } catch (ComponentLoadException ignored) {
        }
    }

    @Override
    public void setListener(StateHandler listener) {
        try {
            super.setListener(new ViewAccessibilityApplier(new AccessibilityState(this)));
        } catch (ComponentLoadException ignored) {
        }
    }

    @Override
    public boolean supportsAction(String action) {
        try {
            applyStateAttribute(action);
            if (hasDisplayFlag()) {
                refresh();
                if (isAutoSize()) {
                    getView().requestLayout();
                    getView().invalidate();
                }
                notifyParent();
            } else if (hasStateFlag()) {
                applyParentState();
            } else {
                int seed = StringTableGA.seed();
                if (action.equalsIgnoreCase(StringTableGA.decode(2,
                        seed * 4 % seed != 0 ? StringTableJ.decode("", 71, 8) : ""))) {
                    this.view.performClick();
                } else {
                    int seed2 = StringTableGA.seed();
                    if (action.equalsIgnoreCase(StringTableGA.decode(6, seed2 * 5 % seed2 == 0 ? "" : StringDecoder.decode("", 60, 33)))) {
                        this.view.setEnabled(true);
                    } else {
                        int seed3 = StringTableGA.seed();
                        if (action.equalsIgnoreCase(StringTableGA.decode(3, seed3 * 4 % seed3 == 0 ? "" : NumberDecoder.decode("", 48)))) {
                            this.view.setEnabled(false);
                        } else {
                            int seed4 = StringTableGA.seed();
                            if (action.equalsIgnoreCase(StringTableGA.decode(4,
                                    seed4 * 2 % seed4 == 0 ? ""
                                    : StringTableGA.decode(5, "")))) {
                                this.view.setEnabled(!this.view.isEnabled());
                            } else {
                                int seed5 = StringTableGA.seed();
                                if (!StringTableGA.decode(5,
                                        seed5 * 2 % seed5 != 0 ? StringDecoder.decode("", 58, 33)
                                        : "").equalsIgnoreCase(action)) {
                                    return false;
                                }
                                applyOnCallEffect();
                            }
                        }
                    }
                }
            }
            return true;
        } catch (ComponentLoadException ignored) {
            return false;
        }
    }

    @Override
    public boolean isDynamic() {
        return true;
    }

    @Override
    public View getView() {
        return this.view;
    }

    public final void dispatchAction(String resolvedAttribute) {
        try {
            int seed = StringTableA.seed();
            String attribute = this.component.getAttribute(StringTableA.decode(4, 49,
                    seed * 3 % seed == 0 ? "" : StringTableA.decode(71, 13, "")));
            if (attribute != null && !attribute.isEmpty()) {
                if (ExpressionParser.isTrue(MessageFormatter.formatPlain(getContext(), attribute, getEnvironment()))) {
                    ((VTCommonActivity) AppSession.getInstance().getActivity()).setPendingTarget(getContext(), resolvedAttribute, getStyleName());
                    if (AppSession.getInstance().busy) {
                        this.view.setVisibility(View.GONE);
                    }
                }
            }
        } catch (ComponentLoadException ignored) {
        }
    }

    public final void applyBackground(IconView backgroundView) {
        try {
            int seed = StringHelper.seed();
            String attribute = this.component.getAttribute(StringHelper.decode(seed * 2 % seed == 0 ? ""
                    : StringTableJ.decode("", 68, 29), 6));
            if (StringUtils.isNotEmpty(attribute)) {
                backgroundView.setComponentBackgroundDrawable(MessageFormatter.formatPlain(getContext(), attribute, getEnvironment()));
            }
        } catch (ComponentLoadException ignored) {
        }
    }

    public final void bindClick() {
        try {
            int seed = StringTableGA.seed();
            String action = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringTableGA.decode(3, seed * 2 % seed == 0 ? "" : StringHelper.decode("", 20))), getEnvironment());
            if (action.length() != 0) {
                ((ImageComponent) this.view).setOnclickAvailable(true);
                dispatchAction(action);
                setupNavigation(action);
            } else if (this.view instanceof IconView) {
                ((IconView) this.view).disableClick();
            }
        } catch (ComponentLoadException ignored) {
        }
    }

    public final void setupNavigation(String target) {
        try {
            int seed = StringHelper.seed();
            String primaryValue = resolveString(StringHelper.decode(seed * 3 % seed != 0 ? StringHelper.decode("", 62) : "",
                    3));
            int seed2 = StringHelper.seed();
            String secondaryValue = resolveString(StringHelper.decode(seed2 * 3 % seed2 != 0 ? StringHelper.decode("", 55) : "", 4));
            int seed3 = StringHelper.seed();
            String rawAttribute = this.component.getAttribute(StringHelper.decode(seed3 * 2 % seed3 != 0 ? StringTableG.decode(80, 118, "")
                    : "", 3));
            int seed4 = StringHelper.seed();
            String tertiaryValue = resolveString(StringHelper.decode(seed4 * 4 % seed4 != 0 ? StringTableGA.decode(28, "") : "", 3));
            int seed5 = StringHelper.seed();
            String fixedKey = StringHelper.decode(seed5 * 5 % seed5 != 0
                    ? StringDecoderB.decode("",
                    11, 115) : "", 2);

            String screenName = this.activity2.getScreenController().getPageId();

            if (screenName == null) {
                screenName = "";
            }

            String styleName = super.getStyleName();
            if (styleName == null) {
                styleName = "";
            }

            String screenValue = this.activity2.getScreenController().getPageValue(styleName);

            if (screenValue == null) {
                screenValue = "";
            }

            setClickHandler(new ValueParser() {
                @Override
                public String parse(String value) {
                    try {
                        return MessageFormatter.formatPlain(getContext(), value, getEnvironment());
                    } catch (ComponentLoadException ex) {
                        return null;
                    }
                }
            }, new ActionClickListener(getContext(), 1002, target, primaryValue, layoutInfo, screenName, styleName, screenValue, secondaryValue, rawAttribute, tertiaryValue, fixedKey));
        } catch (ComponentLoadException ignored) {
        }
    }

    @Override
    public void applyContext(ConfigurationPage configurationPage) {
        try {
            super.applyContext(configurationPage);
            this.view = new IconView(this);
            refresh();
        } catch (ComponentLoadException ignored) {
        }
    }

    public final void applyAttributes() {
        try {
            applyWidth();
            applyHeight();
            applyLayoutAttributes();
            applyTransform();
            applyVisibility();
            applyEnabledAttribute();
            applyPadding();
            applyAppearance();
            applyBorder();
            applyViewStyle();
        } catch (ComponentLoadException ignored) {
        }
    }

    public final void applyFontColor(IconView iconView) {
        try {
            int seed = StringDecoderB.seed();
            Integer color = ColorParser.parseColor(MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringDecoderB.decode(seed * 5 % seed == 0 ? ""
                    : NumberDecoder.decode("", 118), 2, 125)), getEnvironment()));
            if (color == null) {
                color = -16777216;
            }
            iconView.setFontColor(color);
        } catch (ComponentLoadException ignored) {
        }
    }

    public final void applyMargins(IconView iconView) {
        try {
            int seed = StringDecoderE.seed();
            String topDp = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringDecoderE.decode(4,
                    seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 92, 96))), getEnvironment());
            int seed2 = StringDecoderE.seed();
            String leftDp = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringDecoderE.decode(2, seed2 * 4 % seed2 == 0 ? "" : StringDecoder.decode("", 46, 67))), getEnvironment());
            int seed3 = StringDecoderE.seed();
            String bottomDp = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringDecoderE.decode(3,
                    seed3 * 3 % seed3 != 0 ? StringDecoderB.decode("", 10, 77) : "")), getEnvironment());
            iconView.setMargins(TextStyleUtils.combined(topDp, leftDp, bottomDp), TextStyleUtils.bottom(bottomDp), TextStyleUtils.left(leftDp), TextStyleUtils.top(topDp));
        } catch (ComponentLoadException ignored) {
        }
    }

    public final void applyFontSize(IconView iconView) {
        try {
            int seed = StringTableGA.seed();
            float dimension = DimensionUtils.parseDimension(getActivity(), MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringTableGA.decode(5,
                    seed * 2 % seed == 0 ? "" : StringTableG.decode(102, 40, ""))), getEnvironment()), false);
            if (dimension <= 0.0f) {
                iconView.setFontSize(16);
            } else {
                iconView.setFontSize((int) (dimension + 0.5f));
            }
        } catch (ComponentLoadException ignored) {
        }
    }

    public String getText2() {
        try {
            if (this.view instanceof IconView) {
                return ((IconView) this.view).getText();
            }
            return null;
        } catch (ComponentLoadException ignored) {
            return null;
        }
    }

    public final void applyIconColor(IconView iconView) {
        try {
            int seed = StringDecoder.seed();
            String attribute = this.component.getAttribute(StringDecoder.decode(seed * 2 % seed == 0 ? ""
                    : StringTableM.decode(36, 15, ""), 113, 3));
            if (StringUtils.isNotEmpty(attribute)) {
                Integer color = ColorParser.parseColor(MessageFormatter.formatPlain(getContext(), attribute, getEnvironment()));
                if (color == null) {
                    color = -16777216;
                }
                iconView.setIconColor(color);
            }
        } catch (ComponentLoadException ignored) {
        }
    }

    public final void applyIconName(IconView iconView) {
        try {
            int seed = StringTableG.seed();
            String attribute = this.component.getAttribute(StringTableG.decode(30, 4,
                    seed * 4 % seed == 0 ? "" : StringTableGA.decode(45, "")));
            if (StringUtils.isNotEmpty(attribute)) {
                iconView.setIconName(attribute);
            }
            applyIconColor(iconView);
        } catch (ComponentLoadException ignored) {
        }
    }

    @Override
    public boolean isPlaceholder() {
        return true;
    }

    public final void refresh() {
        try {
            applyStyle();
            this.view.setOnClickListener(null);
            this.view.setClickable(false);
            bindClick();
        } catch (ComponentLoadException ignored) {
        }
    }

    public final void applyStyle() {
        try {
            if (!(this.view instanceof IconView)) {
                return;
            }
            IconView iconView = (IconView) this.view;
            applyBackground(iconView);
            applyAttributes();
            applyTextStyle(iconView);
            applyIconName(iconView);
            iconView.setBackgroundDrawable(null);
        } catch (ComponentLoadException ignored) {
        }
    }

    public final void setClickHandler(ValueParser parser, ActionClickListener listener) {
        try {
            listener.setParser(parser);
            this.view.setOnClickListener(listener);
        } catch (ComponentLoadException ignored) {
        }
    }

    public final void applyTextStyle(IconView iconView) {
        try {
            int seed = StringHelper.seed();
            String attribute = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringHelper.decode(seed * 4 % seed == 0 ? "" : StringTableJ.decode("", 5, 20), 4)), getEnvironment());
            if (StringUtils.isNotEmpty(attribute)) {
                iconView.setText(attribute);
                applyFontColor(iconView);
                applyMargins(iconView);
                applyInnerAlignment();
            }
            applyFontSize(iconView);
        } catch (ComponentLoadException ignored) {
        }
    }

    // Resolves expressions in values handed to the click listener.
    public interface ValueParser {
        String parse(String value);
    }
}
