/*
 * Configures a checkbox component from its resolved attributes and mirrors its state into shared
 * storage. configureSubclass styles the CheckboxWidget and then reads the checked, unchecked and
 * count keys. Colors are styled before the border, because the border color falls back to
 * checkColor. When a check state is applied, the matching key is attached to AppSession. On
 * notifyChanged, the list stored under primaryResource is rebuilt with this box's primaryText and
 * written back, with its size stored under countKey. Most methods swallow FormException and cast
 * widget to the CheckboxWidget that createWidget supplies.
 */
package app.checkbox;

import android.content.Context;

import app.core2.AppSession;
import app.core2.ConfigComponentHolder;
import app.bridge8.ListenerRegistry;
import app.core.ui.checkable.BaseComponent;
import app.core.ui.checkable.ComponentInputAdapter;
import app.core.component.v2.ComponentWidget;
import app.core.ui.checkable.ListAttributeHelper;
import app.prefs.Preferences;

import codec.StringDecoderB;
import codec.StringDecoderE;

import encoding.StringTableGA;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import net.dorlevan.VTCommonActivity;

import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;

import app.strings.StringHelper;

public class CheckboxPresenter extends BaseComponent {

    /**
     * Preference id for the selection count, set by initCountKey from resolveId; while null,
     * saveCount writes nothing.
     */
    public Integer countKey = null;
    /**
     * Set by applyCheckColor and read by applyBorderColor as its fallback, so it must be resolved
     * before the border style is applied.
     */
    public Integer checkColor;

    /**
     * Value handed to AppSession.attach when the box is checked; null or empty means nothing is
     * attached.
     */
    public String checkedKey = null;
    /**
     * Counterpart of checkedKey, attached only on uncheck and only when non-null and non-empty.
     */
    public String uncheckedKey  = null;

    /**
     * Produces the new selection list in notifyChanged from the stored value, this box's
     * primaryText and its checked flag.
     */
    public final ListAttributeHelper selectionTracker = new ListAttributeHelper();

    public CheckboxPresenter(final VTCommonActivity vtFormActivity) {
        super(vtFormActivity);
    }

    /**
     * Appearance is applied before the keys are read; each called method also catches its own
     * FormException, so one failing step does not stop the rest.
     */
    @Override
    public void configureSubclass() {
        try {
            this.applyAppearance2();

            this.initCheckedKey();
            this.initUncheckedKey();
            this.initCountKey();
        } catch (FormException ex) {
            //Nothing to do
        }
    }

    /**
     * commitRegistration runs before any key is attached, whichever state is applied. A checked
     * box attaches checkedKey; an unchecked one attaches uncheckedKey only when that key is set,
     * otherwise nothing is recorded.
     */
    @Override
    public void applyChecked(final boolean checked) {
        try {
            this.commitRegistration();

            if (checked) {
                this.saveCheckedValue();
            } else if (this.hasUncheckedKey()) {
                this.saveUncheckedValue();
            }

        } catch (FormException ex) {
            //Nothing to do
        }
    }

    /**
     * Registers after the base class has done so, and stops there when no widget exists. Otherwise
     * it wraps component in a ComponentInputAdapter and binds that, the context and the widget in
     * a ConfigComponentHolder. The holder is registered in the ListenerRegistry singleton under a
     * key from StringDecoderB.decode.
     */
    @Override
    public void registerWithActionRegistry() {
        try {
            super.registerWithActionRegistry();

            if (this.widget == null) {
                return;
            }

            final ListenerRegistry observerRegistry = ListenerRegistry.getInstance();

            final int lc = StringDecoderB.seed();

            final String lclc = StringDecoderB.decode(lc * 4 % lc == 0 ? "" : StringHelper.transform("", 29), 2, 70);
            final ComponentInputAdapter inputAdapter = new ComponentInputAdapter(component);
            final ConfigComponentHolder formDialogBinder = new ConfigComponentHolder(getContext(), inputAdapter, widget, 8);
            observerRegistry.register(lclc, formDialogBinder);

        } catch (FormException ex) {
            //Nothing to do
        }
    }

    /**
     * Rebuilds the shared selection list after the check state changes; without a primary resource
     * it returns at once and stores nothing.
     */
    @Override
    public void notifyChanged() {
        // find for registration this checkbox
        try {
            // finding key context
            if (!this.hasPrimaryResource()) {
                return;
            }

            // retrieve current cache
            final String valueContext = Preferences.getInstance().getValue(this.getContext(), this.primaryResource);

            // primaryText is passed to updateValueList as this box's own entry.
            final String cachedValue = this.primaryText;

            // find out if it is checked
            final boolean notifyChecked = ((CheckboxWidget) widget).isChecked();

            // notify to change current list
            final List<String> selectionList = this.selectionTracker.updateValueList(valueContext, cachedValue, notifyChecked);

            // store list in key
            this.saveSelectedList(selectionList);

            // store size in key
            this.saveCount(selectionList.size());
        } catch (FormException ex) {
            //Nothing to do
        }
    }

    ///////////////////////////////////////////////////////////
    // combine values into a single string
    public final String joinValues(final List<String> values) {
        try {
            // Joins with an empty separator, so ["a", "bc"] becomes "abc"; StringUtils.join
            // returns null for a null list and treats null elements as empty.
            return StringUtils.join(values, "");
        } catch (FormException ex) {
            //Nothing to do
        }

        // Reached only when joining threw a FormException.
        return null;
    }

    /**
     * Returns null instead of a widget if construction throws a FormException.
     */
    public CheckboxWidget newCheckboxWidget(final Context context) {
        try {
            return new CheckboxWidget(context);
        } catch (FormException ex) {
            return null;
        }
    }

    /**
     * Resolves the background check color from an attribute name and a fallback, both produced by
     * StringTableG.decode. The value is kept in checkColor for applyBorderColor and passed to the
     * widget, which sets CheckboxView's background paint.
     */
    public final void applyCheckColor() {
        try {

            final int lc1 = StringTableG.seed();

            final String lclc2 = StringTableG.decode(39, 5, lc1 * 2 % lc1 == 0 ? "" : StringDecoderB.decode("", 39, 87));
            final int lc2 = StringTableG.seed();

            this.checkColor = this.resolveIntegerAttribute(
                lclc2,
                StringTableG.decode(121, 3, lc2 * 5 % lc2 == 0 ? "" : StringTableG.decode(44, 126, ""))
                );
            ((CheckboxWidget) this.widget).setCheckColor(checkColor);
        } catch (FormException ex) {
            //Nothing to do
        }
    }

    /**
     * Color first, then width; each call catches its own FormException, so a failed color still
     * lets the width apply.
     */
    public final void applyBorderStyle() {
        try {
            this.applyBorderColor();
            this.applyBorderWidth();
        } catch (FormException ex) {
            //Nothing to do
        }

    }

    /**
     * Reads checkColor at call time and passes it as the default to parseIntegerOrDefault.
     * applyAppearance2 therefore runs applyColors first, so that checkColor is already resolved
     * here.
     */
    public final void applyBorderColor() {
        try {

            final int lc = StringTableM.seed();

            final String lclc = StringTableM.decode(42, 3, lc * 3 % lc == 0 ? "" : StringTableJ.decode("", 122, 51));

            final Integer finalCheckColor = this.checkColor;

            ((CheckboxWidget) this.widget).setCheckBoxBorderColor(
                this.parseIntegerOrDefault(lclc, finalCheckColor)
                );
        } catch (FormException ex) {
            //Nothing to do
        }

    }

    /**
     * The border width falls back to computeBorderWidth; CheckboxView copies it to its stroke only
     * at its next layout.
     */
    public final void applyBorderWidth() {
        try {

            final int lc = StringTableG.seed();

            final String lclc = StringTableG.decode(12, 6, lc * 5 % lc == 0 ? "" : StringDecoderB.decode("", 3, 36));

            ((CheckboxWidget) this.widget).setCheckboxBorder(this.parseFloatOrDefault(lclc, this.computeBorderWidth()));
        } catch (FormException ex) {
            //Nothing to do
        }
    }

    /**
     * Six percent of the indicator width: a font size of 20 gives a width of (int)(20 * 1.2) = 24
     * and a border of 1.44.
     */
    public final float computeBorderWidth() {
        try {
            return ((CheckboxWidget) this.widget).getIndicatorWidth() * 0.06f;
        } catch (FormException ex) {
            return 0;
        }
    }

    /**
     * Indicator color, then check color; both must be set before applyBorderStyle, which reads
     * checkColor.
     */
    public final void applyColors() {
        try {
            this.applyIndicatorColor();
            this.applyCheckColor();
        } catch (FormException ex) {
            //Nothing to do
        }
    }

    /**
     * Resolves the colors and the border style of the checkbox.
     */
    public final void applyAppearance2() {
        try {
            // group colors like indicatorColor and backgroundCheckColor
            applyColors();

            // resolve border attributes like border color and borderWidth.
            this.applyBorderStyle();
        } catch (FormException ex) {
            //Nothing to do
        }

    }

    /**
     * Resolves the checkmark color and hands it to the widget; CheckboxView both paints with it at
     * once and keeps it for showChecked.
     */
    public final void applyIndicatorColor() {
        try {
            final int lc2 = StringTableG.seed();

            final String lclc3 = StringTableG.decode(68, 1, lc2 * 4 % lc2 == 0 ? "" : StringTableGA.decode(75, ""));
            final int lc1 = StringTableG.seed();

            ((CheckboxWidget) this.widget).setIndicatorColor(
                this.resolveIntegerAttribute(
                    lclc3,
                    StringTableG.decode(26, 2, lc1 * 3 % lc1 == 0 ? "" : StringDecoderB.decode("", 63, 39))
                )
            );
        } catch (FormException ex) {
            //Nothing to do
        }
    }

    ///////////////////////////////////////////////////////////
    // read checked value var key
    public final void initCheckedKey() {
        // resolveString's result becomes checkedKey; a null or empty result makes saveCheckedValue
        // do nothing.
        try {

            final int lc5 = StringDecoderB.seed();

            this.checkedKey = this.resolveString(
                StringDecoderB.decode(lc5 * 3 % lc5 == 0 ? "" : StringDecoder.decode("",
59, 83), 2, 39));

        } catch (FormException ex) {
            //Nothing to do
        }
    }

    /**
     * Same as initCheckedKey but for uncheckedKey, which applyChecked consults before saving on
     * uncheck.
     */
    public final void initUncheckedKey() {
        try {

            final int lc4 = StringTableJ.seed();

            this.uncheckedKey = this.resolveString(StringTableJ.decode(lc4 * 4 % lc4 == 0 ? "" : StringTableM.decode(25, 64, ""), 1, 82));
        } catch (FormException ex) {
            //Nothing to do
        }
    }

    ///////////////////////////////////////////////////////////////////
    // provide callers var context for the check size
    ///////////////////////////////////////////////////////////////////
    public Integer getCountKey() {
        // Null until initCountKey runs, or when resolveId yielded no id.
        return this.countKey;
    }

    /**
     * The id from resolveId becomes the preference key under which saveCount stores the list size.
     */
    public final void initCountKey() {
        try {

            final int lc3 = StringTableA.seed();
            final String lclc5 = StringTableA.decode(2, 88, lc3 * 4 % lc3 == 0 ? "" : StringDecoderE.decode(19, ""));

            this.countKey = this.resolveId(lclc5);
        } catch (FormException ex) {
            //Nothing to do
        }
    }

    /**
     * True only for a non-null, non-empty key; saveCheckedValue uses this as its guard.
     */
    public final boolean hasCheckedKey() {
        try {
            return this.checkedKey != null && !this.checkedKey.equals("");
        } catch (FormException ex) {
            return false;
        }
    }

    public final boolean hasUncheckedKey() {
        try {
            return this.uncheckedKey != null && !this.uncheckedKey.equals("");
        } catch (FormException ex) {
            return false;
        }
    }

    /**
     * Reports false for every checkbox, whatever its state.
     */
    public boolean isPersistable() {
        return false;
    }

    public final boolean hasCountKey() {
        try {
            return this.countKey != null;
        } catch (FormException ex) {
            return false;
        }
    }

    /**
     * Stores the joined list under primaryResource, where notifyChanged reads it on the next
     * change.
     */
    public final void saveSelectedList(final List<String> selectedList) {
        try {
            final String cache = this.joinValues(selectedList);

            // store on cache
            Preferences.getInstance().putValue(this.getContext(), this.primaryResource, cache);
        } catch (FormException ex) {
            //Nothing to do
        }
    }

    /**
     * Writes the count as text, so 3 is stored as "3", and writes only when countKey is set.
     */
    public final void saveCount(final int count) {
        try {
            if (this.hasCountKey()) {
                Preferences.getInstance().putValue(this.getContext(), this.countKey, String.valueOf(count));
            }
        } catch (FormException ex) {
            //Nothing to do
        }
    }

    /**
     * Attaches checkedKey to the AppSession singleton with the current context; without a key it
     * returns early.
     */
    public final void saveCheckedValue() {
        try {
            if (!this.hasCheckedKey()) {
                return;
            }

            AppSession.getInstance().attach(this.getContext(), checkedKey);
        } catch (FormException ex) {
            //Nothing to do
        }
    }

    /**
     * Mirrors saveCheckedValue for uncheckedKey.
     */
    public final void saveUncheckedValue() {
        try {
            if (!this.hasUncheckedKey()) {
                return;
            }

            AppSession.getInstance().attach(this.getContext(), this.uncheckedKey);
        } catch (FormException ex) {
            //Nothing to do
        }
    }

    /**
     * Supplies the CheckboxWidget that the other methods cast widget to; the result is null if
     * construction failed.
     */
    @Override
    public ComponentWidget createWidget(final Context context) {
        try {

            return newCheckboxWidget(context);
        } catch (FormException ex) {
            return null;
        }
    }

    /**
     * Compares inputValue, ignoring case, with three command strings in turn: the first checks the
     * widget, the second unchecks it, the third toggles it. Returns true on the first match, and
     * false when none matches or a FormException was thrown. inputValue must not be null, or
     * equalsIgnoreCase throws.
     */
    @Override
    public boolean handleCustomInput(final String inputValue) {
        try {

            // API: check / uncheck availability
            final int lc2 = StringTableJ.seed();

            final String checkExternValue = StringTableJ.decode(lc2 * 2 % lc2 == 0 ? "" : StringDecoderE.decode(114, ""), 5, 82);
            if (inputValue.equalsIgnoreCase(checkExternValue)) {
                ((CheckboxWidget) this.widget).setChecked(true);
                return true;
            }

            final int lc1 = StringTableJ.seed();

            final String uncheckExternValue = StringTableJ.decode(lc1 * 4 % lc1 == 0 ? "" : StringTableGA.decode(25, ""), 1, 52);
            if (inputValue.equalsIgnoreCase(uncheckExternValue)) {
                ((CheckboxWidget) this.widget).setChecked(false);
                return true;
            }

            final int lc3 = StringTableJ.seed();

            final String toogleExternValue = StringTableJ.decode(lc3 * 2 % lc3 == 0 ? "" : StringTableG.decode(60, 111, ""), 2, 102);
            if (inputValue.equalsIgnoreCase(toogleExternValue)) {
                ((CheckboxWidget) this.widget).toggle();
                return true;
            }

        } catch (FormException ex) {
            //Nothing to do
        }

        return false;
    }

    /**
     * Resolves the indicator position code, with a fallback from StringTableA.decode, and passes
     * it to the widget.
     */
    @Override
    public void bindWidget() {
        try {

            final int lc = StringTableA.seed();

            final String indicatorPositionKey = StringTableA.decode(2, 18, lc * 2 % lc == 0 ? "" : StringTableJ.decode("", 8, 96));
            final int lc2 = StringTableA.seed();

            final String indicatorPositionCode = this.resolveStringOrDefault(
                    indicatorPositionKey,
                    StringTableA.decode(1, 105, lc2 * 2 % lc2 == 0 ? "" : StringDecoderE.decode(93, ""))
                );

            ((CheckboxWidget) this.widget).setIndicatorPosition(indicatorPositionCode);
        } catch (FormException ex) {
            //Nothing to do
        }
    }


}
